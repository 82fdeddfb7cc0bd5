package com.vellalia.babies.wallpapers.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a content screen: the photo, which zooms and pans, with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
	private TextView title = null;
	private TextView caption = null;
	
	/**
	 * The arguments are kept in the fragment's arguments, so that the pager can make it again.
	 * Title and caption show while p_visible is true; p_withCaption says whether the caption shows
	 * with the title.
	 */
	public static PhotoViewerFragment newInstance(final String p_path, final String p_title, final String p_caption,
			                                      final boolean p_visible, final boolean p_withCaption) {
		final Bundle args = new Bundle();
		args.putString("path", p_path);
		args.putString("title", p_title);
		args.putString("caption", p_caption);
		args.putBoolean("visible", p_visible);
		args.putBoolean("with_caption", p_withCaption);
		
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public final View onCreateView(final LayoutInflater p_inflater, final ViewGroup p_container, final Bundle p_savedInstanceState) {
		final Bundle args = getArguments();
		final View view = p_inflater.inflate(R.layout.photo_viewer, p_container, false);
		
		final ImageViewTouch photo = (ImageViewTouch)view.findViewById(R.id.photo);
		try {
			final InputStream image = getActivity().getAssets().open(args.getString("path"));
			try {
				photo.applyImage(ImageDecoder.decodeSampledBitmap(image), null, true);
			}
			finally {
				image.close();
			}
		}
		catch (final IOException ioe) {
			Log.w("PhotoViewerFragment", "Reading " + args.getString("path") + " failed: " + ioe);
		}
		photo.setOnClickListener(this);
		
		title = (TextView)view.findViewById(R.id.photo_title);
		title.setText(args.getString("title"));
		caption = (TextView)view.findViewById(R.id.photo_caption);
		caption.setText(args.getString("caption"));
		showText(args.getBoolean("visible"));
		
		return view;
	}
	
	/**
	 * Shows or hides the title and, where the page shows it, the caption.
	 */
	final void showText(final boolean p_visible) {
		title.setVisibility(p_visible ? View.VISIBLE : View.GONE);
		caption.setVisibility((p_visible && getArguments().getBoolean("with_caption")) ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public final void onClick(final View p_view) {
		((GalleryContentActivity)getActivity()).onPhotoClick();
	}
}
