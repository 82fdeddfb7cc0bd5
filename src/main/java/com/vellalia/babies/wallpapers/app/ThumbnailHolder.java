/*
 * Holds a grid cell's thumbnail view and is stored as the cell's tag for reuse.
 */
package com.vellalia.babies.wallpapers.app;

import android.widget.ImageView;

final class ThumbnailHolder {
	ImageView thumbnail = null;
}
