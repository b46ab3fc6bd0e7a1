/*
 * Shared behaviour of the app's activities, with a menu that is rebuilt whenever it is
 * invalidated. Each resume records the activity as the application's current one. startProgress
 * and stopProgress flip a flag and invalidate the menu, so the next onCreateOptionsMenu adds or
 * leaves out a progress item beside the search field. The settings item and the two page items
 * open other activities, the pages through WebViewActivity with a "url" extra.
 */
package com.telvifen.samsungcatalog.activities;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.SamsungApplication;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SearchQueryListener;
import unnamed.SearchViewFocusListener;

/**
 * Base of the app's screens: the action bar's search, settings and social links, the progress
 * indicator, analytics events and the cached categories.
 */
public class BaseActivity extends ActionBarActivity {
	/**
	 * Consecutive ids from Menu.FIRST, one per item, so onOptionsItemSelected can tell the items
	 * apart by id alone.
	 */
	private static final int MENU_SEARCH = Menu.FIRST;
	private static final int MENU_PROGRESS = Menu.FIRST + 1;
	private static final int MENU_SETTINGS = Menu.FIRST + 2;
	private static final int MENU_FACEBOOK = Menu.FIRST + 3;
	private static final int MENU_TWITTER = Menu.FIRST + 4;

	/**
	 * Read only by onCreateOptionsMenu, so a change shows only once the menu is invalidated and
	 * built again.
	 */
	private boolean inProgress = false;

	@Override
	protected void onResume() {
		// Set on every resume, so after a switch of screens the application points at the activity
		// now in front.
		super.onResume();
		((SamsungApplication) getApplication()).setCurrentActivity(this);
	}

	/**
	 * A new list on every call, parsed from the cached categories, so that a caller may change it.
	 */
	protected ArrayList<Category> getCategories() {
		ArrayList<Category> categories = new ArrayList<Category>();
		// The cache holds a JSON string of the form {"categories": [ ... ]} under the key
		// Utils.md5("categories"). A missing entry, a failed cast or bad JSON ends in the catch,
		// and the categories added so far are returned, possibly none.
		try {
			JSONArray categoryArray = new JSONObject((String) Cache
					.getPermanentObject(Utils.md5("categories")))
					.getJSONArray("categories");
			// Each element is turned back into a string and parsed by Gson into a Category. An
			// error midway keeps the ones already added.
			for (int i = 0; i < categoryArray.length(); i++) {
				categories.add(Utils.getGson().fromJson(
						categoryArray.getJSONObject(i).toString(), Category.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return categories;
	}

	public void startProgress() {
		inProgress = true;
		// Invalidating makes the menu rebuild through onCreateOptionsMenu, which is where
		// inProgress is read.
		supportInvalidateOptionsMenu();
	}

	public void stopProgress() {
		inProgress = false;
		supportInvalidateOptionsMenu();
	}

	protected void sendEvent(String category, String action, String label) {
		// The event is sent with a null value, only category, action and label.
		EasyTracker.getInstance(this).send(
				MapBuilder.createEvent(category, action, label, null).build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The action bar's themed context gives the search field the bar's styling rather than the
		// activity's.
		SearchView searchView = new SearchView(getSupportActionBar()
				.getThemedContext());
		searchView.setOnQueryTextListener(new SearchQueryListener(this,
				searchView));
		searchView.setOnQueryTextFocusChangeListener(new SearchViewFocusListener(
				this, searchView));
		MenuItem search = menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE,
				R.string.title_search).setIcon(R.drawable.search);
		// Always shown as an icon that collapses its action view, so the search field expands only
		// when the item is tapped.
		MenuItemCompat.setShowAsAction(search,
				MenuItemCompat.SHOW_AS_ACTION_ALWAYS
						| MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		MenuItemCompat.setActionView(search, searchView);

		// The progress item exists only while inProgress is set, shown as a default ProgressBar in
		// the bar.
		if (inProgress) {
			MenuItem progress = menu.add(Menu.NONE, MENU_PROGRESS, Menu.NONE,
					R.string.loading);
			MenuItemCompat.setShowAsAction(progress,
					MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
			MenuItemCompat.setActionView(progress, new ProgressBar(this));
		}

		menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.title_settings);
		menu.add(Menu.NONE, MENU_FACEBOOK, Menu.NONE, R.string.title_facebook);
		menu.add(Menu.NONE, MENU_TWITTER, Menu.NONE, R.string.title_twitter);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Search and progress are not handled here; they, like any item a subclass adds, fall
		// through to the superclass.
		switch (item.getItemId()) {
		case MENU_SETTINGS:
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		case MENU_FACEBOOK:
			openPage(Utils.FACEBOOK_URL);
			return true;
		case MENU_TWITTER:
			openPage(Utils.TWITTER_URL);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void openPage(String url) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}
}
