/*
 * Plugs gallery 23015's grid adapter, item click listener and wallpaper receiver into
 * GalleryGridActivity, which calls these factories once in onCreate; each is built with this
 * activity.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 23015.
 */
public final class Gallery23015 extends GalleryGridActivity {
	boolean wallpaperSet = false;
	
	@Override
	final ListAdapter createAdapter() {
		return new Gallery23015GridAdapter(this, this);
	}
	
	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery23015ItemClickListener(this);
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery23015WallpaperReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		// True only from onResume to onPause, as the base class makes both calls.
		wallpaperSet = p_foreground;
	}
	
	final void showDesktop() {
		onWallpaperSet();
	}
}
