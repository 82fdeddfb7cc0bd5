/*
 * Provides a placeholder page that has no header view and reports itself as disabled and
 * unselectable, with a minimum height of zero. Its initialize returns false without touching its
 * arguments.
 */
package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyPage extends BasePage {
	
	@Override
	public final View createHeaderView(LayoutInflater p_inflater) {
		return null;
	}
	
	@Override
	protected final boolean isEnabled() {
		return false;
	}
	
	@Override
	public final boolean initialize(Activity p_parentActivity, ViewGroup p_parentView, ViewCallback p_callback) {
		return false;
	}
	
	@Override
	protected final boolean isSelectable(View p_page) {
		return false;
	}
	
	@Override
	protected final int getMinHeight() {
		return 0;
	}
}
