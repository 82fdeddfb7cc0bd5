package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the cell views of an item grid from the layout and view ids that its user sets.
 */
public abstract class ItemViewFactory {
	protected final LayoutInflater inflater;
	protected int layoutId = 0;
	protected int titleId = 0;
	protected int descriptionId = 0;
	protected int iconId = 0;
	
	public ItemViewFactory(final Context p_context) {
		super();
		inflater = LayoutInflater.from(p_context);
	}
	
	/**
	 * Returns a new cell whose tag is its ItemViewHolder.
	 */
	public abstract View createView(ViewGroup p_parent);
}
