/*
 * On a failed top-news request, only marks top news as loaded, letting the splash countdown
 * proceed with nothing cached by this request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.activities.SplashActivity;

public class SplashTopNewsErrorListener implements Response.ErrorListener
{
	final SplashActivity activity;

	public SplashTopNewsErrorListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		SplashActivity.setTopNewsLoaded(activity, true);
	}
}
