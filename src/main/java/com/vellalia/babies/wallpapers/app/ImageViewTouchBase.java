package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * An ImageView that shows its bitmap fitted to the view, then zoomed and panned through a second
 * matrix.
 */
public class ImageViewTouchBase extends ImageView {
	final Handler handler = new Handler();
	/** Fits the bitmap to the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The zoom and pan on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private Bitmap bitmap = null;
	private BitmapSetRunnable pendingImage = null;
	
	public ImageViewTouchBase(final Context p_context, final AttributeSet p_attrs) {
		super(p_context, p_attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}
	
	/**
	 * Shows the bitmap fitted to the view, through p_matrix where it is given; p_animate fades it
	 * in. Before the view is laid out, the bitmap waits for the layout.
	 */
	final void applyImage(final Bitmap p_bitmap, final Matrix p_matrix, final boolean p_animate) {
		if (getWidth() <= 0) {
			pendingImage = new BitmapSetRunnable(this, new BitmapWrapper(p_bitmap, p_matrix), p_animate);
			return;
		}
		bitmap = p_bitmap;
		setImageBitmap(p_bitmap);
		baseMatrix.setRectToRect(new RectF(0, 0, p_bitmap.getWidth(), p_bitmap.getHeight()),
				                 new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		suppMatrix.reset();
		if (null != p_matrix) {
			suppMatrix.set(p_matrix);
		}
		setImageMatrix(getDisplayMatrix());
		if (p_animate) {
			startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
		}
	}
	
	@Override
	protected void onLayout(final boolean p_changed, final int p_left, final int p_top, final int p_right, final int p_bottom) {
		super.onLayout(p_changed, p_left, p_top, p_right, p_bottom);
		if (null != pendingImage) {
			handler.post(pendingImage);
			pendingImage = null;
		}
	}
	
	private Matrix getDisplayMatrix() {
		final Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(suppMatrix);
		return matrix;
	}
	
	/**
	 * The zoom on top of the fit: 1 shows the whole photo.
	 */
	final float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}
	
	/**
	 * Zooms to the scale about the point, then centres what is smaller than the view.
	 */
	final void zoomTo(final float p_scale, final float p_centerX, final float p_centerY) {
		final float deltaScale = p_scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, p_centerX, p_centerY);
		final RectF center = getCenter();
		panBy(center.left, center.top);
	}
	
	/**
	 * Moves the image by the distances, but no further than where it still covers the view, or
	 * stays centred along a side where it is smaller.
	 */
	final void panBy(final float p_dx, final float p_dy) {
		suppMatrix.postTranslate(p_dx, p_dy);
		final RectF center = getCenter();
		suppMatrix.postTranslate(center.left, center.top);
		setImageMatrix(getDisplayMatrix());
	}
	
	/**
	 * Moves the image by the distances, as far as panBy lets it.
	 */
	final void scrollBy(final float p_x, final float p_y) {
		panBy(p_x, p_y);
	}
	
	/**
	 * Returns, as left and top, the move that centres the image along each side where it is
	 * smaller than the view and, where it is larger, closes a gap at its edges.
	 */
	final RectF getCenter() {
		final RectF rect = getImageRect();
		if (null == rect) {
			return new RectF();
		}
		return new RectF(centerOffset(rect.left, rect.right, getWidth()),
				         centerOffset(rect.top, rect.bottom, getHeight()), 0, 0);
	}
	
	/**
	 * Whether a drag can still pan the image that way: a negative direction asks for its part beyond
	 * the view's left edge, a positive one for its part beyond the right edge. A pager asks this
	 * before it takes a sideways drag, so that it turns the page only where the image cannot move.
	 */
	@Override
	public boolean canScrollHorizontally(final int p_direction) {
		final RectF rect = getImageRect();
		if (null == rect) {
			return false;
		}
		return (p_direction < 0) ? Math.round(rect.left) < 0 : Math.round(rect.right) > getWidth();
	}
	
	/**
	 * Where the image shows in the view, or null before it has one.
	 */
	private RectF getImageRect() {
		if (null == bitmap) {
			return null;
		}
		final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getDisplayMatrix().mapRect(rect);
		return rect;
	}
	
	private static float centerOffset(final float p_start, final float p_end, final int p_viewSize) {
		if (p_end - p_start < p_viewSize) {
			return (p_viewSize - (p_end - p_start)) / 2 - p_start;
		}
		if (p_start > 0) {
			return -p_start;
		}
		if (p_end < p_viewSize) {
			return p_viewSize - p_end;
		}
		return 0;
	}
}
