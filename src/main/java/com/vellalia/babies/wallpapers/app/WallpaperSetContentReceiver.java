/*
 * Reacts to a broadcast on the photo content screen by showing the wallpaper-set toast and
 * notifying the screen. It does this only while the screen's isActive flag is set; otherwise it
 * does nothing.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetContentReceiver extends BroadcastReceiver {
	final Gallery43969_Content content;
	
	WallpaperSetContentReceiver(final Gallery43969_Content p_content) {
		super();
		content = p_content;
	}
	
	@Override
	public final void onReceive(final Context p_context, final Intent p_intent) {
		if (content.isActive) {
			Toast.makeText(p_context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
