/*
 * Handles a broadcast for the gallery screen. Only while the gallery's wallpaperSet flag is true
 * does it show the success toast and call the gallery's showDesktop. Otherwise the broadcast has
 * no effect.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery23016WallpaperReceiver extends BroadcastReceiver {
   final Gallery23016 gallery;
   
   Gallery23016WallpaperReceiver(final Gallery23016 gallery) {
      this.gallery = gallery;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent) {
      if (gallery.wallpaperSet) {
         Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
         gallery.showDesktop();
      }
   }
}
