package com.telvifen.samsungcatalog.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.Product;

import java.util.ArrayList;

import unnamed.CategoryPagerAdapter;
import unnamed.CategoryTabPageListener;

/**
 * One tab and one page per category of the "categories" extra, opened at the "index" extra.
 */
public class CategoryActivity extends BaseActivity {

	private ArrayList<Category> categories;
	private JazzyViewPager pager;

	public static ArrayList<Category> getCategories(CategoryActivity activity) {
		return activity.categories;
	}

	public static JazzyViewPager getPager(CategoryActivity activity) {
		return activity.pager;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both senders put a position in the "categories" list: the home grid's, or the drawer
		// row's (the drawer lists the categories first).
		int index = getIntent().getIntExtra("index", 0);
		categories = (ArrayList<Category>) getIntent().getSerializableExtra("categories");

		setContentView(R.layout.activity_category);
		pager = (JazzyViewPager) findViewById(R.id.pager);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		pager.setAdapter(new CategoryPagerAdapter(this, getSupportFragmentManager()));
		pager.setCurrentItem(index);
		tabs.setViewPager(pager);
		tabs.setIndicatorColor(getResources().getColor(android.R.color.white));
		CategoryTabPageListener listener = new CategoryTabPageListener(this,
				(LinearLayout) tabs.getChildAt(0));
		tabs.setOnPageChangeListener(listener);
		// No page change fires for the page it opens at, so its tab is coloured here.
		listener.onPageSelected(index);
	}

	/**
	 * The categories of the extra lost their products, so they are taken again from the cached
	 * catalog, by category id. A category missing there gets an empty list.
	 */
	public ArrayList<Product> getProductByCategorie(Category category) {
		for (Category cached : getCategories()) {
			if (cached.equals(category)) {
				return cached.getProducts();
			}
		}
		return new ArrayList<Product>();
	}
}
