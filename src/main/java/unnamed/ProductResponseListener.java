/*
 * Turns the product reply into a Product when "status" equals "ok" ignoring case. It reads the
 * object from the "products" key with the shared Gson, stores it on the activity and shows it.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductResponseListener implements Listener<JSONObject> {
    final DetailActivity activity;
    public ProductResponseListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
      handleProductJson(response);
    }
    
    public void handleProductJson(JSONObject response) {
      try {
        if (response.getString("status").equalsIgnoreCase("ok")) {
          DetailActivity.setProduct(activity, Utils.getGson().fromJson(response.getJSONObject("products").toString(), Product.class));
          DetailActivity.showProduct(activity, DetailActivity.getProduct(activity));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // Progress stops after a shown product, a non-ok status, or a logged JSONException alike, so
      // the indicator does not stay up after a malformed reply.
      activity.stopProgress();
    }
  }
