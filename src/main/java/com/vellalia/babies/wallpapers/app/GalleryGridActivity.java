package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * What the gallery grid screens share: the thumbnail grid, the wallpaper receiver, registered while
 * the screen lives, and up navigation to the dashboard.
 */
abstract class GalleryGridActivity extends Activity {
	int thumbnailSize = 0;
	private BroadcastReceiver wallpaperReceiver = null;
	
	abstract ListAdapter createAdapter();
	
	abstract AdapterView.OnItemClickListener createItemClickListener();
	
	abstract BroadcastReceiver createWallpaperReceiver();
	
	/**
	 * Sets the flag that the wallpaper receiver reads: true from onResume to onPause.
	 */
	abstract void setForeground(boolean p_foreground);
	
	@Override
	protected final void onCreate(final Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.gallery);
		
		// Square cells that fill the screen's width; the adapter reads the size as it makes them.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / getResources().getInteger(R.integer.gallery_columns);
		final GridView gridView = (GridView)findViewById(R.id.gridview);
		gridView.setAdapter(createAdapter());
		gridView.setOnItemClickListener(createItemClickListener());
		
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		getActionBar().setDisplayHomeAsUpEnabled(new HomeAsUpPolicy().shouldUseHomeAsUp(this, "dashboard"));
	}
	
	@Override
	protected final void onResume() {
		super.onResume();
		setForeground(true);
	}
	
	@Override
	protected final void onPause() {
		setForeground(false);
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
	 * Brings up the home screen, where the new wallpaper shows.
	 */
	final void onWallpaperSet() {
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
