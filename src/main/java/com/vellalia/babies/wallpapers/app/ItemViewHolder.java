/*
 * Holds one cell's title, description and icon views; each stays null until set.
 */
package com.vellalia.babies.wallpapers.app;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	TextView title = null;
	TextView description = null;
	ImageView icon = null;
}
