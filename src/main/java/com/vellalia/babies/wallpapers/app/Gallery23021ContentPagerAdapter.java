/*
 * Supplies a view pager with one photo-viewer fragment per entry in this gallery's photo file
 * array, each built from the same position in the file, title and caption arrays. When the pager
 * instantiates a page, the adapter keeps a weak reference to its fragment under that position for
 * getFragment, and destroyItem clears it.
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

public final class Gallery23021ContentPagerAdapter extends
		FragmentStatePagerAdapter {

	/**
	 * The weak values never keep a destroyed page alive. Entries are not removed; a destroyed
	 * position keeps a cleared reference until it is instantiated again.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
	final Gallery23021_Content content;

	public Gallery23021ContentPagerAdapter(Gallery23021_Content content,
			FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	/**
	 * Returns null for a position that was never instantiated, has been destroyed, or whose
	 * fragment was collected.
	 */
	public final Fragment getFragment(int position) {

		Fragment f = null;
		final WeakReference<Fragment> fragmentWeakRef = this.fragmentRefs.get(position);

		if (fragmentWeakRef != null) {
			f = fragmentWeakRef.get();
		}

		return f;

	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {

		super.destroyItem(container, position, object);

		final WeakReference<Fragment> fragmentWeakRef = this.fragmentRefs.get(position);

		if (fragmentWeakRef != null) {
			fragmentWeakRef.clear();
		}

	}

	@Override
	public final int getCount() {
		Resources resources = this.content.getResources();
		// Read fresh on every call, so the count tracks the length of the file array.
		return resources.getStringArray(R.array.Gallery23021_photo_files).length;
	}

	@Override
	public final Fragment getItem(final int position) {
		PhotoViewerFragment photoViewer = null;
		Resources resources = this.content.getResources();

		if (resources != null) {
			String[] photoFiles = resources
					.getStringArray(R.array.Gallery23021_photo_files);
			String[] photoTitles = resources
					.getStringArray(R.array.Gallery23021_photo_titles);
			String[] photoCaptions = resources
					.getStringArray(R.array.Gallery23021_photo_captions);

			if ((photoFiles != null) && (photoTitles != null)
					&& (photoCaptions != null)) {
				// The title and caption arrays share this position, so they must be at least as
				// long as the file array. Position 2 becomes
				// "Gallery23021/gallery_270476_257169_23021/" plus photoFiles[2].
				String imageFile = "Gallery23021"
						+ "/gallery_270476_257169_23021/"
						+ photoFiles[position];

				String titleText = photoTitles[position];

				String captionText = photoCaptions[position];

				photoViewer = PhotoViewerFragment.newInstance(imageFile,
						titleText, captionText, this.content.visible,
						this.content.viewerMode);
			}
		}

		return photoViewer;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {

		Object obj = super.instantiateItem(container, position);

		if (obj != null) {

			final PhotoViewerFragment f = (PhotoViewerFragment) obj;
			final WeakReference<Fragment> fragmentRef = this.fragmentRefs.get(position);
			
			if (fragmentRef != null) {
				fragmentRef.clear();
			}

			this.fragmentRefs.put(position, new WeakReference<Fragment>(f));

		}

		return obj;
	}

}
