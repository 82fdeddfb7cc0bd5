/*
 * Checks under Robolectric that, for every gallery, both the content screen and the gallery screen
 * show the home-as-up affordance. It also checks that tapping home starts the expected parent
 * activity and finishes the current screen.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpNavigationTest {

   @Test
   public void galleryAndContentScreensGoUpToTheirParents() throws Exception {
      for (int i = 0; i < Screen.GALLERIES.length; i++) {
         final GalleryContentActivity content = Screen.openContent(i, 0);
         // A content screen's parent is "Gallery" followed by that gallery's entry, while every
         // gallery screen goes up to Dashboard_000.
         assertUpStarts(content, "Gallery" + Screen.GALLERIES[i]);
         assertUpStarts(Screen.openGallery(i), "Dashboard_000");
      }
   }

   private static void assertUpStarts(final Activity screen, final String parent) {
      assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

      assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
      final Intent up = shadowOf(screen).getNextStartedActivity();
      // The expected name joins the screen's package name and the parent with a dot.
      assertEquals(screen.getPackageName() + "." + parent, up.getComponent().getClassName());
      assertTrue(screen.isFinishing());
   }
}
