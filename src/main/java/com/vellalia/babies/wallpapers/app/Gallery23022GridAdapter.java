/*
 * Backs this gallery's thumbnail grid, with the index file array, read once in the constructor,
 * giving both the cell count and each cell's asset path. getView reuses recycled cells, gives each
 * new cell a holder and a square thumbnail, and asks the shared bitmap cache for the image with a
 * callback for the case where the image is not ready.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery23022GridAdapter extends BaseAdapter {

	final Gallery23022 gallery;
	
	private final LayoutInflater inflater;

	int photoIndexArrayId = R.array.Gallery23022_photo_index_files;

	Resources resources;

	String[] indexFiles;

	private Context context;

	private BitmapCache imageLoader = null;

	public Gallery23022GridAdapter(Gallery23022 gallery, Context context) {

		this.gallery = gallery;
		// Resources are read only once the gallery is known.
		this.resources = this.gallery.getResources();
		// getCount and getView both rely on this array, so its length bounds every valid position.
		this.indexFiles = this.resources.getStringArray(this.photoIndexArrayId);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = BitmapCache.getInstance(context);
	}

	@Override
	public final int getCount() {
		return this.indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		View resolvedView = null;

		// A negative position gets no view; the method returns null.
		if (position >= 0) {

			if (view == null) {

				if (this.inflater != null) {

					resolvedView = this.inflater.inflate(
							R.layout.index_grid_entry, parent, false);


					if (resolvedView != null) {

						final Gallery23022ViewHolder holder = new Gallery23022ViewHolder();

						holder.thumbnail = (ImageView) resolvedView
								.findViewById(R.id.thumbnail);

						// Both sides use the gallery's thumbnailSize, so each cell is square.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));

						resolvedView.setTag(holder);
					}
				}

			} else {
				resolvedView = view;
			}

			if (resolvedView != null) {

				Gallery23022ViewHolder holder = (Gallery23022ViewHolder) resolvedView.getTag();

				if ((holder != null) && (holder.thumbnail != null)) {

					// Position 0 gives "Gallery23022/gallery_270476_257169_23022/" plus
					// indexFiles[0].
					String file = "Gallery23022"
							+ "/"
							+ "gallery_270476_257169_23022"
							+ "/"
							+ this.indexFiles[position];

					final ThumbnailLoadCallback callback = new ThumbnailLoadCallback(
							holder.thumbnail, file);

					// The path stays in the tag unless the cache returns a drawable at once; in
					// that case the drawable is shown and the tag is reset to null.
					holder.thumbnail.setTag(file);

					final BitmapDrawable thumbnailDrawable = this.imageLoader.loadDrawable(file,
							callback);

					if (thumbnailDrawable != null) {

						holder.thumbnail.setImageDrawable(thumbnailDrawable);
						holder.thumbnail.setTag(null);
					}
				}

			}

		}

		return resolvedView;
	}

}
