/*
 * Adds no methods and serves only as a distinct subtype of BaseCallback.
 */
package com.vellalia.babies.wallpapers.app;

public interface WallpaperCallback extends BaseCallback {
}
