/*
 * Caches the top-news response permanently under md5("top_news") when its status is "ok", then
 * marks top news as loaded.
 */
package unnamed;

import com.android.volley.Response;
import com.telvifen.samsungcatalog.activities.SplashActivity;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONObject;

public class SplashTopNewsListener implements Response.Listener<JSONObject>
{
	final SplashActivity activity;

	public SplashTopNewsListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		cacheTopNews(response);
	}

	public void cacheTopNews(JSONObject response)
	{
		try
		{
			if(response.getString("status").equalsIgnoreCase("ok"))
			{
				Cache.putPermanentObject(response.toString(), Utils.md5("top_news"));
			}
		}
		catch(Exception e){}
		// Exceptions above are swallowed, so a missing status or a failed cache write still
		// reaches this flag.
		SplashActivity.setTopNewsLoaded(activity, true);
	}
}
