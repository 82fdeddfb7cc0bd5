/*
 * Plugs gallery 23019's pager adapter, built on the support fragment manager, and its wallpaper
 * receiver into GalleryContentActivity, which calls both once in onCreate, the adapter before the
 * first page is chosen.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The content screen of gallery 23019: its photos, one a page.
 */
public final class Gallery23019_Content extends GalleryContentActivity {
	boolean visible = true;
	boolean viewerMode = true;
	boolean settingWallpaper = false;
	
	@Override
	final PagerAdapter createPagerAdapter() {
		return new Gallery23019ContentPagerAdapter(this, getSupportFragmentManager());
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery23019ContentWallpaperReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		settingWallpaper = p_foreground;
	}
	
	@Override
	final boolean flipTextVisible() {
		// visible starts true, so the first photo tap returns false and hides the text on every
		// live page.
		visible = !visible;
		return visible;
	}
	
	@Override
	final Fragment getLiveFragment(final int p_position) {
		return ((Gallery23019ContentPagerAdapter)pager.getAdapter()).getFragment(p_position);
	}
}
