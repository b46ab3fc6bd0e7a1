/*
 * Click handler bound to one product on the detail screen; each click hands that product to the
 * activity's handleFavoriteToggle.
 */
package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.models.Product;

public  class ProductClickListener implements View.OnClickListener {
    final DetailActivity activity;
    private final Product product;
    public ProductClickListener(DetailActivity activity, Product product) {
      this.activity = activity;
      this.product = product;
      
    }
    @Override
    public void onClick(View v) {
      DetailActivity.handleFavoriteToggle(activity,product);
    }
    
  }
