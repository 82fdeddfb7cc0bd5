/*
 * On the dialog's click, starts AcceptEulaTask to save acceptance in the background and closes the
 * dialog without waiting for the save.
 */
package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.content.DialogInterface;

final class EulaAcceptListener implements DialogInterface.OnClickListener {
   final Activity activity;
   
   EulaAcceptListener(final Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(final DialogInterface dialog, 
   final int which) {
       new AcceptEulaTask(activity).execute();
       dialog.dismiss();      
   }
}
