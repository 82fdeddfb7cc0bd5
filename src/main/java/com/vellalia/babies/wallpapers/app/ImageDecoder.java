/*
 * Decodes an image stream into a bitmap downsampled so that neither side exceeds 1024 pixels or
 * the known maximum texture size, whichever is smaller. It uses a bounds-only pass followed by a
 * real decode of the same stream.
 */
package com.vellalia.babies.wallpapers.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder {
	static int maxTextureWidth = 0;
	static int maxTextureHeight = 0;
	
	private static int calculateSampleSize(final BitmapFactory.Options p_opts,
			                                 final int p_reqWidth,
			                                 final int p_reqHeight) {
		// Raw height and width of image
		final int imgHeight = p_opts.outHeight;
		final int imgWidth = p_opts.outWidth;

		final int maxTexWidth = (maxTextureWidth > 0) ? maxTextureWidth : 1024;
		final int maxTexHeight = (maxTextureHeight > 0) ? maxTextureHeight : 1024;
		
		final int targetWidth = (p_reqWidth > maxTexWidth) ? maxTexWidth : p_reqWidth;
		final int targetHeight = (p_reqHeight > maxTexHeight) ? maxTexHeight : p_reqHeight;
		
		int sampleSize = 1;
		
		// Doubles the sample size until both scaled sides fit. For example, 3000x2000 into
		// 1024x1024 gives widths of 3000, 1500 and then 750 with a height of 500, so the result is
		// 4.
		while ( ((imgHeight / sampleSize) > targetHeight) || 
				    ((imgWidth / sampleSize) > targetWidth) ) {
			sampleSize *= 2;
		}
		
		return sampleSize;
	}

	public static Bitmap decodeSampledBitmap(final InputStream p_image) {
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(p_image, null, opts);

		// Calculate inSampleSize
		opts.inSampleSize = calculateSampleSize(opts, 1024, 1024);

		opts.inJustDecodeBounds = false;

		try {
			// The bounds pass consumed the stream, so it is rewound here; if the reset fails, the
			// second decode reads from wherever the stream stopped.
			p_image.reset();
		}
		catch (final IOException ioe) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + ioe);
		}
		
		return BitmapFactory.decodeStream(p_image, null, opts);
	}
}
