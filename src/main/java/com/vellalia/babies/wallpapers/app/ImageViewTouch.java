package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo view with its gestures: a double tap zooms, a pinch zooms, a drag or a fling pans, a
 * tap clicks and a long press long-clicks and tells the wallpaper callback.
 */
public final class ImageViewTouch extends ImageViewTouchBase implements ScaleGestureListener {
	/** The screen in the foreground that a long press sets the wallpaper on, or null. */
	static WallpaperCallback wallpaperCallback = null;
	
	final GestureDetector gestureDetector;
	final MultiTouchDetector scaleDetector;
	final ScaleListener scaleListener;
	/** The zoom that pinches start from. */
	float scaleFactor = 1.0F;
	/** Set by a pinch, cleared when the next gesture starts. */
	boolean scaling = false;
	int scaleMode = 0;
	
	public ImageViewTouch(final Context p_context, final AttributeSet p_attrs) {
		super(p_context, p_attrs);
		gestureDetector = new GestureDetector(p_context, new ImageTouchGestureListener(this));
		scaleDetector = new MultiTouchDetector(p_context, this);
		scaleListener = new ImageTouchScaleListener(this);
	}
	
	static void notifyLongPress() {
		if (null != wallpaperCallback) {
			wallpaperCallback.onCallback();
		}
	}
	
	@Override
	public final boolean onTouchEvent(final MotionEvent p_event) {
		if (MotionEvent.ACTION_DOWN == p_event.getActionMasked()) {
			scaling = false;
		}
		scaleDetector.onTouchEvent(p_event);
		// Once the second finger is down, the pinch is the photo's: the pager must not take it.
		if (scaleDetector.isInProgress()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(p_event);
		return true;
	}
	
	@Override
	public final boolean onScale(final MultiTouchDetector p_detector) {
		return scaleListener.onScale(p_detector.getScaleFactor(), p_detector.focusX, p_detector.focusY);
	}
	
	final float getMaxZoom() {
		return 4.0F;
	}
	
	/**
	 * A double tap doubles the zoom while that stays within the max, then goes back to 1.
	 */
	final float getDoubleTapScale(final float p_scale, final float p_maxZoom) {
		return (p_scale * 2.0F <= p_maxZoom) ? p_scale * 2.0F : 1.0F;
	}
	
	final void animateZoomTo(final float p_scale, final float p_centerX, final float p_centerY, final float p_durationMs) {
		final float startScale = getScale();
		handler.post(new ZoomAnimationRunnable(this, p_durationMs, System.currentTimeMillis(), startScale,
				                               (p_scale - startScale) / p_durationMs, p_centerX, p_centerY));
	}
	
	final void animateScrollBy(final float p_dx, final float p_dy) {
		handler.post(new ScrollToCenterRunnable(this, System.currentTimeMillis(), p_dx, p_dy));
	}
}
