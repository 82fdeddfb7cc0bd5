/*
 * Plugs gallery 23016's pager adapter, built on the support fragment manager, and its wallpaper
 * receiver into GalleryContentActivity. The base class calls both once in onCreate: the adapter
 * before the first page is chosen, the receiver just before it is registered.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The content screen of gallery 23016: its photos, one a page.
 */
public final class Gallery23016_Content extends GalleryContentActivity {
	boolean visible = true;
	boolean showCaption = true;
	boolean wallpaperSet = false;
	
	@Override
	final PagerAdapter createPagerAdapter() {
		return new Gallery23016PagerAdapter(this, getSupportFragmentManager());
	}
	
	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery23016ContentWallpaperReceiver(this);
	}
	
	@Override
	final void setForeground(final boolean p_foreground) {
		wallpaperSet = p_foreground;
	}
	
	@Override
	final boolean flipTextVisible() {
		// visible starts true, so the first photo tap flips it to false and hides the text on
		// every live page.
		visible = !visible;
		return visible;
	}
	
	@Override
	final Fragment getLiveFragment(final int p_position) {
		return ((Gallery23016PagerAdapter)pager.getAdapter()).getFragment(p_position);
	}
	
	final void showDesktop() {
		onWallpaperSet();
	}
}
