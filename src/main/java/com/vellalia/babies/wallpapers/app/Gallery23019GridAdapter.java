/*
 * Supplies the gallery's thumbnail grid, with one cell for each name in the photo index array.
 * Each cell is an inflated layout whose ImageView is sized to the gallery's thumbnailSize. A cell
 * stores its view holder as its tag, so recycled cells skip the lookup. Thumbnails come from the
 * shared BitmapCache: a cached drawable is set at once, and otherwise the cache receives a
 * ThumbnailLoadCallback for that ImageView and asset path.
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

/**
 * Gallery grid adapter.
 */
public final class Gallery23019GridAdapter extends BaseAdapter {

   final Gallery23019 gallery;
   private final LayoutInflater inflater;
   private Context context;
   private BitmapCache imageCache = null;
   
   // Resources
   Resources resources;
   /**
    * Read once in the constructor, so the number of cells and their file names stay fixed for the
    * life of the adapter.
    */
   String[] indexFiles;
   int photoIndexRes = R.array.Gallery23019_photo_index_files;

   /**
    * Constructor.
    */
   public Gallery23019GridAdapter(final Gallery23019 gallery, final Context context) {
      super();
      this.gallery = gallery;
      resources = gallery.getResources();
      indexFiles = resources.getStringArray(photoIndexRes);
      this.context = context;
      inflater = LayoutInflater.from(context);
      // Obtained through getInstance rather than created here, so thumbnails are looked up in a
      // cache shared beyond this adapter.
      imageCache = BitmapCache.getInstance(context);
   }

   /**
    * @return the number of items in the grid adapter.
    */
   @Override
   public final int getCount() {
      // The count comes from the index array alone; positions passed to getView are expected to
      // stay below it.
      return indexFiles.length;
   }

   /**
    * Returns null.
    * 
    * @param position
    *           Not used.
    * @return Null.
    */
   @Override
   public final Object getItem(final int position) {
      // No item objects are held, because each cell is built directly from its position in the
      // index array.
      return null;
   }

   /**
    * Returns the id of the item.
    * 
    * @param position
    *           The position of the item within the adapter's data set whose
    *           row id we want.
    * @return The id of the item at the specified position.
    */
   @Override
   public final long getItemId(final int position) {
      return position;
   }

   @Override
   public final View getView(final int position, final View convertView, final ViewGroup parent) {
      // Holder pattern
      View view = null;
      if (position >= 0) {
         if (convertView == null) {
            if (inflater != null) {
               view = inflater.inflate(R.layout.index_grid_entry, parent, false);
               if (view != null) {
                  final Gallery23019ViewHolder holder = new Gallery23019ViewHolder();
                  holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                  // Sized only when a cell is first inflated; a recycled cell keeps the size it
                  // was given then.
                  holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize,
                       gallery.thumbnailSize));
                  view.setTag(holder);
               }
            }
         } else {
            view = convertView;
         }

         if (view != null) {
            final Gallery23019ViewHolder holder = (Gallery23019ViewHolder) view.getTag();
            if (holder != null) {
               // Thumbnail image
               if (holder.thumbnail != null) {
                  // The asset path joins this gallery's folder to the index name at this position;
                  // a position past the array's end throws.
                  String indexFile = "Gallery23019/gallery_270476_257169_23019/" + indexFiles[position];
                  ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, indexFile);
                  // The path is put on the ImageView before loading, so a recycled view's tag
                  // always names the thumbnail it was last asked to show.
                  holder.thumbnail.setTag(indexFile);
                  BitmapDrawable bitmapDrawable = imageCache.loadDrawable(indexFile, callback);
                  // A non-null result was already cached: it is shown at once and the tag is
                  // cleared to null.
                  if (bitmapDrawable != null) {
                     holder.thumbnail.setImageDrawable(bitmapDrawable);
                     holder.thumbnail.setTag(null);
                  }
               }
            }
         }
      }
      // Null when the position is negative or inflation gave no view.
      return view;
   }
}
