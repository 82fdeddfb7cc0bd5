package com.vellalia.babies.wallpapers.app;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with the matrix to show it through, kept until the view can show it.
 */
final class BitmapWrapper {
	final Bitmap bitmap;
	private final Matrix matrix;
	
	BitmapWrapper(final Bitmap p_bitmap, final Matrix p_matrix) {
		super();
		bitmap = p_bitmap;
		matrix = p_matrix;
	}
	
	final Matrix getMatrix() {
		return matrix;
	}
}
