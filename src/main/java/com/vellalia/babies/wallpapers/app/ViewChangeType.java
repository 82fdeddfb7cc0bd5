/*
 * Enumerates five kinds of view change: center, move, zoom, layout and reset.
 */
package com.vellalia.babies.wallpapers.app;

public enum ViewChangeType {
	Center,
	Move,
	Zoom,
	Layout,
	Reset
}
