/*
 * Plugs PhotoPagerAdapter, built on the support fragment manager, and WallpaperSetContentReceiver
 * into GalleryContentActivity, which calls both once in onCreate, the adapter before the first
 * page is chosen.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The content screen of gallery 43969: its photos, one a page.
 */
public final class Gallery43969_Content extends GalleryContentActivity {
	boolean captionVisible = true;
	boolean titleVisible = true;
	boolean isActive = false;
	
	@Override
	final PagerAdapter createPagerAdapter() {
		return new PhotoPagerAdapter(this, getSupportFragmentManager());
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetContentReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		isActive = p_foreground;
	}
	
	@Override
	final boolean flipTextVisible() {
		// captionVisible starts true, so the first photo tap returns false and hides the text on
		// every live page.
		captionVisible = !captionVisible;
		return captionVisible;
	}
	
	@Override
	final Fragment getLiveFragment(final int p_position) {
		// The cast holds because createPagerAdapter set a PhotoPagerAdapter on the pager in
		// onCreate.
		return ((PhotoPagerAdapter)pager.getAdapter()).getCachedFragment(p_position);
	}
}
