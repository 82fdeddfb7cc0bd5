package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: what a screen shows a person, as text, dialog first.
 */
final class Screen {

   static String describe(final Activity activity) {
      final StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + ": " + activity.getTitle() + "\n");
      final Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
         out.append("[dialog]\n");
         describe(dialog.getWindow().getDecorView(), "  ", out);
      }
      describe(activity.getWindow().getDecorView(), "", out);
      return out.toString();
   }

   private static void describe(final View view, final String indent, final StringBuilder out) {
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         out.append(indent).append(((TextView) view).getText()).append('\n');
      } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != R.id.dashboard_selector) {
         out.append(indent).append("[image ").append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
      } else if (view instanceof AdapterView) {
         out.append(indent).append("[grid of ").append(((AdapterView<?>) view).getCount()).append("]\n");
      }
      if (view instanceof ViewGroup) {
         final ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) {
            describe(group.getChildAt(i), (view instanceof AdapterView) ? indent + "  " : indent, out);
         }
      }
   }
}
