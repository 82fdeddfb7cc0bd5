/*
 * Decodes one asset path for BitmapCache on a background thread, then, on the main thread, stores
 * the drawable in the cache's map under that path and passes it to the callback. A failed read
 * logs a warning and yields null, so nothing is stored and a later loadDrawable call for the path
 * starts a new task.
 */
package com.vellalia.babies.wallpapers.app;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset off the main thread, then, on the main thread, keeps it in the cache and tells
 * the callback.
 */
final class BitmapLoadTask extends AsyncTask<Object, Object, BitmapDrawable> {
	final BitmapCache cache;
	final String path;
	final BitmapLoadCallback callback;
	
	BitmapLoadTask(final BitmapCache p_cache, final String p_path, final BitmapLoadCallback p_callback) {
		super();
		cache = p_cache;
		path = p_path;
		callback = p_callback;
	}
	
	@Override
	protected final BitmapDrawable doInBackground(final Object... p_params) {
		try {
			final InputStream image = cache.context.getAssets().open(path);
			try {
				return new BitmapDrawable(cache.context.getResources(), ImageDecoder.decodeSampledBitmap(image));
			}
			finally {
				// Closes the stream whether decoding returns or throws; an IOException from close
				// is caught below like a failed read.
				image.close();
			}
		}
		catch (final IOException ioe) {
			Log.w("BitmapLoadTask", "Reading " + path + " failed: " + ioe);
			return null;
		}
	}
	
	@Override
	protected final void onPostExecute(final BitmapDrawable p_drawable) {
		if (null != p_drawable) {
			// Keyed by path, so a second load of the same path replaces the first drawable.
			cache.drawables.put(path, p_drawable);
			callback.onBitmapLoaded(p_drawable);
		}
	}
}
