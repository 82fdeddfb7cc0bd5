/*
 * On the dialog's click, cancels the dialog and then finishes the activity it was built with,
 * closing that screen.
 */
package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.content.DialogInterface;

final class EulaDeclineListener implements DialogInterface.OnClickListener {
   final Activity activity;
   
   EulaDeclineListener(final Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      dialog.cancel();
      activity.finish();
   }
}
