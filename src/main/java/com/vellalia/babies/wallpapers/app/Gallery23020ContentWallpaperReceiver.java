/*
 * Shows a success toast and notifies the content screen when a broadcast arrives while that
 * screen's wallpaper-setting flag is on.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery23020ContentWallpaperReceiver extends BroadcastReceiver {

	private final Gallery23020_Content content;

	Gallery23020ContentWallpaperReceiver(
			Gallery23020_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {

			// With the flag off, a broadcast is ignored.
			if (this.content.settingWallpaper) {

				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();

				this.content.onWallpaperSet();
			}
	}

}
