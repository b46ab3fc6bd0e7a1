/*
 * Built for each store row with its adapter. On a tap it clicks the activity's map button, then
 * animates the activity's map camera to the store's latitude and longitude.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;

/**
 * Switches to the map tab and centres the map on the tapped store.
 */
public class StoreRowClickListener implements View.OnClickListener {
    final StoreLocatorAdapter adapter;
    private final Store store;

    public StoreRowClickListener(final StoreLocatorAdapter adapter, final Store store) {
        super();
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(final View view) {
        // The adapter's activity must be a StoreLocatorActivity and its map must already be set,
        // since both are used without checks.
        final StoreLocatorActivity activity = (StoreLocatorActivity) StoreLocatorAdapter.getActivity(this.adapter);
        activity.findViewById(R.id.btn_map).performClick();
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(this.store.getLatitude(), this.store.getLongitude()), 14));
    }
}
