package com.vellalia.babies.wallpapers.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;

final class ActionBarHelper {
	
	/**
	 * Returns the intent of the activity's parent as the manifest declares it, or null where it
	 * declares none.
	 */
	static Intent getParentIntent(final Activity p_activity) {
		return NavUtils.getParentActivityIntent(p_activity);
	}
}
