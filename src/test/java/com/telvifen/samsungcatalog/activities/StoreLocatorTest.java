/*
 * Tests the store locator screen under Robolectric with simulated location fixes. Helpers build
 * the activity, wait for its list adapter, push a fix into the shadow location manager and render
 * every row as title plus distance text. The tests cover map markers and camera, filtering and
 * sorting against the stored aisle setting, the cached fallback, list and map toggling, the
 * location-off dialog, distance formatting, and back-key handling in the web page opened from the
 * settings menu.
 */
package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;
import com.telvifen.samsungcatalog.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class StoreLocatorTest extends AppTestCase {
	// Near store 3 (724 m); stores 1 and 2 within the default 10 km in the other order, store 4 beyond.
	private static final double LAT = 33.545, LNG = -7.545;

	private static StoreLocatorActivity start() {
		return Robolectric.buildActivity(StoreLocatorActivity.class).setup().get();
	}

	private static ListAdapter listed(StoreLocatorActivity activity) throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.storeListView);
		// The adapter appears once the stores reply has been handled; before that, getAdapter
		// returns null.
		waitFor(() -> list.getAdapter() != null);
		return list.getAdapter();
	}

	private static void locate(StoreLocatorActivity activity) {
		locate(activity, LAT, LNG);
	}

	private static void locate(StoreLocatorActivity activity, double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		// Advances the main looper by 100 ms so callbacks and work posted with a short delay run
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String rows(StoreLocatorActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.storeListView);
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row is rendered fresh; the subtitle holds the distance text, or -- before any
			// location.
			rows.add(text(row, R.id.tvTitle) + " " + text(row, R.id.tvSubTitle));
		}
		return rows.toString();
	}

	/** The server's stores go on the map and in the list ("--" until located); a location keeps those
	 *  within the aisle setting, nearest first with their distances, and centres the map on them, on
	 *  those of the new location alone after a move. */
	@Test
	public void locationListsStoresWithinAisleNearestFirstAndCentresMap() throws Exception {
		StoreLocatorActivity activity = start();
		listed(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Before any location, all four stores are on the map in reply order, so index 3 is the
		// fourth store.
		assertEquals(4, activity.map.getMarkers().size());
		assertEquals("Coast Town Store", activity.map.getMarkers().get(3).getTitle());
		assertEquals("[City Centre Store --, West Mall Store --, South Avenue Store --, Coast Town Store --]",
				rows(activity));

		locate(activity);
		// Rows come sorted nearest first; below a kilometre the distance shows in metres, above it
		// in kilometres, both with one decimal.
		assertEquals("[South Avenue Store 723.3 m, City Centre Store 7.8 km, West Mall Store 8.9 km]", rows(activity));
		// The camera target is compared to 1e-9, so it must come out exactly as the activity
		// derives it from the kept stores.
		assertEquals(33.5645, activity.map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(-7.59, activity.map.getCameraPosition().target.longitude, 1e-9);

		// This point is 0.0 m from the fourth store, and the list and camera are rebuilt from the
		// new fix alone, dropping the three earlier stores.
		locate(activity, 33.6861, -7.3829);
		assertEquals("[Coast Town Store 0.0 m]", rows(activity));
		assertEquals(33.6861, activity.map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(-7.3829, activity.map.getCameraPosition().target.longitude, 1e-9);
	}

	/** Stores less than a metre apart are listed nearest first too. */
	@Test
	public void storesUnderAMetreApartSortNearestFirst() {
		ArrayList<Store> stores = new ArrayList<Store>();
		// All distances are below one metre, so any two differ by less than one; an ordering that
		// truncated differences to whole numbers would see them as equal.
		for (double distance : new double[] { 0.9, 0.2, 0.5 }) {
			Store store = new Store();
			store.setDistance(distance);
			stores.add(store);
		}
		// The constructor sorts the given list in place; the adapter itself is not kept, and only
		// the reordered list is checked.
		new StoreLocatorAdapter(stores, start(), null);
		assertEquals(0.2, stores.get(0).getDistance(), 0);
		assertEquals(0.5, stores.get(1).getDistance(), 0);
	}

	/** A failed request shows the stores cached from the last reply. */
	@Test
	public void failedRequestShowsCachedStores() throws Exception {
		listed(start());
		withApiDown(() -> {
			StoreLocatorActivity offline = start();
			assertEquals(4, listed(offline).getCount());
			assertEquals(4, offline.map.getMarkers().size());
			return null;
		});
	}

	/** The list tab shows the list; a row shows its store on the map; its thumbnail opens the store's detail. */
	@Test
	public void rowShowsStoreOnMapAndThumbnailOpensDetail() throws Exception {
		StoreLocatorActivity activity = start();
		listed(activity);
		locate(activity);
		ListView list = (ListView) activity.findViewById(R.id.storeListView);
		View map = activity.findViewById(R.id.map_pnl);
		activity.findViewById(R.id.btn_list).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, map.getVisibility());

		View row = list.getAdapter().getView(1, null, list);
		row.performClick();
		assertEquals(View.VISIBLE, map.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(33.589, activity.map.getCameraPosition().target.latitude, 0);
		assertEquals(-7.611, activity.map.getCameraPosition().target.longitude, 0);

		row.findViewById(R.id.imgPhoto).performClick();
		StoreLocatorDetailActivity detail = Robolectric.buildActivity(StoreLocatorDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("City Centre Store", text(detail.getWindow().getDecorView(), R.id.tvTitle));
		// The detail shows the same distance text as the list row, so the computed distance
		// travels with the store to the detail.
		assertEquals("7.8 km", text(detail.getWindow().getDecorView(), R.id.tvSubTitle));
	}

	/** With location off, a dialog offers the location settings. */
	@Test
	public void locationOffOffersLocationSettings() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Both the GPS and network providers are turned off before the activity starts, so it
		// finds location off when it is created.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		StoreLocatorActivity activity = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	/** The aisle setting is in metres and keeps a store up to its own distance. */
	@Test
	public void aisleKeepsStoresUpToItsMetres() throws Exception {
		StoreLocatorActivity activity = start();
		listed(activity);
		locate(activity);
		// Index 2 is the farthest store still kept under the default aisle, West Mall Store at
		// about 8.9 km.
		double farthest = ((Store) listed(activity).getItem(2)).getDistance();
		SharedPreferences settings = activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE);
		// The cast drops the fraction, so the aisle ends up a little below that store's real
		// distance and the store is left out; one more metre puts the aisle above it and keeps it.
		settings.edit().putLong("aisle", (long) farthest).commit();
		locate(activity);
		assertEquals(2, listed(activity).getCount());
		settings.edit().putLong("aisle", (long) farthest + 1).commit();
		locate(activity);
		assertEquals(3, listed(activity).getCount());
	}

	@Test
	public void distanceTextTurnsToKilometresAt1000Metres() {
		// 999.99 gives 999.9 m rather than 1000.0 m, so the value is cut to one decimal, not
		// rounded, and metres stay in use below exactly 1000.
		assertEquals("999.9 m", Utils.convertDistanceInUsedUnit(999.99));
		assertEquals("1.0 km", Utils.convertDistanceInUsedUnit(1000));
	}

	private static boolean pressBack(View.OnKeyListener keys, WebView web) {
		// Sends a down event and then an up event, as a real key press does; only the down event's
		// result says whether the page handled back.
		boolean consumed = keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return consumed;
	}

	/** The menu's Facebook and Twitter items show their pages; each back key press goes one page back
	 *  until the history is used up. */
	@Test
	public void menuOpensSocialPagesAndBackWalksHistoryFirst() {
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Menu menu = shadowOf(screen).getOptionsMenu();
		int[] titles = {R.string.title_facebook, R.string.title_twitter};
		String[] urls = {Utils.FACEBOOK_URL, Utils.TWITTER_URL};
		WebView web = null;
		for (int i = 0; i < 2; i++) {
			// Each item is looked up by its displayed title and clicked by its id; after the loop,
			// the second page's WebView is kept for the history checks.
			for (int j = 0; j < menu.size(); j++)
				if (menu.getItem(j).getTitle().toString().equals(screen.getString(titles[i])))
					shadowOf(screen).clickMenuItem(menu.getItem(j).getItemId());
			WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
					shadowOf(screen).getNextStartedActivity()).setup().get();
			web = (WebView) page.findViewById(R.id.web);
			assertEquals(urls[i], web.getUrl());
		}

		// The page, then two links followed in it.
		shadowOf(web).pushEntryToHistory(Utils.TWITTER_URL);
		shadowOf(web).pushEntryToHistory(Utils.TWITTER_URL + "/a");
		shadowOf(web).pushEntryToHistory(Utils.TWITTER_URL + "/b");
		// View offers no getter for its key listener, so the one the activity set is read from
		// View's internal listener fields.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// Three history entries allow two steps back, from /b to /a and then to the page; the
		// third press finds no history and returns false, so the back key goes on to the activity.
		assertTrue(pressBack(keys, web));
		assertEquals(Utils.TWITTER_URL + "/a", web.getUrl());
		assertTrue(pressBack(keys, web));
		assertFalse(pressBack(keys, web));
	}
}
