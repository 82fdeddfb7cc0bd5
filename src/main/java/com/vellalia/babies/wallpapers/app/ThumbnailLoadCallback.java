/*
 * Delivers an asynchronously loaded thumbnail to its image view only if the view still carries the
 * path it was requested for, then clears the tag.
 */
package com.vellalia.babies.wallpapers.app;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailLoadCallback implements BitmapLoadCallback {
	private final SoftReference<ImageView> viewRef;
	private final String expectedTag;
	
	public ThumbnailLoadCallback(final ImageView p_view, final String p_expectedTag) {
		super();
		// A soft reference, so the callback alone does not keep the view from being reclaimed
		// under memory pressure.
		viewRef = new SoftReference<ImageView>(p_view);
		expectedTag = p_expectedTag;
	}
	
	@Override
	public final void onBitmapLoaded(final BitmapDrawable p_image) {
		final ImageView imageView = viewRef.get();
		
		if (null != imageView) {
			final Object tag = imageView.getTag();
			if ( (null != tag) && (tag instanceof String) ) {
				final String checkTag = (String)tag;
				// The comparison ignores case; a null tag, as set after a direct cache hit, skips
				// the update.
				final boolean tagsMatch = (null != checkTag) ? checkTag.equalsIgnoreCase(expectedTag)
						                                         : true;
				if (tagsMatch) {
					imageView.setImageDrawable(p_image);
					imageView.setTag(null);
				}
			}
		}
	}
}
