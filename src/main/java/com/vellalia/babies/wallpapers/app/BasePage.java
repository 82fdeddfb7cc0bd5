package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of a screen: its header, whether it is enabled and selectable, and its minimum height.
 */
public abstract class BasePage {
	
	public abstract View createHeaderView(LayoutInflater p_inflater);
	
	protected abstract boolean isEnabled();
	
	public abstract boolean initialize(Activity p_parentActivity, ViewGroup p_parentView, ViewCallback p_callback);
	
	protected abstract boolean isSelectable(View p_page);
	
	protected abstract int getMinHeight();
}
