package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.models.Product;

/**
 * Toggles the favorite state of the product captured at construction.
 */
public  class ProductClickListener implements View.OnClickListener {
    final DetailActivity activity;
    private final Product product;
    public ProductClickListener(DetailActivity activity2, Product product2) {
      activity = activity2;
      product = product2;
      
    }
    @Override
    public void onClick(View v) {
      DetailActivity.handleFavoriteToggle(activity,product);
    }
    
  }
