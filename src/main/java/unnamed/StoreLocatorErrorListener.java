/*
 * When the stores request fails, parses the activity's cached stores JSON instead, so the locator
 * can still fill from the last saved data.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;

public class StoreLocatorErrorListener implements Response.ErrorListener
{
	final StoreLocatorActivity activity;

	public StoreLocatorErrorListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		StoreLocatorActivity.parseStores(activity, StoreLocatorActivity.getCachedStoresJson(activity));
	}
}
