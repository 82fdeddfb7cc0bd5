package com.vellalia.babies.wallpapers.app;

import android.widget.ImageView;

/**
 * Holds the thumbnail view of a grid cell; stored as the cell view's tag.
 */
final class Gallery23019ViewHolder {
   /**
    * Looked up from R.id.thumbnail when the cell is inflated.
    */
   ImageView thumbnail = null;
}
