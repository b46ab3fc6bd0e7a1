/*
 * On a failed categories request, falls back to saveCategoriesFrom and still marks categories as
 * loaded, so the splash countdown does not wait for them.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.activities.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener
{
	final SplashActivity activity;

	public SplashErrorListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		SplashActivity.saveCategoriesFrom(activity);
		SplashActivity.setCategoriesLoaded(activity, true);
	}
}
