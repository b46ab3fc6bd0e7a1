/*
 * Loads the stores and shows them as map markers and as a list, with distances from the user once
 * a position is known. onCreate wires the two tab buttons and turns on the map's location layer
 * with a change listener. It also prompts for settings when neither GPS nor network location is
 * on, then starts the progress item and requests the stores under the tag "stores". parseStores
 * fills the list and markers from JSON and stops the progress item. The static helpers take the
 * activity as an argument so listener objects can read and change its fields.
 */
package com.telvifen.samsungcatalog.activities;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHTTPManager;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StoreListShowClickListener;
import unnamed.StoreLocatorCancelClickListener;
import unnamed.StoreLocatorErrorListener;
import unnamed.StoreLocatorLocationListener;
import unnamed.StoreLocatorResponseListener;
import unnamed.StoreLocatorSettingsClickListener;
import unnamed.StoreMapShowClickListener;

/**
 * The stores on a map and in a list, nearest first, within the "aisle" setting (metres) of the
 * user's location.
 */
public class StoreLocatorActivity extends BaseActivity {
	/**
	 * Set in onCreate from the MapView; parseStores adds one marker per parsed store to it.
	 */
	public GoogleMap map;
	private Button mapButton;
	private Button listButton;
	private ListView storeListView;
	/**
	 * Starts empty; parseStores appends each store it parses.
	 */
	private ArrayList<Store> stores = new ArrayList<Store>();
	private StoreLocatorAdapter storeAdapter;
	/**
	 * Null until some caller sets it through setUserLatLng.
	 */
	private LatLng userLatLng;
	private List<LatLng> storeLatLngs = new ArrayList<LatLng>();
	/**
	 * Built while the activity is constructed on the main thread, so work posted to it runs on the
	 * main looper.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_locator);

		mapButton = (Button) findViewById(R.id.btn_map);
		listButton = (Button) findViewById(R.id.btn_list);
		storeListView = (ListView) findViewById(R.id.storeListView);
		mapButton.setOnClickListener(new StoreListShowClickListener(this));
		listButton.setOnClickListener(new StoreMapShowClickListener(this));
		// The map tab starts as the active one.
		showFirstTab(this);

		map = ((MapView) findViewById(R.id.map)).getMap();
		map.setOnMyLocationChangeListener(new StoreLocatorLocationListener(this));
		map.setMyLocationEnabled(true);

		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// The dialog appears only when both providers are off; loading the stores goes on either
		// way.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				&& !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.location_off)
					.setPositiveButton(R.string.location_settings,
							new StoreLocatorSettingsClickListener(this))
					.setNegativeButton(android.R.string.cancel,
							new StoreLocatorCancelClickListener(this)).show();
		}

		// The progress item stays until parseStores calls stopProgress.
		startProgress();
		// The tag "stores" is what onDestroy cancels by, so a reply cannot arrive for a destroyed
		// activity through this request.
		VolleyHTTPManager.getAsJson("stores",
				new StoreLocatorResponseListener(this),
				new StoreLocatorErrorListener(this), "stores", false);
	}

	public static String getCachedStoresJson(StoreLocatorActivity activity) {
		// Read under the same key scheme as the categories, Utils.md5 of the name.
		return (String) Cache.getPermanentObject(Utils.md5("stores"));
	}

	/**
	 * Puts the stores on the map and in the list; with a known location, their distances too.
	 */
	public static void parseStores(StoreLocatorActivity activity, String json) {
		// A bad entry ends the loop; stores and markers added before it stay.
		try {
			JSONArray storeArray = new JSONObject(json).getJSONArray("stores");
			for (int i = 0; i < storeArray.length(); i++) {
				Store store = Utils.getGson().fromJson(
						storeArray.getJSONObject(i).toString(), Store.class);
				activity.stores.add(store);
				activity.map.addMarker(new MarkerOptions().position(
						new LatLng(store.getLatitude(), store.getLongitude()))
						.title(store.getTitle()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With a known position, the store list is built by a StoreLocatorLocationListener called
		// as if the position had just changed. Without one, the list shows every store in parse
		// order, with no distance computed here.
		Location location = activity.map.getMyLocation();
		if (location != null) {
			new StoreLocatorLocationListener(activity).onMyLocationChange(location);
		} else {
			activity.storeAdapter = new StoreLocatorAdapter(activity.stores, activity, null);
			activity.storeListView.setAdapter(activity.storeAdapter);
		}
		// Runs after the catch too, so the progress item goes away even when parsing failed.
		activity.stopProgress();
	}

	/** The map tab is the active one. */
	public static void showFirstTab(StoreLocatorActivity activity) {
		// The disabled button marks the active tab.
		activity.mapButton.setEnabled(false);
		activity.listButton.setEnabled(true);
	}

	/** The list tab is the active one. */
	public static void showSecondTab(StoreLocatorActivity activity) {
		activity.mapButton.setEnabled(true);
		activity.listButton.setEnabled(false);
	}

	public static ListView getStoreListView(StoreLocatorActivity activity) {
		return activity.storeListView;
	}

	public static void setUserLatLng(StoreLocatorActivity activity, LatLng userLatLng) {
		activity.userLatLng = userLatLng;
	}

	public static LatLng getUserLatLng(StoreLocatorActivity activity) {
		return activity.userLatLng;
	}

	public static ArrayList<Store> getStores(StoreLocatorActivity activity) {
		return activity.stores;
	}

	public static void setDistances(StoreLocatorActivity activity, ArrayList<Store> stores,
			double latitude, double longitude) {
		// One-element array that Location.distanceBetween fills with the distance in metres,
		// reused for every store.
		float[] results = new float[1];
		for (Store store : stores) {
			Location.distanceBetween(latitude, longitude, store.getLatitude(),
					store.getLongitude(), results);
			// Overwrites any earlier value, so a call with a new position refreshes every store's
			// distance.
			store.setDistance(results[0]);
		}
	}

	/** The stores within the "aisle" setting, in metres (10 km unless changed). */
	public static ArrayList<Store> filterByDistance(StoreLocatorActivity activity,
			ArrayList<Store> stores) {
		// Read from the app's private preferences on each call. With the default 10000, a store
		// 9,999.5 m away is kept, one exactly 10,000 m away is kept since the test is <=, and one
		// 10,000.1 m away is dropped.
		long aisle = activity.getSharedPreferences("Samsung_Store", MODE_PRIVATE)
				.getLong("aisle", 10000L);
		// A new list: the input list is left as it was, and kept stores stay in their input order.
		ArrayList<Store> near = new ArrayList<Store>();
		for (Store store : stores) {
			if (store.getDistance() <= aisle)
				near.add(store);
		}
		return near;
	}

	public static void setStoreAdapter(StoreLocatorActivity activity, StoreLocatorAdapter adapter) {
		activity.storeAdapter = adapter;
	}

	public static StoreLocatorAdapter getStoreAdapter(StoreLocatorActivity activity) {
		return activity.storeAdapter;
	}

	public static List<LatLng> getStoreLatLngs(StoreLocatorActivity activity) {
		return activity.storeLatLngs;
	}

	public static Handler getHandler(StoreLocatorActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Turns the location layer off so the map stops tracking the user once the activity is
		// gone.
		map.setMyLocationEnabled(false);
		// Same tag as the request in onCreate.
		VolleyHTTPManager.cancellRequestByTag("stores");
	}
}
