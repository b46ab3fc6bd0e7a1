/*
 * Builds the home screen from JSON strings kept in the permanent cache: a paged header of top news
 * above a category list, and a side drawer of parsed categories followed by fixed entries.
 * onCreate reads both cached strings and parses top news first, so the header joins the list
 * before any adapter is set. It then fills the drawer, sets up the action bar and drawer toggle,
 * and handles the launching intent as a possible push message. Static accessors expose the drawer
 * adapter, the category list, the home index and several private actions to listener classes in
 * another package. The shortcut tiles are wired again on every resume.
 */
package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.libs.viewpagerindicator.CirclePageIndicator;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.TopNews;
import com.telvifen.samsungcatalog.ui.adapters.DrawerAdapter;
import com.telvifen.samsungcatalog.ui.adapters.HomeAdapter;
import com.telvifen.samsungcatalog.ui.adapters.TopNewsAdapter;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CancelDialogListener;
import unnamed.DismissDialogListener;
import unnamed.IntentDialogListener;
import unnamed.MainDrawerToggle;
import unnamed.MainMenuItemClickListener;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so every instance shares it and it outlives the activity; it is replaced only when
	 * loadCategories parses an ok response, otherwise the earlier adapter stays.
	 */
	private static DrawerAdapter drawerAdapter;
	private ArrayList<TopNews> topNews;

	/**
	 * Overwritten in onCreate with the raw cached responses; each must hold an object whose status
	 * is "ok" before anything is shown from it.
	 */
	private String categoriesJson = "", topNewsJson = "";
	private JazzyViewPager topNewsPager;

	/**
	 * drawerCategories is rebuilt from the cached JSON for the drawer, while categories comes from
	 * getCategories and backs the home list.
	 */
	private ArrayList<Category> drawerCategories, categories;
	private ListView drawerListView, categoryListView;
	/**
	 * Index of the home entry inside drawerCategories; it shifts with the number of parsed
	 * categories.
	 */
	private int homePosition;
	private View headerView;
	private Bundle intentExtras;
	private CirclePageIndicator pageIndicator;

	private HomeAdapter homeAdapter;

	private ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;

	public static DrawerAdapter getDrawerAdapter() {
		return drawerAdapter;
	}

	public static ArrayList getCategoryList(MainActivity mainActivity) {
		return mainActivity.categories;
	}

	public static int getHomePosition(MainActivity mainActivity) {
		return mainActivity.homePosition;
	}

	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Inflated without a parent so it can later be passed to addHeaderView; its pager and
		// indicator are looked up inside it, not in the activity layout.
		headerView = getLayoutInflater().inflate(R.layout.main_header, null,
				false);

		pageIndicator = (CirclePageIndicator) headerView
				.findViewById(R.id.header_page_indicator);
		topNewsPager = (JazzyViewPager) headerView
				.findViewById(R.id.topNewsPager);
		drawerListView = (ListView) findViewById(R.id.drawerListView);
		categoryListView = (ListView) findViewById(R.id.categoriesListView);

		startProgress();

		// The categories key is the same md5 key that SplashActivity.saveCategories writes to.
		categoriesJson = (String) Cache.getPermanentObject(Utils
				.md5("categories"));
		topNewsJson = (String) Cache.getPermanentObject(Utils
				.md5("top_news"));

		categories = getCategories();

		// Top news must load before categories because it adds the header view to
		// categoryListView, and ListView on older platforms rejects addHeaderView once an adapter
		// is set.
		loadTopNews(topNewsJson);

		loadCategories(categoriesJson);

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#0c5eb0")));

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

		// The toggle's indicator is synced later in onPostCreate, after any saved drawer state is
		// restored.
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout,
				R.drawable.drawer, R.string.drawer_open, R.string.drawer_open);

		drawerToggle.setDrawerIndicatorEnabled(true);

		drawerLayout.setDrawerListener(drawerToggle);

		getSupportActionBar().setLogo(R.drawable.samsung_logo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		drawerListView.setOnItemClickListener(new MainMenuItemClickListener(
				this));

		// Handling the launch intent comes last, so a push that opens a news item or shows an
		// alert finds the screen already built.
		setIntent(getIntent());
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("onNew intent", "intent");
		setIntent(intent);

		handleIntent(intent);
	}

	// Reads the push payload: opens the news item if an id is given, else shows the alert text
	private void handleIntent(Intent intent) {
		// A plain launch has no extras, so intentExtras is null; the exception this causes is
		// caught below and nothing happens.
		intentExtras = intent.getExtras();

		Log.e("receiveNotification", "true");

		JSONObject json;
		try {
			String message = intentExtras.getString("com.parse.Data");

			json = new JSONObject(message);

			// alert is read before id is checked, so a payload without alert throws and opens
			// nothing even when it carries an id.
			String alertMessage = json.getString("alert");

			// isNull is true both for a missing id and for an explicit JSON null, and either case
			// falls back to showing the alert text.
			if (!json.isNull("id")) {
				openNewsDetail(json.getString("id"));
			} else {
				showAlert(this, alertMessage);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static bridges like this let listener classes outside this package reach private methods;
	 * each one only forwards to the instance.
	 */
	public static void launchFromActivity(MainActivity mainActivity,
			Intent intent) {
		mainActivity.launchIntent(intent);
	}

	private void launchIntent(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(intent);
	}

	private void showAlert(final Context context, final String msg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);

		// Not cancelable, so back presses and outside taps leave it open; only the neutral button,
		// handled by CancelDialogListener, can act on it.
		alertDialogBuilder.setMessage(msg).setCancelable(false)
				.setNeutralButton("Fermer", new CancelDialogListener(this));

		AlertDialog neutralDialog = alertDialogBuilder.create();

		if (neutralDialog != null && !neutralDialog.isShowing()) {
			neutralDialog.show();
		}

	}

	private void openNewsDetail(String id) {
		try {
			Intent newsIntent = new Intent(MainActivity.this,
					NewsDetailActivity.class);

			newsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			newsIntent.putExtra("id", id);

			startActivity(newsIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the cached top-news response into TopNews objects with Gson, one per array element,
	 * and sets up the pager, indicator and list header only when status equals "ok", ignoring
	 * case. Any failure, including a missing cache entry, is swallowed; this leaves no header and
	 * a topNews list that may be empty or partial.
	 */
	private void loadTopNews(String result) {
		topNews = new ArrayList<TopNews>();
		try {
			JSONObject response = new JSONObject(result);

			if (response.getString("status").equalsIgnoreCase("ok")) {
				JSONArray newsArray = response.getJSONArray("top_news");

				for (int i = 0; i < newsArray.length(); i++) {
					topNews.add(Utils.getGson().fromJson(
							newsArray.getJSONObject(i).toString(),
							TopNews.class));
				}

				TopNewsAdapter adapter = new TopNewsAdapter(topNews,
						MainActivity.this);

				topNewsPager.setAdapter(adapter);

				topNewsPager.setCurrentItem(0);

				pageIndicator.setViewPager(topNewsPager);

				pageIndicator.setCurrentItem(0);

				// A limit equal to the item count keeps every page in memory; for example, 5 news
				// items give a limit of 5, so no page is torn down while swiping.
				topNewsPager.setOffscreenPageLimit(topNews.size());

				// The header is added only on a successful parse, so without top news the category
				// list has no header.
				categoryListView.addHeaderView(headerView);

				pageIndicator.setFillColor(getResources().getColor(
						R.color.customblue));
				pageIndicator.setPageColor(Color.parseColor("#60ffffff"));
				pageIndicator.setStrokeColor(Color.parseColor("#ffffff"));

			}
		} catch (Exception e) {

		}

	}

	public static void forwardConfirm(MainActivity mainActivity, Intent intent) {
		mainActivity.showConfirmDialog(intent);
	}

	private void showConfirmDialog(final Intent intent) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setTitle(getString(R.string.leave_message_title));

		alertDialog.setMessage(getString(R.string.leave_message));

		// The intent is not started here; it is handed to IntentDialogListener for the positive
		// button.
		alertDialog.setPositiveButton("Oui", new IntentDialogListener(this,
				intent));

		alertDialog.setNegativeButton("Annuler", new DismissDialogListener(this));

		alertDialog.show();
	}

	/**
	 * Builds the drawer with the parsed categories first, then fixed entries in this order: home,
	 * news, store locator (only when the isCompleteVersion preference is true), favorite, call and
	 * search. The home list adapter is built from categories, not from this parsed list. Failures
	 * are logged and leave the shared drawer adapter unchanged.
	 */
	private void loadCategories(String response) {
		drawerCategories = new ArrayList<Category>();
		try {
			JSONObject jsonObj = new JSONObject(response);

			if (jsonObj.getString("status").equalsIgnoreCase("ok")) {

				JSONArray categoryArray = jsonObj.getJSONArray("categories");

				for (int i = 0; i < categoryArray.length(); i++) {
					drawerCategories.add(Utils.getGson().fromJson(
							categoryArray.getJSONObject(i).toString(),
							Category.class));
				}

				homeAdapter = new HomeAdapter(categories, this);

				categoryListView.setAdapter(homeAdapter);

				Category home = new Category("0001",
						getString(R.string.home_title), R.drawable.home, true,
						true);

				drawerCategories.add(home);

				// Home is appended right after the parsed entries, so with five parsed categories
				// and no earlier equal entry indexOf gives 5.
				homePosition = drawerCategories.indexOf(home);

				Category news = new Category("0004",
						getString(R.string.news_title), R.drawable.news, true,
						false);

				drawerCategories.add(news);

				SharedPreferences spf = getSharedPreferences(
						"Samsung_Store", Activity.MODE_PRIVATE);

				// When this preference is false the store locator is left out, and favorite, call
				// and search each move up one slot.
				if (spf.getBoolean("isCompleteVersion",
						false)) {
					Category storeLocator = new Category("0002",
							getString(R.string.store_locator), R.drawable.flag,
							true, false);
					drawerCategories.add(storeLocator);
				}

				Category favorite = new Category("0003",
						getString(R.string.favorite),
						R.drawable.main_favorite, true, false);

				drawerCategories.add(favorite);

				Category call = new Category("0006",
						getString(R.string.call), R.drawable.call, true, false);

				drawerCategories.add(call);

				Category search = new Category("0005",
						getString(R.string.title_search), R.drawable.search,
						true, false);

				drawerCategories.add(search);

				// Replaces the shared static adapter that getDrawerAdapter and getAdapter return.
				drawerAdapter = new DrawerAdapter(drawerCategories);
				drawerListView.setAdapter(drawerAdapter);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static DrawerAdapter getAdapter() {
		return drawerAdapter;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after creation lets the indicator match a drawer that was restored open or
		// closed.
		drawerToggle.syncState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume so the store locator tile follows the current isCompleteVersion
		// value, for example after returning from another screen.
		setupHomeButtons();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so analytics sees each period the screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean value = false;

		// The drawer toggle gets the first chance at the home button; the up-navigation branch
		// runs only if the toggle does not consume the tap.
		if (drawerToggle.onOptionsItemSelected(item)) {
			value = true;
		} else {
			switch (item.getItemId()) {
			case android.R.id.home:
				// Navigates up to the parent activity and still returns the result of the
				// superclass call.
				NavUtils.navigateUpFromSameTask(this);
				value = super.onOptionsItemSelected(item);
				break;
			default:
				value = super.onOptionsItemSelected(item);
				break;
			}

		}

		return value;

	}

	public static void closeDrawerFor(MainActivity mainActivity) {
		mainActivity.closeDrawer();
	}

	private void closeDrawer() {
		drawerLayout.closeDrawers();
	}

	/**
	 * All three tiles use this activity as their click listener, and onClick maps their ids to
	 * target screens.
	 */
	private void setupHomeButtons() {
		RelativeLayout storeLocator = (RelativeLayout) findViewById(R.id.rl_store_locator);
		storeLocator.setOnClickListener(this);
		RelativeLayout newsLayout = (RelativeLayout) findViewById(R.id.rl_latest_news);
		newsLayout.setOnClickListener(this);
		RelativeLayout favorite = (RelativeLayout) findViewById(R.id.rl_favorite);
		favorite.setOnClickListener(this);

		SharedPreferences spf = getSharedPreferences(
				"Samsung_Store", Activity.MODE_PRIVATE);

		if (spf.getBoolean("isCompleteVersion", false)) {
			findViewById(R.id.rl_store_locator)
					.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rl_store_locator)
					.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each tile id maps to one screen, which is launched with NEW_TASK.
		switch (v.getId()) {
		case R.id.rl_store_locator:
			intent = new Intent(MainActivity.this, StoreLocatorActivity.class);
			break;
		case R.id.rl_favorite:
			intent = new Intent(MainActivity.this, FavoritesActivity.class);
			break;
		case R.id.rl_latest_news:
			intent = new Intent(MainActivity.this, NewsActivity.class);
			break;
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

}
