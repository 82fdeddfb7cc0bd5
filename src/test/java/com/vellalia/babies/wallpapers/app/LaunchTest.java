package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the system does, through its launcher intent, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

   @Test
   public void launcherIntentStartsTheDashboard() throws Exception {
      final Activity activity = Screen.launch();

      assertEquals(Dashboard_000.class, activity.getClass());
      System.out.print(Screen.describe(activity));
   }
}
