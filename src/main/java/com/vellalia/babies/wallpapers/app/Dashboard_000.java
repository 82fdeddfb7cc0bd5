/*
 * Shows the dashboard grid and, while the "accepted_eula" preference is false or missing, a EULA
 * dialog that cannot be cancelled; both of its button listeners are given this activity. A cell
 * click starts the activity at the same index of GALLERIES.
 */
package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The start screen: the EULA until it is accepted, and a grid of the galleries.
 */
public final class Dashboard_000 extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Index i opens the gallery behind dashboard cell i, so this array must keep the order and
	 * length of the title array that DashboardAdapter counts; a click past its end throws.
	 */
	static final Class<?>[] GALLERIES = { Gallery23015.class, Gallery23016.class, Gallery23019.class,
		Gallery23020.class, Gallery23021.class, Gallery23022.class, Gallery43969.class };
	
	int columnWidth = 0;
	int numColumns = 0;
	DashboardAdapter adapter = null;
	
	@Override
	protected final void onCreate(final Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.dashboard);
		adapter = new DashboardAdapter(this);
		
		// The grid gets its columns and its adapter once it is first laid out.
		final GridView gridView = (GridView)findViewById(R.id.gridview);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardGridLayoutListener(this));
		gridView.setOnItemClickListener(this);
		
		// Read on every create, so the dialog shows on each launch until true is stored under this
		// key.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("accepted_eula", false)) {
			new AlertDialog.Builder(this)
				.setTitle(R.string.eula_title)
				.setMessage(R.string.eula_text)
				.setCancelable(false)
				.setPositiveButton(R.string.eula_accept, new EulaAcceptListener(this))
				.setNegativeButton(R.string.eula_decline, new EulaDeclineListener(this))
				.show();
		}
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> p_parent, final View p_view, final int p_position, final long p_id) {
		startActivity(new Intent(this, GALLERIES[p_position]));
	}
}
