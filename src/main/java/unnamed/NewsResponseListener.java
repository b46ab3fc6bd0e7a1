/*
 * On a successful news request, stores the raw JSON text permanently in the cache under the MD5 of
 * "news", then has the activity parse that same text.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.telvifen.samsungcatalog.activities.NewsActivity;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONObject;

public class NewsResponseListener implements Listener<JSONObject>{
  final NewsActivity activity;
  public NewsResponseListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(JSONObject response) {
    cacheNews(response);
  }
  
  public void cacheNews(JSONObject json){
    // The copy is written before parsing, so it is saved even if parsing fails.
    Cache.putPermanentObject(json.toString(),Utils.md5("news"));
    NewsActivity.parseNewsFrom(activity, json.toString());
  }
}
