/*
 * Turns gestures on a touch image view into zoom, pan, long-press and click actions, sharing the
 * view's scale state with the pinch listener. A double tap animates to a clamped zoom. Fling and
 * scroll pan only for single-pointer gestures while no pinch is running. A long press is
 * suppressed during scaling.
 */
package com.vellalia.babies.wallpapers.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch imageView;
	
	ImageTouchGestureListener(ImageViewTouch p_imageView) {
		super();
		imageView = p_imageView;
	}
	
	@Override
	public final boolean onDoubleTap(MotionEvent p_event) {
		final float scale = imageView.getScale();
		final float targetScale = imageView.getDoubleTapScale(scale, imageView.getMaxZoom());
		
		// Clamps the target between 0.9 and the maximum zoom, and stores it in scaleFactor so that
		// the next pinch starts from it.
		final float zoom = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9F));
		
		imageView.scaleFactor = zoom;
		imageView.animateZoomTo(zoom, p_event.getX(), p_event.getY(), 200.0f);
		imageView.invalidate();
		
		return super.onDoubleTap(p_event);
	}

	@Override
	public final boolean onFling(MotionEvent p_e1, MotionEvent p_e2, float p_velocityX, float p_velocityY) {
		boolean result = false;
			
		if ( (p_e1.getPointerCount() <= 1) && (p_e2.getPointerCount() <= 1) && (!imageView.scaleDetector.isInProgress()) ) {
			// Velocity is divided by 3 to damp the pan distance.
			imageView.animateScrollBy(p_velocityX / 3.0F, p_velocityY / 3.0F);
			imageView.invalidate();
			result = super.onFling(p_e1, p_e2, p_velocityX, p_velocityY);
		}
		
		return result;
	}

	@Override
	public final void onLongPress(MotionEvent p_event) {
		super.onLongPress(p_event);
		
		if (!imageView.scaling) {
			imageView.performLongClick();
			ImageViewTouch.notifyLongPress();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent p_event1, MotionEvent p_event2, float p_distanceX, float p_distanceY) {
		boolean result = false;
		
		if (p_event1 == null || p_event2 == null) {
			return false;
		}
		
		if ( (p_event1.getPointerCount() <= 1) &&  (p_event2.getPointerCount() <= 1) && (!imageView.scaleDetector.isInProgress()) && (imageView.getScale() != 1.0F) ) {
			// Scroll distances are the previous position minus the current one, so they are
			// negated to move the image with the finger; at a scale of exactly 1.0 no panning
			// happens.
			imageView.scrollBy(-p_distanceX, -p_distanceY);
			imageView.invalidate();
			result = super.onScroll(p_event1, p_event2, p_distanceX, p_distanceY);
		}
			
		return result;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent p_event) {
		if (imageView.performClick()) {
			return true;
		}
		return super.onSingleTapConfirmed(p_event);
	}
}
