/*
 * A MultiTouchDetector calls this on each two-pointer move. Returning true makes that move the
 * previous event for the next call.
 */
package com.vellalia.babies.wallpapers.app;

public interface ScaleGestureListener {
	
    boolean onScale(MultiTouchDetector multiTouchGestureDetector);

}
