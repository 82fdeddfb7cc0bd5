/*
 * Tests the photo pages of every gallery's content screen, and PhotoViewerFragment on its own. The
 * first test opens each gallery at position 1 through Screen and reads the expected titles and
 * captions from string arrays named after the gallery id. It then taps the photo to hide and show
 * the text on all live pages, and checks that a page made after a tap starts in the current state.
 * The second test hosts one fragment in a bare FragmentActivity to check the caption flag.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

   @Test
   public void eachContentScreenShowsThePhotoAndATapShowsOrHidesItsText() throws Exception {
      for (int i = 0; i < Screen.GALLERIES.length; i++) {
         final GalleryContentActivity content = Screen.openContent(i, 1);
         final String[] titles = array(content.getResources(), i, "titles");
         final String[] captions = array(content.getResources(), i, "captions");
         // Opening at position 1 leaves the pager on that page, with pages 0 and 2 also live, as
         // the loop below needs.
         assertEquals(1, content.pager.getCurrentItem());
         assertText(content, 1, titles[1], captions[1], View.VISIBLE);

         // The tap reaches the activity's onPhotoClick through the fragment's click listener, and
         // it hides the text on every live page, not only on the tapped one.
         Screen.tap(content.getLiveFragment(1).getView().findViewById(R.id.photo));
         for (int page = 0; page < 3; page++) {
            assertText(content, page, titles[page], captions[page], View.GONE);
         }
         Screen.tap(content.getLiveFragment(1).getView().findViewById(R.id.photo));
         assertText(content, 0, titles[0], captions[0], View.VISIBLE);
         assertText(content, 1, titles[1], captions[1], View.VISIBLE);

         // settle draws the window, so the animated scroll completes; on item 2 the test expects
         // page 0's fragment to be gone.
         content.pager.setCurrentItem(2);
         Screen.settle(content.pager);
         assertText(content, 2, titles[2], captions[2], View.VISIBLE);
         assertNull(content.getLiveFragment(0));

         // A page made after a tap takes the new state.
         Screen.tap(content.getLiveFragment(2).getView().findViewById(R.id.photo));
         // Idling the main looper lets the pager rebuild page 0 before it is checked, and that
         // page must start hidden because the last tap hid the text.
         content.pager.setCurrentItem(0);
         shadowOf(Looper.getMainLooper()).idle();
         assertText(content, 0, titles[0], captions[0], View.GONE);
      }
   }

   @Test
   public void captionShowsWithTheTitleOnlyWherePageSaysSo() {
      // setup takes the host through to resumed, so commitNow attaches the fragment and builds its
      // view at once.
      final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      final String path = "Gallery23015/gallery_270476_257169_23015/photo_1.png";
      // With visible true and withCaption false, the title shows but the caption stays GONE,
      // because showText needs both flags.
      final PhotoViewerFragment titleOnly = PhotoViewerFragment.newInstance(path, "title", "caption", true, false);
      host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, titleOnly).commitNow();

      assertEquals(View.VISIBLE, titleOnly.getView().findViewById(R.id.photo_title).getVisibility());
      assertEquals(View.GONE, titleOnly.getView().findViewById(R.id.photo_caption).getVisibility());
      titleOnly.showText(false);
      assertEquals(View.GONE, titleOnly.getView().findViewById(R.id.photo_title).getVisibility());
   }

   /**
    * The resource name is "Gallery" + id + "_photo_" + kind, looked up as an array in the app's
    * package; a name with no resource gives id 0, and getStringArray then throws.
    */
   static String[] array(final Resources resources, final int gallery, final String kind) {
      return resources.getStringArray(resources.getIdentifier("Gallery" + Screen.GALLERIES[gallery] + "_photo_" + kind,
            "array", "com.vellalia.babies.wallpapers.app"));
   }

   /**
    * Expects the title and the caption to share one visibility, so it fits only pages whose
    * caption shows with the title.
    */
   private static void assertText(final GalleryContentActivity content, final int page, final String title,
         final String caption, final int visibility) {
      final View view = content.getLiveFragment(page).getView();
      final TextView titleView = (TextView) view.findViewById(R.id.photo_title);
      final TextView captionView = (TextView) view.findViewById(R.id.photo_caption);
      assertEquals(title, titleView.getText().toString());
      assertEquals(caption, captionView.getText().toString());
      assertEquals(visibility, titleView.getVisibility());
      assertEquals(visibility, captionView.getVisibility());
   }
}
