/*
 * Shows a spinner while two requests run, one for categories with tag "AllCategories" and one for
 * top news with tag "topNews". Listener classes set the matching loaded flags through static
 * setters. A countdown timer runs while the screen is in the foreground and is cancelled when it
 * leaves. proceedToMain stops the spinner, opens MainActivity and finishes this screen.
 * saveCategories stores the categories bundled in the assets under the same cache key MainActivity
 * reads.
 */
package com.telvifen.samsungcatalog.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHTTPManager;
import com.telvifen.samsungcatalog.libs.ProgressWheel;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SplashCategoriesListener;
import unnamed.SplashCountDownTimer;
import unnamed.SplashErrorListener;
import unnamed.SplashTopNewsErrorListener;
import unnamed.SplashTopNewsListener;

public class SplashActivity extends Activity {
	private ProgressWheel progressWheel;
	/**
	 * Both flags start false and change only through the static setters; firstLaunch is read from
	 * preferences in onCreate.
	 */
	private boolean firstLaunch, categoriesLoaded = false,
			topNewsLoaded = false;

	public static void setCategoriesLoaded(SplashActivity splashActivity,
			boolean loaded) {
		splashActivity.categoriesLoaded = loaded;
	}

	public static boolean isFirstLaunch(SplashActivity splashActivity) {
		return splashActivity.firstLaunch;
	}

	public static void setTopNewsLoaded(SplashActivity splashActivity, boolean loaded) {
		splashActivity.topNewsLoaded = loaded;
	}

	public static boolean isCategoriesLoaded(SplashActivity splashActivity) {
		return splashActivity.categoriesLoaded;
	}

	public static boolean isTopNewsLoaded(SplashActivity splashActivity) {
		return splashActivity.topNewsLoaded;
	}

	public static CountDownTimer getSplashTimer(SplashActivity splashActivity) {
		return splashActivity.splashTimer;
	}

	@Override
	protected void onResume() {

		super.onResume();

		// start() on a CountDownTimer begins a full new countdown, so returning from a pause
		// restarts the 4000 ms wait instead of continuing it.
		if (splashTimer != null)
			splashTimer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (splashTimer != null)
			splashTimer.cancel();
	}

	/**
	 * Runs for 4000 ms with a tick every 200 ms, about 20 ticks; as a field initializer it already
	 * exists when onResume runs.
	 */
	private CountDownTimer splashTimer = new SplashCountDownTimer(this,
			4000L, 200L);

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.activity_splash);

		// A boolean resource decides whether rotation is free or locked to portrait.
		if (getResources().getBoolean(R.bool.SUPPORT_ORIENTATION_LANDSCAPE))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);

		SharedPreferences spf = getSharedPreferences(
				"Samsung_Store", Activity.MODE_PRIVATE);

		// Defaults to true when the preference has never been written.
		firstLaunch = spf.getBoolean("isFirstLaunch",
				true);

		loadCategories();

		loadTopNews();
	}

	public static void proceedFrom(SplashActivity splashActivity) {
		splashActivity.proceedToMain();
	}

	private void proceedToMain() {
		progressWheel.stopSpinning();

		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen from the back stack, so back does not return to it.
		finish();
	}

	private void loadCategories() {

		VolleyHTTPManager.getAsJson("categories",
				new SplashCategoriesListener(this), new SplashErrorListener(
						this), "AllCategories", false);
	}

	public static void saveCategoriesFrom(SplashActivity splashActivity) {
		splashActivity.saveCategories();
	}

	// Caches the categories bundled in the assets
	private void saveCategories() {
		try {
			JSONObject response = new JSONObject(
					Utils.loadJSONFromAsset(this));

			// Only an ok response is cached, under the md5 of "categories", the key MainActivity
			// reads at start; a parse error is logged and nothing is written.
			if (response.getString("status").equalsIgnoreCase("ok")) {
				Cache.putPermanentObject(response.toString(),
						Utils.md5("categories"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void loadTopNews() {
		VolleyHTTPManager.getAsJson("top_news",
				new SplashTopNewsListener(this),
				new SplashTopNewsErrorListener(this),
				"topNews", false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels both requests using the tags given in loadTopNews and loadCategories.
		VolleyHTTPManager.cancellRequestByTag("topNews");
		VolleyHTTPManager
				.cancellRequestByTag("AllCategories");
	}
}
