/*
 * Stores a true "accepted_eula" flag in the app's default shared preferences on a background
 * thread, so the caller does not wait for the write.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class AcceptEulaTask extends AsyncTask<Object, Object, Object> {
   
   final Context context;
   
   AcceptEulaTask(final Context context) {
      super();
      this.context = context;
   }
   
   @Override
   protected final Object doInBackground(final Object... params) {
      // commit() writes to storage before it returns, and doInBackground keeps that wait off the
      // caller's thread.
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putBoolean("accepted_eula", true).commit();
      return null;
   }
}
