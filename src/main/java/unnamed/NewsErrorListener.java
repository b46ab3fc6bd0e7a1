/*
 * On a failed news request, parses whatever news JSON the activity currently holds, so the list
 * can still be built without a fresh reply.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.activities.NewsActivity;

public class NewsErrorListener implements ErrorListener{
  final NewsActivity activity;
  public NewsErrorListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    NewsActivity.parseNewsFrom(activity, NewsActivity.getNewsJson(activity));
  }
  
}
