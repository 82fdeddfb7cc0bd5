package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: starts screens as the app joins them, and tells what a screen shows a person.
 */
final class Screen {

   static final String[] GALLERIES = { "23015", "23016", "23019", "23020", "23021", "23022", "43969" };

   /** Starts the app through its launcher intent, as the system does. */
   static Activity launch() throws Exception {
      final Context context = RuntimeEnvironment.getApplication();
      final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      return start(launch);
   }

   private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

   static Activity start(final Intent intent) throws Exception {
      final ActivityController<? extends Activity> controller = Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
      CONTROLLERS.put(controller.get(), controller);
      return controller.get();
   }

   static ActivityController<? extends Activity> controller(final Activity activity) {
      return CONTROLLERS.get(activity);
   }

   /** Starts the activity that the given one started last; the given one goes to the background. */
   static Activity startNext(final Activity from) throws Exception {
      final Intent next = shadowOf(from).getNextStartedActivity();
      CONTROLLERS.get(from).pause().stop();
      return start(next);
   }

   static AlertDialog eula() {
      return (AlertDialog) ShadowDialog.getLatestDialog();
   }

   /** Launches the app, accepts the EULA and taps the gallery's dashboard cell. */
   static GalleryGridActivity openGallery(final int index) throws Exception {
      final Activity dashboard = launch();
      eula().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      finishBackgroundWork();
      tap((GridView) dashboard.findViewById(R.id.gridview), index);
      return (GalleryGridActivity) startNext(dashboard);
   }

   /** Opens the gallery and taps its thumbnail at the position. */
   static GalleryContentActivity openContent(final int index, final int position) throws Exception {
      final GalleryGridActivity gallery = openGallery(index);
      tap((GridView) gallery.findViewById(R.id.gridview), position);
      return (GalleryContentActivity) startNext(gallery);
   }

   static void tap(final AdapterView<?> grid, final int position) {
      tap(grid.getChildAt(position - grid.getFirstVisiblePosition()));
   }

   /** Taps the centre of the view's shown part through its window, then runs what the tap posted. */
   static void tap(final View view) {
      final long down = SystemClock.uptimeMillis();
      press(view, MotionEvent.ACTION_DOWN, down);
      press(view, MotionEvent.ACTION_UP, down);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
   }

   /** Sends a one-finger event at the centre of the view's shown part to its window, where a person's touches arrive. */
   static void press(final View view, final int action, final long downTime) {
      final Rect shown = new Rect();
      assertTrue(view.getGlobalVisibleRect(shown));
      view.getRootView().dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
            shown.exactCenterX(), shown.exactCenterY(), 0));
   }

   /**
    * Lets time pass and draws the view's window, as the display does each frame: an animated scroll
    * such as the pager's moves only when it is drawn.
    */
   static void settle(final View inWindow) {
      final View window = inWindow.getRootView();
      final Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
      for (int frame = 0; frame < 2; frame++) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
         window.draw(screen);
      }
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Runs the main thread's queue, waits for the AsyncTasks started so far, then runs what they posted. */
   static void finishBackgroundWork() throws Exception {
      shadowOf(Looper.getMainLooper()).idle();
      final FutureTask<Void> marker = new FutureTask<Void>(() -> null);
      AsyncTask.SERIAL_EXECUTOR.execute(marker);
      marker.get(10, TimeUnit.SECONDS);
      shadowOf(Looper.getMainLooper()).idle();
   }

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
