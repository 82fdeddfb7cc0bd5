/*
 * Tests each gallery's thumbnail grid and the parts behind it: BitmapCache loading in the
 * background, ThumbnailLoadCallback dropping results meant for another path, and ImageDecoder
 * halving large images. Grid checks wait through Screen.finishBackgroundWork, so the thumbnails
 * are in place before they are read, and a tap must start the matching content screen with the
 * tapped position.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryGridTest {

   @Test
   public void eachGalleryShowsItsThumbnailsAndOpensTheTappedPhoto() throws Exception {
      for (int i = 0; i < Screen.GALLERIES.length; i++) {
         final GalleryGridActivity gallery = Screen.openGallery(i);
         final GridView grid = (GridView) gallery.findViewById(R.id.gridview);
         // Thumbnails load on AsyncTasks; this waits for them and runs what they posted, so every
         // cell holds its drawable.
         Screen.finishBackgroundWork();

         // The expected list is the string array "Gallery" + id + "_photo_index_files", and the
         // grid must have one child per entry, so every cell is laid out at once.
         final String[] thumbnails = gallery.getResources().getStringArray(
               gallery.getResources().getIdentifier("Gallery" + Screen.GALLERIES[i] + "_photo_index_files", "array",
                     gallery.getPackageName()));
         assertEquals(thumbnails.length, grid.getChildCount());
         for (int position = 0; position < thumbnails.length; position++) {
            final ImageView thumbnail = (ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail);
            assertEquals(gallery.thumbnailSize, thumbnail.getWidth());
            // The view is sized to thumbnailSize, while the decoded bitmap itself must be 96
            // pixels wide.
            assertEquals(96, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
         }

         // Tapping position 2 must start "Gallery" + id + "_Content" with index_position 2;
         // substring(1) drops the leading dot of the short class name.
         Screen.tap(grid, 2);
         final Intent content = shadowOf(gallery).getNextStartedActivity();
         assertEquals("Gallery" + Screen.GALLERIES[i] + "_Content", content.getComponent().getShortClassName().substring(1));
         assertEquals(2, content.getIntExtra("index_position", -1));
      }
   }

   @Test
   public void cacheHandsBackWhatItLoadedWithoutLoadingAgain() throws Exception {
      final BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
      final String path = "Gallery23015/gallery_270476_257169_23015/photo_1_thumb.png";
      final BitmapDrawable[] loaded = new BitmapDrawable[1];
      // The instance is shared across tests, so removing the path makes the first call a miss even
      // after earlier loads.
      cache.drawables.remove(path);

      // On a miss the call returns null and the callback gets the image once background work runs.
      // On a hit it returns that same object, and the new callback is never run, so loaded[0]
      // stays set.
      assertNull(cache.loadDrawable(path, image -> loaded[0] = image));
      Screen.finishBackgroundWork();
      assertNotNull(loaded[0]);
      assertSame(loaded[0], cache.loadDrawable(path, image -> loaded[0] = null));
      Screen.finishBackgroundWork();
      assertNotNull(loaded[0]);
   }

   @Test
   public void lateThumbnailIsDroppedWhenTheCellShowsAnotherPath() {
      final ImageView cell = new ImageView(RuntimeEnvironment.getApplication());
      final BitmapDrawable image = new BitmapDrawable(cell.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
      cell.setTag("b.png");
      // The cell's tag "b.png" differs from "a.png", so the late image is dropped and the cell
      // stays empty.
      new ThumbnailLoadCallback(cell, "a.png").onBitmapLoaded(image);
      assertNull(cell.getDrawable());

      // "B.PNG" against the tag "b.png" is accepted, so the match ignores case; accepting sets the
      // image and clears the tag.
      new ThumbnailLoadCallback(cell, "B.PNG").onBitmapLoaded(image);
      assertSame(image, cell.getDrawable());
      assertNull(cell.getTag());
   }

   @Test
   public void decoderHalvesTheImageUntilItFitsTheTexture() throws Exception {
      // The expected widths fit halving both sides until the longer one is at most 1024. 1024x1024
      // stays; 2048x1 halves once. 1000x3000 halves twice, since 500x1500 is still too tall,
      // giving 250. 3000x2000 halves twice to 750x500.
      assertEquals(1024, decodedWidth(1024, 1024));
      assertEquals(1024, decodedWidth(2048, 1));
      assertEquals(250, decodedWidth(1000, 3000));
      assertEquals(750, decodedWidth(3000, 2000));
   }

   private static int decodedWidth(final int width, final int height) throws Exception {
      // A blank bitmap of the given size is encoded as PNG, so the decoder reads a real image
      // stream.
      final ByteArrayOutputStream png = new ByteArrayOutputStream();
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
      return ImageDecoder.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray())).getWidth();
   }
}
