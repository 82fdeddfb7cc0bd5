package com.vellalia.babies.wallpapers.app;

/**
 * Told of each step of a pinch: the factor since the last step and the pinch's focus.
 */
public interface ScaleListener {
	
	boolean onScale(float p_scaleFactor, float p_originX, float p_originY);
}
