/*
 * For every gallery, opens a content screen at position 1 and long-presses its photo, then reads
 * back the system wallpaper. It then sends wallpaper-changed broadcasts to check that a success
 * toast and a new-task home intent appear while the screen is active, and that nothing happens
 * once it is paused. Gallery screens get the same broadcast check before and after being
 * destroyed.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

   /**
    * Top-left pixel colour expected in the wallpaper set from the photo at position 1.
    */
   private static final int SECOND_PHOTO_COLOUR = 0xFF81D4FA;

   @Test
   public void longPressSetsTheShownPhotoAndTheBroadcastBringsUpHome() throws Exception {
      for (int i = 0; i < Screen.GALLERIES.length; i++) {
         final GalleryContentActivity content = Screen.openContent(i, 1);
         final View photo = content.getLiveFragment(1).getView().findViewById(R.id.photo);
         // Only a down event is sent, so the gesture can count only as a long press. Idling the
         // main looper 100 ms past the timeout makes the pending long-press callback run.
         Screen.press(photo, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

         final Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM);
         assertEquals(1200, wallpaper.getWidth());
         assertEquals(SECOND_PHOTO_COLOUR, wallpaper.getPixel(0, 0));

         assertBroadcastBringsUpHome(content);
         // After pause, the same broadcast must produce neither a toast nor a started activity.
         Screen.controller(content).pause();
         assertBroadcastIsIgnored(content);

         final GalleryGridActivity gallery = Screen.openGallery(i);
         assertBroadcastBringsUpHome(gallery);
         Screen.controller(gallery).pause().stop().destroy();
         assertBroadcastIsIgnored(gallery);
      }
   }

   private static void assertBroadcastBringsUpHome(final Activity screen) {
      // Resetting first means the latest toast can only come from this broadcast.
      ShadowToast.reset();
      screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
      // Idling delivers the broadcast on the main looper before the assertions read its effects.
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(screen.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
      final Intent home = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_MAIN, home.getAction());
      assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
      assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
   }

   private static void assertBroadcastIsIgnored(final Activity screen) {
      ShadowToast.reset();
      screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(0, ShadowToast.shownToastCount());
      // The home intent from the earlier check was already taken off the queue, so any entry here
      // would be new.
      assertNull(shadowOf(screen).getNextStartedActivity());
   }
}
