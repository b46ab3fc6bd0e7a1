/*
 * Reacts to each location change reported by the map. It records the user's position, recomputes
 * store distances and rebuilds the store list from the distance-filtered stores. It then recenters
 * the map on those stores' positions. All of this state lives in the activity and is read and
 * written through its static accessors.
 */
package unnamed;

import android.location.Location;

import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;
import com.telvifen.samsungcatalog.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class StoreLocatorLocationListener implements GoogleMap.OnMyLocationChangeListener
{
	final StoreLocatorActivity activity;

	public StoreLocatorLocationListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onMyLocationChange(Location location)
	{
		// Any exception, for example from a null location, silently abandons the rest of this
		// block, but the position list and map centering below still run.
		try
		{
			StoreLocatorActivity.setUserLatLng(activity,
					new LatLng(location.getLatitude(), location.getLongitude()));
			// Distances are set on the full store list before filterByDistance runs on that same
			// list, both here and in the loop below.
			StoreLocatorActivity.setDistances(
					activity,
					StoreLocatorActivity.getStores(activity),
					StoreLocatorActivity.getUserLatLng(activity).latitude,
					StoreLocatorActivity.getUserLatLng(activity).longitude);
			StoreLocatorActivity.getStoreListView(activity).setAdapter(null);
			StoreLocatorActivity.setStoreAdapter(
					activity,
					new StoreLocatorAdapter(StoreLocatorActivity.filterByDistance(
							activity,
							StoreLocatorActivity.getStores(activity)), activity,
							StoreLocatorActivity.getUserLatLng(activity)));
			StoreLocatorActivity.getStoreListView(activity)
			.setAdapter(StoreLocatorActivity.getStoreAdapter(activity));
		}
		catch(Exception e){}
		// The store positions of the previous location change are replaced by the current ones.
		StoreLocatorActivity.getStoreLatLngs(activity).clear();
		for(Store s : StoreLocatorActivity.filterByDistance(activity, StoreLocatorActivity.getStores(activity)))
		{
			LatLng latLng = new LatLng(s.getLatitude(), s.getLongitude());
			StoreLocatorActivity.getStoreLatLngs(activity).add(latLng);
		}
		Utils.moveToCentroid(activity.map,
				StoreLocatorActivity.getStoreLatLngs(activity),
				StoreLocatorActivity.getHandler(activity));
	}
}
