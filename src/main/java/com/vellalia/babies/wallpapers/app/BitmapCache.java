package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one cache of images from its assets, by asset path.
 */
public final class BitmapCache {
	private static BitmapCache instance = null;
	
	final Context context;
	final Map<String, BitmapDrawable> drawables = new HashMap<String, BitmapDrawable>();
	
	private BitmapCache(final Context p_context) {
		super();
		context = p_context;
	}
	
	public static synchronized BitmapCache getInstance(final Context p_context) {
		if (null == instance) {
			instance = new BitmapCache(p_context.getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * Returns the image held for the path, or else null, and then loads it off the main thread;
	 * the callback hears of it when it is loaded.
	 */
	public final BitmapDrawable loadDrawable(final String p_path, final BitmapLoadCallback p_callback) {
		final BitmapDrawable drawable = drawables.get(p_path);
		if (null == drawable) {
			new BitmapLoadTask(this, p_path, p_callback).execute();
		}
		return drawable;
	}
}
