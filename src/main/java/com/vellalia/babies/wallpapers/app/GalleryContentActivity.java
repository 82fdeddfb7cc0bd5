package com.vellalia.babies.wallpapers.app;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the gallery content screens share: the photo pager, opened at "index_position", the title
 * and caption that a tap on the photo shows or hides, the wallpaper that a long press sets, the
 * wallpaper receiver, registered while the screen lives, and up navigation to the gallery.
 */
abstract class GalleryContentActivity extends FragmentActivity implements WallpaperCallback {
	ViewPager pager = null;
	private BroadcastReceiver wallpaperReceiver = null;
	
	abstract PagerAdapter createPagerAdapter();
	
	abstract BroadcastReceiver createWallpaperReceiver();
	
	/**
	 * Sets the flag that the wallpaper receiver reads: true from onResume to onPause.
	 */
	abstract void setForeground(boolean p_foreground);
	
	/**
	 * Flips the flag that says whether titles and captions show, and returns its new value.
	 */
	abstract boolean flipTextVisible();
	
	/**
	 * Returns the live page at the position, or null.
	 */
	abstract Fragment getLiveFragment(int p_position);
	
	@Override
	protected final void onCreate(final Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.gallery_content);
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter());
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		getActionBar().setDisplayHomeAsUpEnabled(new HomeAsUpPolicy().shouldUseHomeAsUp(this, "dashboard"));
	}
	
	@Override
	protected final void onResume() {
		super.onResume();
		setForeground(true);
		ImageViewTouch.wallpaperCallback = this;
	}
	
	@Override
	protected final void onPause() {
		setForeground(false);
		if (this == ImageViewTouch.wallpaperCallback) {
			ImageViewTouch.wallpaperCallback = null;
		}
		super.onPause();
	}
	
	@Override
	protected final void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}
	
	@Override
	public final boolean onOptionsItemSelected(final MenuItem p_item) {
		if (android.R.id.home == p_item.getItemId()) {
			startActivity(ActionBarHelper.getParentIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}
	
	/**
	 * A tap on the photo shows or hides the title and caption on every live page.
	 */
	final void onPhotoClick() {
		final boolean visible = flipTextVisible();
		for (int position = 0; position < pager.getAdapter().getCount(); position++) {
			final PhotoViewerFragment page = (PhotoViewerFragment)getLiveFragment(position);
			if (null != page) {
				page.showText(visible);
			}
		}
	}
	
	/**
	 * A long press on the photo sets the shown page's photo as the wallpaper.
	 */
	@Override
	public final void onCallback() {
		final Fragment page = getLiveFragment(pager.getCurrentItem());
		try {
			final InputStream photo = getAssets().open(page.getArguments().getString("path"));
			try {
				WallpaperManager.getInstance(this).setStream(photo);
			}
			finally {
				photo.close();
			}
		}
		catch (final IOException ioe) {
			Log.w("GalleryContentActivity", "Setting the wallpaper failed: " + ioe);
		}
	}
	
	/**
	 * Brings up the home screen, where the new wallpaper shows.
	 */
	final void onWallpaperSet() {
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
