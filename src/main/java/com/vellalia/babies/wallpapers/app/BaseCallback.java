package com.vellalia.babies.wallpapers.app;

/**
 * A callback that a view or a gesture calls when its event happens.
 */
public interface BaseCallback {
	
	void onCallback();
}
