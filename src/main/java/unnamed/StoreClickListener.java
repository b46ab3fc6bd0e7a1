/*
 * Opens the store detail screen for one store. The store goes into the intent under "Store", and
 * when it can be read, the adapter's location goes in as "Latitude" and "Longitude".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.StoreLocatorDetailActivity;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;

public class StoreClickListener implements View.OnClickListener {
    final StoreLocatorAdapter adapter;
    private final Store store;

    public StoreClickListener(final StoreLocatorAdapter adapter, final Store store) {
        super();
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(view.getContext(), StoreLocatorDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Store", this.store);
        // If reading the location throws, for example when it is null, the exception is dropped
        // and the activity still starts without the coordinates; the latitude stays in the intent
        // if only the longitude read fails.
        try {
            intent.putExtra("Latitude", StoreLocatorAdapter.getLocation(this.adapter).latitude);
            intent.putExtra("Longitude", StoreLocatorAdapter.getLocation(this.adapter).longitude);
        }
        catch (Exception ex) {}
        StoreLocatorAdapter.getActivity(this.adapter).startActivity(intent);
    }
}
