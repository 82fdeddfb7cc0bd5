package com.vellalia.babies.wallpapers.app;

final class Easing {
	
	/**
	 * Cubic ease-out: the position, at p_time, of a move by p_delta that lasts p_duration. It starts
	 * at 0, moves fastest at first and ends at p_delta.
	 */
	static float easeOut(final float p_time, final float p_delta, final float p_duration) {
		final float t = p_time / p_duration - 1.0F;
		return p_delta * (t * t * t + 1.0F);
	}
}
