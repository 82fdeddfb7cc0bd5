package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the system does, through its launcher intent, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

   @Test
   public void launcherIntentStartsTheDashboard() throws Exception {
      final Context context = RuntimeEnvironment.getApplication();
      final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      final Activity activity = Robolectric.buildActivity(
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

      assertEquals(Dashboard_000.class, activity.getClass());
      System.out.print(Screen.describe(activity));
   }
}
