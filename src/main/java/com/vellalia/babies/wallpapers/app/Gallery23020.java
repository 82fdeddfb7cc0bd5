/*
 * Plugs gallery 23020's grid adapter, item click listener and wallpaper receiver into
 * GalleryGridActivity, which calls these factories once in onCreate, each with this activity.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 23020.
 */
public final class Gallery23020 extends GalleryGridActivity {
	boolean settingWallpaper = false;
	
	@Override
	final ListAdapter createAdapter() {
		return new Gallery23020GridAdapter(this, this);
	}
	
	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery23020ItemClickListener(this);
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery23020WallpaperReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		// settingWallpaper is true only from onResume to onPause.
		settingWallpaper = p_foreground;
	}
}
