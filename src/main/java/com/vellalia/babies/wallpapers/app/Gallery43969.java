/*
 * Plugs IndexGridAdapter, GalleryItemClickListener and WallpaperSetReceiver, each given this
 * activity, into GalleryGridActivity, which calls these factories once in onCreate.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The grid screen of gallery 43969.
 */
public final class Gallery43969 extends GalleryGridActivity {
	boolean isActive = false;
	
	@Override
	final ListAdapter createAdapter() {
		return new IndexGridAdapter(this, this);
	}
	
	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new GalleryItemClickListener(this);
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		// isActive holds true only between onResume and onPause, since the base class makes both
		// calls.
		isActive = p_foreground;
	}
}
