/*
 * Supplies the photo pager with one viewer fragment per entry of the photo file resource array. It
 * keeps a weak reference to each live fragment by position, so the content activity can reach it
 * through getCachedFragment. instantiateItem records the reference and destroyItem clears it; the
 * reference never keeps a fragment alive on its own.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery43969_Content content;
	
	/**
	 * Entries stay in the map after being cleared, so a looked-up reference can be present yet
	 * return null.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
	
	public PhotoPagerAdapter(final Gallery43969_Content p_content, final FragmentManager p_fragmentManager) {
		super(p_fragmentManager);
		content = p_content;
	}
	
	public final Fragment getCachedFragment(int p_position) {
		final WeakReference<Fragment> fragRef = fragmentRefs.get(p_position);
		final Fragment result = (null == fragRef) ? null : fragRef.get();
		
		return result;
	}
	
	@Override
	public final void destroyItem(ViewGroup p_container, int p_position, Object p_object) {
		super.destroyItem(p_container, p_position, p_object);
		
		final WeakReference<Fragment> fragRef = fragmentRefs.get(p_position);
		if (null != fragRef) {
			fragRef.clear();
		}
	}
	
	@Override
	public final int getCount() {
		// The array is read from resources on each call rather than cached.
		final Resources resources = content.getResources();
		final String[] photoFiles = resources.getStringArray(R.array.Gallery43969_photo_files);
		return photoFiles.length;
	}
	
	@Override
	public final Fragment getItem(final int p_position) {
		PhotoViewerFragment result = null;
		
		final Resources resources = content.getResources();
		if (null != resources) {
			final String[] photoFiles = resources.getStringArray(R.array.Gallery43969_photo_files);
			final String[] titleArray = resources.getStringArray(R.array.Gallery43969_photo_titles);
			final String[] captionArray = resources.getStringArray(R.array.Gallery43969_photo_captions);
			if ( (null != photoFiles) && (null != titleArray) && (null != captionArray) ) {
				// The title and caption arrays are indexed in parallel with the file array, so
				// each needs at least as many entries as there are photos.
				final String photoFileStr = photoFiles[p_position];
				final String photoTitleStr = titleArray[p_position];
				final String photoCaptionStr = captionArray[p_position];
				
				// The visibility flags are read from the activity at the moment the fragment is
				// created.
				final boolean hasCaption = content.captionVisible;
				final boolean hasTitle = content.titleVisible;
				
				final String relativePathStr = "Gallery43969/gallery_270476_257169_43969/" + photoFileStr;
				
				result = PhotoViewerFragment.newInstance(relativePathStr, photoTitleStr, photoCaptionStr, hasCaption, hasTitle);
			}
		}
		
		return result;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup p_container, int p_position) {
		final Object object = super.instantiateItem(p_container, p_position);
		
		if (null != object) {
			// The cast relies on getItem producing only PhotoViewerFragment instances.
			final PhotoViewerFragment fragment = (PhotoViewerFragment)object;
			WeakReference<Fragment> fragRef = fragmentRefs.get(p_position);
			if (null != fragRef) {
				fragRef.clear();
			}
			
			fragRef = new WeakReference<Fragment>(fragment);
			fragmentRefs.put(p_position, fragRef);
		}
		
		return object;
	}
}
