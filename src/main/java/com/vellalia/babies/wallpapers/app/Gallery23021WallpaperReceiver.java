/*
 * Shows a success toast and calls back the gallery screen when a broadcast arrives while its
 * wallpaper-setting flag is set.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery23021WallpaperReceiver extends BroadcastReceiver {

	private final Gallery23021 gallery;

	Gallery23021WallpaperReceiver(Gallery23021 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {

			// A broadcast that arrives with the flag clear has no effect.
			if (this.gallery.settingWallpaper) {
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				this.gallery.onWallpaperSet();
			}
	}

}
