package com.vellalia.babies.wallpapers.app;

import android.graphics.drawable.BitmapDrawable;

/**
 * Told on the main thread when BitmapCache has loaded the image that it was asked for.
 */
public interface BitmapLoadCallback {
	
	void onBitmapLoaded(BitmapDrawable p_image);
}
