package com.vellalia.babies.wallpapers.app;

final class ZoomAnimationRunnable implements Runnable {
	final ImageViewTouchBase imageView;
	
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleDelta;
	final float focalX;
	final float focalY;
	
	ZoomAnimationRunnable(final ImageViewTouchBase p_imageView, float p_duration, long really, float p_targetZoom, float p_focalX, float p_focalY, float p_finalY) {
		super();
		
		imageView = p_imageView;
		duration = p_duration;
		startTime = really;
		
		startScale = p_targetZoom;
		scaleDelta = p_focalX;
		focalX = p_focalY;
		focalY = p_finalY;
	}
	
	@Override
	public final void run() {
		final long now = System.currentTimeMillis();
		final float currentMs = Math.min(duration, now - startTime);
		// Scale grows linearly in elapsed milliseconds. Example: start 1, delta 0.005, duration
		// 200 ends at 2.
		final float newScale = startScale + scaleDelta * currentMs;
		imageView.zoomTo(newScale, focalX, focalY);
		// Reposts itself until the duration has elapsed.
		if (currentMs < duration) {
			imageView.handler.post(this);
		}
	}
}
