/*
 * Opens the product detail screen when a product view is clicked, passing along the product
 * captured at construction.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;

public class CategoryProductClickListener implements View.OnClickListener
{
	final CategoryAdapter adapter;

	public CategoryProductClickListener(CategoryAdapter adapter, Product product)
	{
		this.adapter = adapter;
		this.product = product;
	}

	private final Product product;

	@Override
	public void onClick(View v)
	{
		Log.e("prod  ", product.toString() + "");
		Intent i = new Intent(v.getContext(), DetailActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The product goes in under the key "Product"; putExtra accepts it only because Product is
		// Parcelable or Serializable.
		i.putExtra("Product", product);
		CategoryAdapter.getActivity(adapter).startActivity(i);
	}

}
