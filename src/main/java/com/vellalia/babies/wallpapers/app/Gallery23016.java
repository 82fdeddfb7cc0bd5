/*
 * Plugs gallery 23016's grid adapter, item click listener and wallpaper receiver into
 * GalleryGridActivity, which calls these factories once in onCreate; each is built with this
 * activity.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 23016.
 */
public final class Gallery23016 extends GalleryGridActivity {
	boolean wallpaperSet = false;
	
	@Override
	final ListAdapter createAdapter() {
		return new Gallery23016GridAdapter(this, this);
	}
	
	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery23016ItemClickListener(this);
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery23016WallpaperReceiver(this);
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
