/*
 * Handles the news detail reply. When "status" is "ok" in any letter case, the "news" object is
 * converted by the shared Gson into a News, stored on the activity and rendered from there.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.telvifen.samsungcatalog.activities.NewsDetailActivity;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailResponseListener implements Listener<JSONObject>{
  final NewsDetailActivity activity;
  public NewsDetailResponseListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    parseNews(response);
  }
  
  public void parseNews(JSONObject response){
    try {
      // A missing "status" or "news" key throws JSONException, which is only logged; a status
      // other than ok is skipped silently.
      if (response.getString("status").equalsIgnoreCase("ok")) {
        NewsDetailActivity.setNews(activity, Utils.getGson().fromJson(response.getJSONObject("news").toString(), News.class));
        NewsDetailActivity.renderNewsFrom(activity, NewsDetailActivity.getNews(activity));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
