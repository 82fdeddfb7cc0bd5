/*
 * Builds the dashboard grid's cells from three parallel resource arrays (titles, descriptions and
 * icons), read once in the constructor and indexed by position. The title array's length alone
 * sets the cell count, so the other two arrays must be at least as long or getView fails at the
 * last positions. Cell views come from DashboardViewFactory, which this adapter sets up with the
 * item layout and the ids of its three child views. Each view carries an ItemViewHolder tag that
 * getView fills.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One dashboard cell per gallery: its title, description and icon, in the order of
 * Dashboard_000.GALLERIES.
 */
final class DashboardAdapter extends BaseAdapter {
	private final DashboardViewFactory viewFactory;
	private final String[] titles;
	private final String[] descriptions;
	private final TypedArray icons;
	
	DashboardAdapter(final Context p_context) {
		super();
		final Resources resources = p_context.getResources();
		titles = resources.getStringArray(R.array.dashboard_titles);
		descriptions = resources.getStringArray(R.array.dashboard_descriptions);
		icons = resources.obtainTypedArray(R.array.dashboard_icons);
		viewFactory = new DashboardViewFactory(p_context);
		viewFactory.layoutId = R.layout.dashboard_item;
		viewFactory.titleId = R.id.dashboard_title;
		viewFactory.descriptionId = R.id.dashboard_description;
		viewFactory.iconId = R.id.dashboard_icon;
	}
	
	/**
	 * Sizes the cells made after this call.
	 */
	final void setColumnWidth(final int p_width) {
		viewFactory.setItemSize(p_width);
	}
	
	@Override
	public final int getCount() {
		return titles.length;
	}
	
	@Override
	public final Object getItem(final int p_position) {
		return titles[p_position];
	}
	
	@Override
	public final long getItemId(final int p_position) {
		return p_position;
	}
	
	@Override
	public final View getView(final int p_position, final View p_convertView, final ViewGroup p_parent) {
		// A recycled view already carries its holder tag, so only a missing view goes through the
		// factory.
		final View view = (null == p_convertView) ? viewFactory.createView(p_parent) : p_convertView;
		final ItemViewHolder holder = (ItemViewHolder)view.getTag();
		holder.title.setText(titles[p_position]);
		holder.description.setText(descriptions[p_position]);
		holder.icon.setImageDrawable(icons.getDrawable(p_position));
		return view;
	}
}
