/*
 * Handles the categories response at splash time. An "ok" status caches the whole JSON permanently
 * under md5("categories"), and any exception falls back to saveCategoriesFrom.
 */
package unnamed;

import com.android.volley.Response;
import com.telvifen.samsungcatalog.activities.SplashActivity;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONObject;

public class SplashCategoriesListener implements Response.Listener<JSONObject>
{
	final SplashActivity activity;

	public SplashCategoriesListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		cacheCategories(response);
	}

	public void cacheCategories(JSONObject response)
	{
		try
		{
			if(response.getString("status").equalsIgnoreCase("ok"))
			{
				Cache.putPermanentObject(response.toString(), Utils.md5("categories"));
			}
		}
		catch(Exception e)
		{
			SplashActivity.saveCategoriesFrom(activity);
		}
		// Runs in every case, including a non-ok status that caches nothing, so the splash
		// countdown's check no longer waits on categories.
		SplashActivity.setCategoriesLoaded(activity, true);
	}
}
