/*
 * Reacts to a broadcast on the gallery screen by showing the wallpaper-set toast and notifying the
 * gallery. It does this only while the gallery's isActive flag is set; otherwise the broadcast is
 * ignored.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
	final Gallery43969 gallery;
	
	WallpaperSetReceiver(final Gallery43969 p_gallery) {
		super();
		gallery = p_gallery;
	}
	
	@Override
	public final void onReceive(final Context p_context, final Intent p_intent) {
		if (gallery.isActive) {
			Toast.makeText(p_context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
}
