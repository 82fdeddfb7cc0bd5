/*
 * Backs the gallery's thumbnail grid, with one cell per entry of the index file resource array.
 * Each cell is a square image of the gallery's thumbnail size whose bitmap comes from the shared
 * bitmap cache. getView recycles cells through a holder tag and marks each image with the path
 * being loaded, so that a callback arriving after the cell was reused for another path is ignored.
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

public final class IndexGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private BitmapCache thumbnailCache = null;

    int indexFilesResId = R.array.Gallery43969_photo_index_files;
    Resources resources;
    String[] indexFiles;
    private Context context;
    
    final Gallery43969 gallery;

    public IndexGridAdapter(final Gallery43969 p_gallery, final Context p_context) {
        super();
        gallery = p_gallery;
        resources = gallery.getResources();
        indexFiles = resources.getStringArray(indexFilesResId);
        context = p_context;
        inflater = LayoutInflater.from(context);
        thumbnailCache = BitmapCache.getInstance(context);
    }

    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(final int p_position) {
        // No item objects are exposed; the id is simply the position.
        return null;
    }

    @Override
    public final long getItemId(final int p_position) {
        return p_position;
    }

    @Override
    public final View getView(final int p_position, final View p_convertView, final ViewGroup p_parent) {
        View result = null;
        // Negative positions yield a null view.
        if (0 <= p_position) {
            View inflatedView = p_convertView;
            if (null == inflatedView) {
                if (null != inflater) {
                    inflatedView = inflater.inflate(R.layout.index_grid_entry, p_parent, false);

                    if (null != inflatedView) {
                        final ThumbnailHolder holder = new ThumbnailHolder();
                        holder.thumbnail = (ImageView)inflatedView.findViewById(R.id.thumbnail);

                        // The size is fixed once, at inflation; recycled cells keep it.
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize);
                        holder.thumbnail.setLayoutParams(params);

                        inflatedView.setTag(holder);
                    }
                }
            }
            result = inflatedView;

            if (null != result) {
                final ThumbnailHolder holder = (ThumbnailHolder)result.getTag();
                if ( (null != holder) && (null != holder.thumbnail) ) {
                    final String relativeIndexFile = "Gallery43969/gallery_270476_257169_43969/" + indexFiles[p_position];
                    
                    final ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, relativeIndexFile);
                    // Tagging before the load lets ThumbnailLoadCallback compare the tag with its
                    // path and drop results for cells reused in the meantime.
                    holder.thumbnail.setTag(relativeIndexFile);
                    final BitmapDrawable drawable = thumbnailCache.loadDrawable(relativeIndexFile, callback);
                    // A non-null return is a cache hit and is applied at once; clearing the tag
                    // makes any pending callback for this image skip it.
                    if (null != drawable) {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }

        return result;
    }
}
