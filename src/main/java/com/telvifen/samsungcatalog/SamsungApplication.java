/*
 * Keeps the application object in a static field for getAppContext and sets up shared services
 * when the process starts. onCreate sets up the cache and its favourites, the Volley helper, the
 * Utils context and Parse (with keys from string resources). Activities record themselves as
 * current through setCurrentActivity.
 */
package com.telvifen.samsungcatalog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.parse.Parse;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

public class SamsungApplication extends Application {
	/**
	 * Set only in onCreate, so getAppContext returns null before the application has been created.
	 */
	private static SamsungApplication instance;
	private Activity currentActivity;

	public static Context getAppContext() {
		return instance;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		Cache.initCache(this);
		Cache.initFavoris();
		VolleyHelper.init(this);
		Utils.setContext(this);
		Parse.initialize(this, getString(R.string.parse_application_id),
				getString(R.string.parse_client_key));
	}
}
