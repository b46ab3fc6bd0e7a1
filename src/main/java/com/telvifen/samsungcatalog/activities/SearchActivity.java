/*
 * Searches products by name across all categories returned by getCategories, using the "search"
 * extra as the query. It lists the matches, and shows an empty-state message when there are none.
 */
package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;
import com.telvifen.samsungcatalog.utils.CustomTextView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
	private String searchQuery = "";
	private ArrayList<Category> categories;
	private ArrayList<Product> results;
	private CategoryAdapter resultsAdapter;

	private ListView resultsListView;
	private CustomTextView emptyText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Bundle intentExtras = getIntent().getExtras();
			if (intentExtras != null) {
				// Without this extra the query stays empty.
				if (intentExtras.getString("search") != null)
					searchQuery = intentExtras.getString("search");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentView(R.layout.activity_search);

		resultsListView = (ListView) findViewById(R.id.resultsListView);
		emptyText = (CustomTextView) findViewById(R.id.empty_text);

		categories = getCategories();

		searchProduct(searchQuery);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sendEvent("search", "view search", "search");
	}

	@SuppressLint("DefaultLocale")
	public void searchProduct(String query) {
		results = new ArrayList<Product>();

		// Matching is a case-insensitive substring test in the default locale, so the query "TAB"
		// matches "Tablet X". An empty query matches every named product, products with a null
		// name are skipped, and a product listed under two categories appears twice.
		for (int i = 0; i < categories.size(); i++) {
			for (Product product : categories.get(i).getProducts()) {
				if (product.getName() != null)
					if (product.getName().toLowerCase()
							.contains(query.toLowerCase()))
						results.add(product);
			}
		}

		resultsAdapter = new CategoryAdapter(results, this);
		resultsListView.setAdapter(resultsAdapter);
		
		if(results.size()>0){
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			// The empty-state message is formatted with the query text.
			emptyText.setText(getString(R.string.empty_search, query));
		}
	}

}
