/*
 * Error callback for the news detail request; it ignores the error, so a failed request leaves no
 * news set and nothing rendered.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.activities.NewsDetailActivity;

public class NewsDetailErrorListener implements ErrorListener{
  final NewsDetailActivity activity;
  public NewsDetailErrorListener(NewsDetailActivity activity) {
     this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    
  }
  
}
