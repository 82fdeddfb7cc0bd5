/*
 * Tests the zoomable photo inside the content pager and the helpers it uses. It covers pinch zoom
 * and its limits, drag panning, flinging to an edge, page turns where the photo cannot pan
 * further, and double-tap zoom, then MultiTouchDetector's span and focus and Easing.easeOut.
 * Gestures are built as MotionEvents that share one downTime and are sent to the window's root
 * view, so the pager and the photo settle between them which one handles each gesture. Time moves
 * only through the Robolectric main looper, which runs the animations.
 */
package com.vellalia.babies.wallpapers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {

   /**
    * Tolerance for both scale values and pixel positions.
    */
   private static final float DELTA = 0.01F;
   /**
    * Set by each ACTION_DOWN and reused by the events that follow, so they form one gesture.
    */
   private long downTime;

   @Test
   public void photoZoomsAndPansInThePagerAndTurnsThePageWhereItCannotPan() throws Exception {
      // Gallery 3 opened at photo 1, so there is a next page for the page turns below.
      final GalleryContentActivity content = Screen.openContent(3, 1);
      final ImageViewTouch photo = photo(content, 1);
      assertEquals(1.0F, photo.getScale(), DELTA);
      final float cx = photo.getWidth() / 2F;
      final float cy = photo.getHeight() / 2F;

      // A throw at zoom 1 leaves the fitted photo in its place, in each frame of the fling.
      final RectF fitted = imageRect(photo);
      // A vertical throw of 30 px every 10 ms; the loop then runs single tasks for 50 ms of real
      // time, and the top edge must not move in any of them.
      swipe(photo, cx, cy, 0, 30);
      for (final long end = System.currentTimeMillis() + 50; System.currentTimeMillis() < end;) {
         shadowOf(Looper.getMainLooper()).runOneTask();
         assertEquals(fitted.top, imageRect(photo).top, DELTA);
      }
      idle(600);

      // Side-by-side pinches zoom by their span's change, on the same page.
      pinch(photo, cx, cy, 100, 150, 1);
      assertEquals(1.5F, photo.getScale(), DELTA);
      pinch(photo, cx, cy, 100, 200, 5);
      assertEquals(3.0F, photo.getScale(), DELTA);
      // The test expects the photo's scaling flag to be set, with the pager still on page 1.
      assertTrue(photo.scaling);
      assertEquals(1, content.pager.getCurrentItem());

      // A slow sideways drag pans the zoomed photo by the finger's move.
      final float left = imageRect(photo).left;
      // Moves of 10 px every 20 ms keep the drag slow, so it pans instead of flinging; after 12
      // steps the finger is 120 px left, and the image's left edge must move the same 120.
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      for (int step = 1; step <= 12; step++) {
         touch(photo, MotionEvent.ACTION_MOVE, 20 * step, cx - 10 * step, cy);
      }
      touch(photo, MotionEvent.ACTION_UP, 1000, cx - 120, cy);
      assertEquals(left - 120, imageRect(photo).left, DELTA);

      // A fast throw flings on, animated, until the photo's edge meets the view's.
      swipe(photo, cx, cy, -30, 0);
      assertTrue(imageRect(photo).right > photo.getWidth() + 1);
      idle(600);
      assertEquals(photo.getWidth(), imageRect(photo).right, DELTA);
      assertEquals(1, content.pager.getCurrentItem());

      // At that edge a swipe on that way turns the page, and so does one at zoom 1.
      swipe(photo, cx, cy, -30, 0);
      Screen.settle(photo);
      assertEquals(2, content.pager.getCurrentItem());
      swipe(photo(content, 2), cx, cy, 30, 0);
      // settle only reaches the shared window through page 1's photo; the swipe itself acted on
      // page 2's photo, which is at zoom 1.
      Screen.settle(photo);
      assertEquals(1, content.pager.getCurrentItem());

      // A double tap zooms, animated, to the double-tap scale: back to 1 past the max zoom.
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_UP, 50, cx, cy);
      touch(photo, MotionEvent.ACTION_DOWN, 100, cx, cy);
      touch(photo, MotionEvent.ACTION_UP, 150, cx, cy);
      assertEquals(3.0F, photo.getScale(), DELTA);
      idle(400);
      assertEquals(1.0F, photo.getScale(), DELTA);
   }

   @Test
   public void zoomStaysWithinItsLimits() throws Exception {
      final ImageViewTouch photo = photo(Screen.openContent(0, 0), 0);
      final float cx = photo.getWidth() / 2F;
      final float cy = photo.getHeight() / 2F;

      // A single step from 20 to 300 asks for a factor of 15 and stops at getMaxZoom; going back
      // from 300 to 20 asks for 1/15 and must stop at 0.9.
      pinch(photo, cx, cy, 20, 300, 1);
      assertEquals(photo.getMaxZoom(), photo.getScale(), DELTA);
      pinch(photo, cx, cy, 300, 20, 1);
      assertEquals(0.9F, photo.getScale(), DELTA);
      // The image smaller than the view stays centred.
      assertEquals(photo.getWidth() / 2F, imageRect(photo).centerX(), DELTA);

      // Given the current scale and the max: from 1 it gives 2, from 2 it gives 4, which is the
      // max, and at the max it returns to 1.
      assertEquals(2.0F, photo.getDoubleTapScale(1.0F, 4.0F), DELTA);
      assertEquals(4.0F, photo.getDoubleTapScale(2.0F, 4.0F), DELTA);
      assertEquals(1.0F, photo.getDoubleTapScale(4.0F, 4.0F), DELTA);
   }

   @Test
   public void pinchMeasuresItsSpanAndFocusBetweenEvents() {
      // heard keeps the detector passed to the listener, and the listener always returns true.
      final MultiTouchDetector[] heard = new MultiTouchDetector[1];
      final MultiTouchDetector detector = new MultiTouchDetector(org.robolectric.RuntimeEnvironment.getApplication(),
            d -> (heard[0] = d) != null);
      // The pointers at (100,200) and (400,600) are sqrt(300²+400²) = 500 apart.
      detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 200));
      detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0,
            100, 200, 400, 600));
      assertTrue(detector.isInProgress());

      // The second pointer moves to (700,1000): the span is sqrt(600²+800²) = 1000, the factor is
      // 1000/500 = 2, and the focus is the midpoint (400,600).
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

      // Lifting pointer index 1 leaves one finger, so the pinch is no longer in progress.
      detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30,
            100, 200, 400, 600));
      assertTrue(!detector.isInProgress());
   }

   @Test
   public void easingStartsAtZeroEndsAtTheDeltaAndSlowsDown() {
      // The arguments read as elapsed time, delta and duration: 0 at the start, the full 90 at
      // 500, and more than half of it at half time, because the curve slows toward the end.
      assertEquals(0F, Easing.easeOut(0F, 90F, 500F), DELTA);
      assertEquals(90F, Easing.easeOut(500F, 90F, 500F), DELTA);
      assertTrue(Easing.easeOut(250F, 90F, 500F) > 45F);
   }

   private static ImageViewTouch photo(final GalleryContentActivity content, final int page) {
      return (ImageViewTouch) content.getLiveFragment(page).getView().findViewById(R.id.photo);
   }

   /** Two fingers side by side about the point, moving apart or together in even steps. */
   private void pinch(final View photo, final float cx, final float cy, final float fromSpan, final float toSpan,
         final int steps) {
      // The first finger goes down at half the start span to the left, and the second joins on the
      // right 10 ms later, so the pinch starts with span fromSpan and focus (cx, cy).
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx - fromSpan / 2, cy);
      touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10,
            cx - fromSpan / 2, cy, cx + fromSpan / 2, cy);
      for (int step = 1; step <= steps; step++) {
         // Spans step evenly, so 100 to 200 in 5 steps gives 120, 140, 160, 180 and 200.
         final float span = fromSpan + (toSpan - fromSpan) * step / steps;
         touch(photo, MotionEvent.ACTION_MOVE, 10 + 10 * step, cx - span / 2, cy, cx + span / 2, cy);
      }
      // Both fingers lift at the final span, the second finger first.
      touch(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100,
            cx - toSpan / 2, cy, cx + toSpan / 2, cy);
      touch(photo, MotionEvent.ACTION_UP, 110, cx - toSpan / 2, cy);
   }

   /** A fast throw of three steps of dx and dy every 10 ms. */
   private void swipe(final View photo, final float cx, final float cy, final float dx, final float dy) {
      // A throw of dx, dy every 10 ms; 30 px per 10 ms is 3000 px per second.
      touch(photo, MotionEvent.ACTION_DOWN, 0, cx, cy);
      touch(photo, MotionEvent.ACTION_MOVE, 10, cx + dx, cy + dy);
      touch(photo, MotionEvent.ACTION_MOVE, 20, cx + 2 * dx, cy + 2 * dy);
      touch(photo, MotionEvent.ACTION_UP, 30, cx + 3 * dx, cy + 3 * dy);
   }

   /** Sends the event, its points given in the photo's own coordinates, through the screen's window. */
   private void touch(final View photo, final int action, final long at, final float... xy) {
      final int[] origin = new int[2];
      photo.getLocationInWindow(origin);
      // Points come in x,y pairs, so even indices get the window x offset and odd indices the y
      // offset.
      final float[] inWindow = xy.clone();
      for (int i = 0; i < inWindow.length; i++) {
         inWindow[i] += origin[i % 2];
      }
      // Dispatching at the root lets parents such as the pager intercept, as they would with a
      // real touch.
      photo.getRootView().dispatchTouchEvent(event(action, at, inWindow));
   }

   /** An event at the given time after the gesture's down, with one or two pointers. */
   private MotionEvent event(final int action, final long at, final float... xy) {
      // Only a down resets downTime, so each later event's time is downTime plus at, and every
      // gesture must begin with a down.
      if (action == MotionEvent.ACTION_DOWN) {
         downTime = SystemClock.uptimeMillis();
      }
      final int count = xy.length / 2;
      final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
      final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
      for (int i = 0; i < count; i++) {
         properties[i] = new MotionEvent.PointerProperties();
         // Pointer ids match their positions, so the index shift in the pointer actions above
         // names the second finger.
         properties[i].id = i;
         properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
         coords[i] = new MotionEvent.PointerCoords();
         coords[i].x = xy[2 * i];
         coords[i].y = xy[2 * i + 1];
         coords[i].pressure = 1;
         coords[i].size = 1;
      }
      // After the coordinates come meta and button state 0, precision 1 and 1, then device, edge
      // flags, source and flags all 0.
      return MotionEvent.obtain(downTime, downTime + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
   }

   private static void idle(final long ms) {
      // idleFor advances the looper's clock and runs what falls due, so the animations step
      // through their frames.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   private static RectF imageRect(final ImageViewTouch photo) {
      // Maps the drawable's bounds through the image matrix, which gives where the image sits in
      // the view after the current zoom and pan.
      final RectF rect = new RectF(photo.getDrawable().getBounds());
      final Matrix matrix = photo.getImageMatrix();
      matrix.mapRect(rect);
      return rect;
   }
}
