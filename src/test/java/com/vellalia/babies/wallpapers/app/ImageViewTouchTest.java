package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {

   private static final float DELTA = 0.01F;
   private long downTime;

   @Test
   public void photoZoomsPansClicksAndLongPresses() throws Exception {
      final GalleryContentActivity content = Screen.openContent(0, 0);
      final ImageViewTouch photo = (ImageViewTouch) content.getLiveFragment(0).getView().findViewById(R.id.photo);
      assertNotNull(photo.getDrawable());
      assertEquals(1.0F, photo.getScale(), DELTA);

      // A double tap zooms in, animated, to the double-tap scale.
      final float cx = photo.getWidth() / 2F;
      final float cy = photo.getHeight() / 2F;
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_UP, 50, cx, cy);
      touch(photo, MotionEvent.ACTION_DOWN, 100, cx, cy);
      touch(photo, MotionEvent.ACTION_UP, 150, cx, cy);
      assertEquals(1.0F, photo.getScale(), DELTA);
      idle(400);
      assertEquals(2.0F, photo.getScale(), DELTA);

      // A pinch to 1.5 times the span zooms by 1.5 from there.
      pinch(photo, cx, cy, 100, 150);
      assertEquals(3.0F, photo.getScale(), DELTA);
      assertTrue(photo.scaling);

      // A drag pans the zoomed photo by the finger's move.
      final float left = imageRect(photo).left;
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_MOVE, 20, cx - 40, cy);
      touch(photo, MotionEvent.ACTION_UP, 1000, cx - 40, cy);
      assertEquals(left - 40, imageRect(photo).left, DELTA);

      // A fast throw flings on, animated, until the photo's edge meets the view's.
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_MOVE, 10, cx - 30, cy);
      touch(photo, MotionEvent.ACTION_MOVE, 20, cx - 60, cy);
      touch(photo, MotionEvent.ACTION_UP, 30, cx - 90, cy);
      assertTrue(imageRect(photo).right > photo.getWidth() + 1);
      idle(600);
      assertEquals(photo.getWidth(), imageRect(photo).right, DELTA);

      // A tap reaches the view's click: the title hides.
      final View title = content.getLiveFragment(0).getView().findViewById(R.id.photo_title);
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_UP, 50, cx, cy);
      idle(ViewConfiguration.getDoubleTapTimeout() + 50);
      assertEquals(View.GONE, title.getVisibility());

      // A long press reaches the view's long click and the wallpaper callback.
      final int[] heard = new int[2];
      photo.setOnLongClickListener(view -> ++heard[0] > 0);
      ImageViewTouch.wallpaperCallback = () -> heard[1]++;
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      idle(ViewConfiguration.getLongPressTimeout() + 100);
      touch(photo, MotionEvent.ACTION_UP, ViewConfiguration.getLongPressTimeout() + 100, cx, cy);
      assertEquals(1, heard[0]);
      assertEquals(1, heard[1]);
   }

   @Test
   public void zoomStaysWithinItsLimits() throws Exception {
      final ImageViewTouch photo = (ImageViewTouch) Screen.openContent(0, 0).getLiveFragment(0).getView()
            .findViewById(R.id.photo);
      final float cx = photo.getWidth() / 2F;
      final float cy = photo.getHeight() / 2F;

      pinch(photo, cx, cy, 50, 500);
      assertEquals(photo.getMaxZoom(), photo.getScale(), DELTA);
      pinch(photo, cx, cy, 500, 20);
      assertEquals(0.9F, photo.getScale(), DELTA);
      // The image smaller than the view stays centred.
      assertEquals(photo.getWidth() / 2F, imageRect(photo).centerX(), DELTA);

      assertEquals(2.0F, photo.getDoubleTapScale(1.0F, 4.0F), DELTA);
      assertEquals(4.0F, photo.getDoubleTapScale(2.0F, 4.0F), DELTA);
      assertEquals(1.0F, photo.getDoubleTapScale(4.0F, 4.0F), DELTA);
   }

   @Test
   public void pinchMeasuresItsSpanAndFocusBetweenEvents() {
      final MultiTouchDetector[] heard = new MultiTouchDetector[1];
      final MultiTouchDetector detector = new MultiTouchDetector(org.robolectric.RuntimeEnvironment.getApplication(),
            d -> (heard[0] = d) != null);
      detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 200));
      detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0,
            100, 200, 400, 600));
      assertTrue(detector.isInProgress());

      detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 100, 200, 700, 1000));
      assertEquals(detector, heard[0]);
      assertEquals(500F, detector.getPreviousSpan(), DELTA);
      assertEquals(1000F, detector.getCurrentSpan(), DELTA);
      assertEquals(2F, detector.getScaleFactor(), DELTA);
      assertEquals(400F, detector.focusX, DELTA);
      assertEquals(600F, detector.focusY, DELTA);

      // The next step measures from the event the listener took.
      detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 100, 200, 400, 600));
      assertEquals(0.5F, detector.getScaleFactor(), DELTA);

      detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30,
            100, 200, 400, 600));
      assertTrue(!detector.isInProgress());
   }

   @Test
   public void easingStartsAtZeroEndsAtTheDeltaAndSlowsDown() {
      assertEquals(0F, Easing.easeOut(0F, 90F, 500F), DELTA);
      assertEquals(90F, Easing.easeOut(500F, 90F, 500F), DELTA);
      assertTrue(Easing.easeOut(250F, 90F, 500F) > 45F);
   }

   private void pinch(final ImageViewTouch photo, final float cx, final float cy, final float fromSpan,
         final float toSpan) {
      photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, cx - fromSpan / 2, cy));
      photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10,
            cx - fromSpan / 2, cy, cx + fromSpan / 2, cy));
      photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, cx - toSpan / 2, cy, cx + toSpan / 2, cy));
      photo.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30,
            cx - toSpan / 2, cy, cx + toSpan / 2, cy));
      photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, cx - toSpan / 2, cy));
   }

   private void touch(final View view, final int action, final long at, final float x, final float y) {
      view.dispatchTouchEvent(event(action, at, x, y));
   }

   /** An event at the given time after the gesture's down, with one or two pointers. */
   private MotionEvent event(final int action, final long at, final float... xy) {
      if (action == MotionEvent.ACTION_DOWN) {
         downTime = SystemClock.uptimeMillis();
      }
      final int count = xy.length / 2;
      final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
      final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
      for (int i = 0; i < count; i++) {
         properties[i] = new MotionEvent.PointerProperties();
         properties[i].id = i;
         properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
         coords[i] = new MotionEvent.PointerCoords();
         coords[i].x = xy[2 * i];
         coords[i].y = xy[2 * i + 1];
         coords[i].pressure = 1;
         coords[i].size = 1;
      }
      return MotionEvent.obtain(downTime, downTime + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
   }

   private static void idle(final long ms) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   private static RectF imageRect(final ImageViewTouch photo) {
      final RectF rect = new RectF(photo.getDrawable().getBounds());
      final Matrix matrix = photo.getImageMatrix();
      matrix.mapRect(rect);
      return rect;
   }
}
