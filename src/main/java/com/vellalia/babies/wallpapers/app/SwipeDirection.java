/*
 * Names a swipe's horizontal direction, with NONE meaning no swipe.
 */
package com.vellalia.babies.wallpapers.app;

enum SwipeDirection {
	NONE,
	LEFT,
	RIGHT
}
