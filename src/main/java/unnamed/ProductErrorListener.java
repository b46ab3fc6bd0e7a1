/*
 * When the product request fails, stops the progress indicator and hides the container with GONE.
 * The container takes no layout space, and the detail screen is left without its content.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.DetailActivity;

public class ProductErrorListener implements ErrorListener {
    final DetailActivity activity;
    public ProductErrorListener(DetailActivity activity) {
      this.activity = activity;
      
    }

    @Override
    public void onErrorResponse(VolleyError error) {
      activity.stopProgress();
      activity.findViewById(R.id.container).setVisibility(View.GONE);
    }
}
