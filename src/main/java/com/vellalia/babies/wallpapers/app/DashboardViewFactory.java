/*
 * Inflates dashboard item views and stores their title, description and icon views in a holder set
 * as the view's tag. When an item size has been set, it also forces the icon and the selector to
 * that square size. setItemSize must be called before createView for the size to reach new views.
 */
package com.vellalia.babies.wallpapers.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DashboardViewFactory extends ItemViewFactory {
	private int dashboardSize = 0;
	
	public DashboardViewFactory(Context p_context) {
		super(p_context);
	}
	
	@Override
	public final View createView(final ViewGroup p_parent) {
		final View pageView = inflater.inflate(layoutId, p_parent, false);
		if (null != pageView) {
			final ItemViewHolder holder = new ItemViewHolder();
			holder.title = (TextView)pageView.findViewById(titleId);
			holder.description = (TextView)pageView.findViewById(descriptionId);
			holder.icon = (ImageView)pageView.findViewById(iconId);

			// A size of 0 keeps whatever sizes the layout declares.
			if (0 != dashboardSize) {
				if (null != holder.icon) {
					final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dashboardSize, dashboardSize, Gravity.CENTER);
					holder.icon.setLayoutParams(params);
					
					final ImageView selector = (ImageView)pageView.findViewById(R.id.dashboard_selector);
					if (null != selector) {
						final FrameLayout.LayoutParams selectorParams = new FrameLayout.LayoutParams(dashboardSize, dashboardSize, Gravity.CENTER);
						selector.setLayoutParams(selectorParams);
					}
				}
				else {
					// Without an icon, the same selector id is cast to LinearLayout instead, so a
					// layout that lacks the icon must use that type for the selector.
					final LinearLayout selector = (LinearLayout)pageView.findViewById(R.id.dashboard_selector);
					if (null != selector) {
						final LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(dashboardSize, dashboardSize, 17.0f);
						selector.setLayoutParams(selectorParams);
					}
				}
			}

			pageView.setTag(holder);
		}
		
		return pageView;
	}

	public final void setItemSize(int p_size) {
		dashboardSize = p_size;
	}
}
