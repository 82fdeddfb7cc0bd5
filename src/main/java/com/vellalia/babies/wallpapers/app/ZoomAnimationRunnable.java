/*
 * Animates the image view's zoom linearly about a fixed focal point, reposting itself until the
 * duration has passed.
 */
package com.vellalia.babies.wallpapers.app;

final class ZoomAnimationRunnable implements Runnable {
	final ImageViewTouchBase imageView;
	
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleDelta;
	final float focalX;
	final float focalY;
	
	ZoomAnimationRunnable(final ImageViewTouchBase p_imageView, float p_duration, long p_startTime, float p_startScale, float p_scaleDelta, float p_focalX, float p_focalY) {
		super();
		
		imageView = p_imageView;
		duration = p_duration;
		startTime = p_startTime;
		
		startScale = p_startScale;
		scaleDelta = p_scaleDelta;
		focalX = p_focalX;
		focalY = p_focalY;
	}
	
	@Override
	public final void run() {
		final long now = System.currentTimeMillis();
		final float currentMs = Math.min(duration, now - startTime);
		// scaleDelta is a per-millisecond rate: a start of 1, a delta of 0.005 and a duration of
		// 200 give 1.5 at 100 ms and 2 on the final frame, after which nothing is reposted.
		final float newScale = startScale + scaleDelta * currentMs;
		imageView.zoomTo(newScale, focalX, focalY);
		if (currentMs < duration) {
			imageView.handler.post(this);
		}
	}
}
