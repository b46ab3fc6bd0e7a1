/*
 * Handles the stores response: with an "ok" status it caches the JSON permanently under
 * md5("stores") and then parses it into the activity.
 */
package unnamed;

import com.android.volley.Response;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreLocatorResponseListener implements Response.Listener<JSONObject>
{
	final StoreLocatorActivity activity;

	public StoreLocatorResponseListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		cacheStores(response);
	}

	public void cacheStores(JSONObject response)
	{
		try
		{
			if(response.getString("status").equalsIgnoreCase("ok"))
			{
				Cache.putPermanentObject(response.toString(), Utils.md5("stores"));
				StoreLocatorActivity.parseStores(activity, response.toString());

			}
		}
		catch(JSONException e)
		{
			// A missing status field lands here and is only logged. No stores are parsed, and
			// unlike a network error, no cached fallback runs.
			e.printStackTrace();
		}
	}
}
