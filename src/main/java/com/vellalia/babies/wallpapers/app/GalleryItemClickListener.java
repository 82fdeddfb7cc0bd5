/*
 * Opens the gallery's content activity at the tapped grid position.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery43969 gallery;
	
	GalleryItemClickListener(Gallery43969 p_gallery) {
		super();
		gallery = p_gallery;
	}
	
	@Override
	public final void onItemClick (final AdapterView p_parent, final View p_view, final int p_position, final long p_id) {
		try {
			// The class is resolved by name at run time; if it cannot be found, the tap is
			// silently ignored.
			final Class<?> contentClass = Class.forName("com.vellalia.babies.wallpapers.app." + "Gallery43969" + "_Content");
			final Intent startContent = new Intent(gallery, contentClass);
			// CLEAR_TOP reuses a content activity already in the task, closing those above it,
			// instead of stacking another one.
			startContent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The tapped position travels under the key index_position.
			startContent.putExtra("index_position", p_position);
			
			gallery.startActivity(startContent);
		}
		catch (ClassNotFoundException cnfe) {
		}
	}
}
