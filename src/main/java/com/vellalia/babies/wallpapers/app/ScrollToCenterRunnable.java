/*
 * Animates a pan of the image view by a fixed offset over 500 ms with ease-out, reposting itself
 * each frame. At the end it corrects any remaining offset from center.
 */
package com.vellalia.babies.wallpapers.app;

import android.graphics.RectF;

final class ScrollToCenterRunnable implements Runnable {
	final ImageViewTouchBase imageView;
	
	final float duration;
	final long startTime;
	final float deltaX;
	final float deltaY;
	float lastX;
	float lastY;
	
	ScrollToCenterRunnable(final ImageViewTouchBase p_imageView, long p_startTime, float p_x, float p_y) {
		super();
		
		imageView = p_imageView;
		duration = 500.0F;
		startTime = p_startTime;
		deltaX = p_x;
		deltaY = p_y;
		lastX = 0f;
		lastY = 0f;
	}
	
	@Override
	public final void run() {
		final long now = System.currentTimeMillis();
		final float currentMs = Math.min(duration, now - startTime);
		
		final float newX = Easing.easeOut(currentMs, deltaX, duration);
		final float newY = Easing.easeOut(currentMs, deltaY, duration);
		
		// Easing yields the total offset so far; panning only the change since the last frame
		// makes the pans add up to that total. For example, offsets of 40 and then 70 pan by 40
		// and then 30.
		imageView.panBy(newX - lastX, newY - lastY);
		
		lastX = newX;
		lastY = newY;
		
		if (currentMs < duration) {
			imageView.handler.post(this);
		}
		else {
			final RectF centerRect = imageView.getCenter();
			if ( (centerRect.left != 0) || (centerRect.top != 0) ) {
				imageView.scrollBy(centerRect.left, centerRect.top);
			}
		}
	}
}
