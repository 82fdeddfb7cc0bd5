package com.vellalia.babies.wallpapers.app;

/**
 * Marker interface; declares no behaviors.
 */
public interface ViewMarker {
}
