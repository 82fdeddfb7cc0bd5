package com.vellalia.babies.wallpapers.app;

/**
 * Adds no members to BaseCallback; it gives the callbacks that a page hands to its views their
 * own type.
 */
public interface ViewCallback extends BaseCallback {
}
