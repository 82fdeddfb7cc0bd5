/*
 * Lists the supported app stores, each with an integer id; detectStore tests the ids in
 * declaration order and returns the first one equal to 0, which with these ids is GOOGLE_PLAY.
 */
package com.vellalia.babies.wallpapers.app;

/**
 * Enumeration of supported Android app stores.
 */
public enum AppStore {
	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);
	
	private final int storeId;
	
	private AppStore(final int p_storeId) {
		storeId = p_storeId;
	}
	
	public static final AppStore detectStore() {
		final AppStore result = (0 == GOOGLE_PLAY.storeId) ? GOOGLE_PLAY :
			                      (0 == AMAZON_APP_STORE.storeId) ? AMAZON_APP_STORE :
			                    	  (0 == SAMSUNG_APP_STORE.storeId) ? SAMSUNG_APP_STORE :
			                    		  GOOGLE_PLAY;
		
		return result;
	}
}
