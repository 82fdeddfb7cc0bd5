/*
 * Opens the content screen for a tapped thumbnail. It looks the screen's class up by name, builds
 * an intent to it, and passes the tapped grid position as "index_position".
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery23019ItemClickListener implements AdapterView.OnItemClickListener {
   
   final Gallery23019 gallery;
   
   Gallery23019ItemClickListener(final Gallery23019 gallery) {
      this.gallery = gallery;
   }
   
   @Override
   public final void onItemClick(final AdapterView<?> parent, final View v,
   final int position, final long id) {
      
      try {
         final Class<?> clazz = Class
              .forName("com.vellalia.babies.wallpapers.app.Gallery23019_Content");
         final Intent intent = new Intent(gallery, clazz);
         // If the content screen is already in the task, the activities above it are closed
         // instead of another copy being stacked on top.
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra("index_position", position);
         gallery.startActivity(intent);
      } catch (final ClassNotFoundException e) {
      }
   }
}
