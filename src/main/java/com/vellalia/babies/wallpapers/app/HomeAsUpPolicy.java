/*
 * Decides once whether an activity uses home-as-up and caches that answer; later calls ignore
 * their arguments.
 */
package com.vellalia.babies.wallpapers.app;

import android.app.Activity;

public final class HomeAsUpPolicy {

	private boolean initialized = false;
	private boolean useHomeAsUp = false;

	public final boolean shouldUseHomeAsUp(Activity activity, String layout) {

		if (!(this.initialized)) {

			// True unless layout is "none" and there is no parent intent. A null layout counts as
			// not "none", so it gives true.
			this.useHomeAsUp = (!("none".equals(layout))
					|| (ActionBarHelper.getParentIntent(activity) != null));

			this.initialized = true;

		}

		return this.useHomeAsUp;

	}

}
