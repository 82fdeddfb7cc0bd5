/*
 * Supplies the swipeable photo pages of the content screen, one PhotoViewerFragment for each entry
 * in the photo files array. Each page gets its title and caption from parallel arrays, plus the
 * screen's visible and showCaption values. FragmentStatePagerAdapter creates and destroys
 * fragments as pages move. A map from position to a weak reference is filled in instantiateItem
 * and cleared in destroyItem, so getFragment can reach a live page without keeping it in memory.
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

/**
 * Class to represent a Gallery23016 Content view pager adapter.
 */
public final class Gallery23016PagerAdapter extends FragmentStatePagerAdapter {

    // Fields
	final Gallery23016_Content content;
    /**
     * Entries are cleared but never removed, so the map grows to one entry per position ever
     * shown. A cleared or collected reference reads as null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

    /**
     * Constructor.
     */
    public Gallery23016PagerAdapter(Gallery23016_Content content, FragmentManager fm) {
        super(fm);
        this.content = content;
    }

    /**
     * Returns the fragment instantiated at the given position, or null if it is gone.
     */
    public final Fragment getFragment(int index) {
    	WeakReference<Fragment> weakReference = fragmentCache.get(index);
    	// Null both for a position never instantiated and for one whose fragment was destroyed or
    	// collected.
    	return weakReference != null ? weakReference.get() : null;
    }
	
    @Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Cleared after the superclass has torn the page down, so getFragment stops returning that
        // page's fragment.
        WeakReference<Fragment> reference = fragmentCache.get(position);
        if (reference != null) {
            reference.clear();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public final int getCount() {
        Resources resources = content.getResources();
        // The files array sets the page count. The titles and captions arrays need at least as
        // many entries, or getItem throws at the highest positions.
        return resources.getStringArray(R.array.Gallery23016_photo_files).length;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
     */
    @Override
    public final Fragment getItem(int index) {
        Resources resources = content.getResources();
        Fragment result = null;
        String photoFileName;
        String photoTitle;
        String photoCaption;
        String photoFile;
        String[] photoFiles;
        String[] photoTitles;
        String[] photoCaptions;

        if (resources != null) {
            photoFiles = resources.getStringArray(R.array.Gallery23016_photo_files);
            photoTitles = resources.getStringArray(R.array.Gallery23016_photo_titles);
            photoCaptions = resources.getStringArray(R.array.Gallery23016_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                photoFileName = photoFiles[index];
                photoTitle = photoTitles[index];
                photoCaption = photoCaptions[index];
                // Pages use the same gallery folder prefix as the grid thumbnails, joined to the
                // full-size file name.
                photoFile = "Gallery23016/gallery_270476_257169_23016/" + photoFileName;
                // The fragment is built with the values that content.visible and
                // content.showCaption hold at this moment.
                result = PhotoViewerFragment.newInstance(photoFile, photoTitle, photoCaption,
                		                        content.visible, content.showCaption);
            }
        }
        // Null only when the content screen gives no resources or an array comes back null.
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentStatePagerAdapter#instantiateItem(android.view.ViewGroup,
     *      int)
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns an existing fragment for the position, or makes one through
        // getItem and restores any state it saved.
        Object result = super.instantiateItem(container, position);
        if (result != null) {
        	// This cast requires every page to be a PhotoViewerFragment, which is all that getItem
        	// builds.
        	PhotoViewerFragment fragment = (PhotoViewerFragment) result;
        	WeakReference<Fragment> weakReference = fragmentCache.get(position);
            if (weakReference != null) {
            	// The old reference is cleared before it is replaced, so any code still holding it
            	// sees null.
            	weakReference.clear();
            }
            fragmentCache.put(position, new WeakReference<Fragment>(fragment));
        }
        return result;
    }
}
