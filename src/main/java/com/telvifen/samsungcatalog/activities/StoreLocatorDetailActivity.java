/*
 * Shows one store passed as the serializable "Store" extra. A distance appears only when the
 * sender also put "Latitude" and "Longitude" extras. The distance comes from
 * Location.distanceBetween in metres and is formatted by Utils.convertDistanceInUsedUnit.
 */
package com.telvifen.samsungcatalog.activities;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.utils.Utils;

/**
 * One store: its title and its distance from the user's position ("--" when unknown).
 */
public class StoreLocatorDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_locator_detail);

		Bundle extras = getIntent().getExtras();
		Store store = (Store) extras.getSerializable("Store");
		((TextView) findViewById(R.id.tvTitle)).setText(store.getTitle());
		String distance = "--";
		// Only the "Latitude" key decides the case; "Longitude" is read alongside it.
		if (extras.containsKey("Latitude")) {
			float[] results = new float[1];
			Location.distanceBetween(extras.getDouble("Latitude"),
					extras.getDouble("Longitude"), store.getLatitude(),
					store.getLongitude(), results);
			// results[0] holds the straight-line distance in metres between the two points.
			distance = Utils.convertDistanceInUsedUnit(results[0]);
		}
		((TextView) findViewById(R.id.tvSubTitle)).setText(distance);
	}
}
