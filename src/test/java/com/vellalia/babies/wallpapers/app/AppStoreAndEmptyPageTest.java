/*
 * Checks under Robolectric that store detection reports Google Play, and that an EmptyPage, used
 * through the BasePage type, returns false from initialize, makes no header, is disabled and asks
 * for a minimum height of zero.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStoreAndEmptyPageTest {

   @Test
   public void storeIsGooglePlayAndTheEmptyPageNeverShows() {
      assertEquals(AppStore.GOOGLE_PLAY, AppStore.detectStore());

      final BasePage page = new EmptyPage();
      // The page gets a null first argument, a fresh FrameLayout and an empty callback; only the
      // false result is checked.
      assertFalse(page.initialize(null, new FrameLayout(RuntimeEnvironment.getApplication()), () -> { }));
      assertNull(page.createHeaderView(null));
      assertFalse(page.isEnabled());
      assertEquals(0, page.getMinHeight());
   }
}
