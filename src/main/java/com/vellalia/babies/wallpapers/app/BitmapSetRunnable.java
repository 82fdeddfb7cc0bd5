/*
 * Bundles a wrapped bitmap, its matrix and an animate flag, so that run, whenever it is called,
 * applies all three to the image view in one call.
 */
package com.vellalia.babies.wallpapers.app;

final class BitmapSetRunnable implements Runnable {
	final ImageViewTouchBase imageView;
	final BitmapWrapper bitmap;
	final boolean animate;
	
	BitmapSetRunnable(final ImageViewTouchBase p_imageView, final BitmapWrapper p_bitmap, final boolean p_animate) {
		super();
		
		imageView = p_imageView;
		bitmap = p_bitmap;
		animate = p_animate;
	}
	
	@Override
	public final void run() {
		imageView.applyImage(bitmap.bitmap, bitmap.getMatrix(), animate);
	}
}
