/*
 * Applies each pinch step by multiplying the view's running scaleFactor, and marks the view as
 * scaling.
 */
package com.vellalia.babies.wallpapers.app;

final class ImageTouchScaleListener implements ScaleListener {
	final ImageViewTouch imageView;
	
	ImageTouchScaleListener(final ImageViewTouch p_imageView) {
		super();
		imageView = p_imageView;
	}
	
	@Override
	public final boolean onScale(float p_scaleFactor, float p_originX, float p_originY) {
		imageView.scaling = true;
		
		// For example, a scaleFactor of 2 and a step of 1.5 give 3, lowered to the maximum zoom if
		// that is smaller; the floor is 0.9.
		final float newScale = imageView.scaleFactor * p_scaleFactor;
		final float limitedScale = Math.min(imageView.getMaxZoom(), Math.max(newScale, 0.9F));
		imageView.zoomTo(limitedScale, p_originX, p_originY);
		imageView.scaleFactor = Math.min(imageView.getMaxZoom(), Math.max(limitedScale, 0.9F));
		imageView.scaleMode = 1;
		imageView.invalidate();
		
		return true;
	}
}
