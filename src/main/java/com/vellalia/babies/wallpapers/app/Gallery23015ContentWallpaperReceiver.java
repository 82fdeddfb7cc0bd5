/*
 * Handles a broadcast for the content screen. Only while that screen's wallpaperSet flag is true
 * does it show the success toast and call showDesktop. Any broadcast that arrives while the flag
 * is false is ignored.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery23015ContentWallpaperReceiver extends BroadcastReceiver {
   final Gallery23015_Content content;
   
   Gallery23015ContentWallpaperReceiver(final Gallery23015_Content content) {
      this.content = content;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent) {
      if (content.wallpaperSet) {
         Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
         content.showDesktop();
      }
   }
}
