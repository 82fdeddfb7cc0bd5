package com.vellalia.babies.wallpapers.app;

/**
 * Default {@link ScaleGestureListener} that accepts every scale event.
 */
public class DefaultScaleGestureListener implements ScaleGestureListener {
	
	/**
	 * Ignores the detector's state and always reports true.
	 */
	@Override
	public boolean onScale(MultiTouchDetector multiTouchGestureDetector) {
		return true;
	}

}
