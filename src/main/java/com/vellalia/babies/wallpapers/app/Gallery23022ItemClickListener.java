/*
 * Starts the content screen for the tapped grid cell, resolving its activity class by name and
 * passing the position as "index_position".
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery23022ItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	private final Gallery23022 gallery;

	Gallery23022ItemClickListener(Gallery23022 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView adapter, View view, int position,
			long rowid) {

		try {

			Class contentClass = Class
					.forName("com.vellalia.babies.wallpapers.app.Gallery23022_Content");

			Intent intent = new Intent(this.gallery, contentClass);
			// If the content screen is already in the task, CLEAR_TOP closes the activities above
			// it rather than adding another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);

			this.gallery.startActivity(intent);

		} catch (ClassNotFoundException e) {

		}

	}

}
