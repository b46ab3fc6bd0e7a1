package com.telvifen.samsungcatalog.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;
import com.telvifen.samsungcatalog.utils.Cache;

import java.util.ArrayList;
import java.util.Map;

/**
 * {@link FavoritesActivity} pops up a list of all favorite items selected by user.
 * <br/>
 * this class uses {@link Cache} if user adds a product to his favorites , it will be saved in Cache.
 *
 */
public class FavoritesActivity extends BaseActivity{

	
	private ListView listView;
	private ArrayList<Product> products;
	private CategoryAdapter categoryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_activity_screen);
		listView = (ListView) findViewById(R.id.productsListView);
		products = new ArrayList<Product>();
		// A copy of the cached favorites, taken again in onStart. The order is whatever the cache
		// map iterates in.
		for ( Map.Entry<String,Product> entry : Cache.getFavoritesProducts().entrySet()) {
		    products.add(entry.getValue());
		}
	

		categoryAdapter = new CategoryAdapter(products, this);
		listView.setAdapter(categoryAdapter);
		// The empty-state text is decided against this copy, and again in onStart.
		if(products.isEmpty())
			findViewById(R.id.no_product_tv).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.no_product_tv).setVisibility(View.GONE);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reads the cache again, so favorites added or removed on another screen show on return.
		if (categoryAdapter != null) {
			products.clear();
			products.addAll(Cache.getFavoritesProducts().values());
			categoryAdapter.notifyDataSetChanged();
			findViewById(R.id.no_product_tv).setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
		}
		// Sent on every onStart, including returns to this screen.
		sendEvent("favorite", "favorite", "favorite");
	}

	

}
