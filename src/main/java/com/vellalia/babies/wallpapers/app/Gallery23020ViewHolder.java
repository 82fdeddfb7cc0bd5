/*
 * Holds a grid cell's thumbnail view, which the grid adapter stores as the cell's tag.
 */
package com.vellalia.babies.wallpapers.app;

import android.widget.ImageView;

final class Gallery23020ViewHolder {
	ImageView thumbnail = null;
}
