/*
 * Shows one category's products. onCreate takes the Category from the "category" argument,
 * onCreateView inflates the list and adds a slider header above it, and onActivityCreated fills
 * the list adapter and then the slider. The slider holds only products whose isTop() is 1,
 * collected into topProducts. The nested SliderAdapter reads that list through the static getter
 * on every count and page request. The header's container is hidden when no product is on top, but
 * the pager and indicator are still wired up.
 */
package com.telvifen.samsungcatalog.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.libs.viewpagerindicator.CirclePageIndicator;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.BaseFragment;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.SliderProductClickListener;

public class CategoryFragment extends BaseFragment {

	private Category category;
	private CategoryAdapter adapter;
	private ListView listView;
	private JazzyViewPager viewPager;
	private RelativeLayout sliderContainer;
	private CirclePageIndicator pageIndicator;
	/**
	 * Built by setupSlider and read live by SliderAdapter, so it must exist before that adapter is
	 * attached to the pager.
	 */
	private ArrayList<Product> topProducts;

	public static ArrayList<Product> getTopProducts(CategoryFragment fragment) {
		return fragment.topProducts;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failed read, such as an argument of another type, is printed and leaves category null.
		try {
			if (getArguments() != null
					&& getArguments().getSerializable("category") != null) {
				this.category = (Category) getArguments().getSerializable(
						"category");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// root view
		View root = inflater
				.inflate(R.layout.product_list_fragment, null, false);
		listView = (ListView) root.findViewById(R.id.lvProducts);
		// products slider

		View slider = inflater.inflate(
				R.layout.products_slider_list_header_view, null, false);
		sliderContainer = (RelativeLayout) slider
				.findViewById(R.id.relSliderContainer);
		pageIndicator = (CirclePageIndicator) slider
				.findViewById(R.id.cpiIndicator);
		viewPager = (JazzyViewPager) slider.findViewById(R.id.vpSlider);
		// The slider becomes the list's first header row, so it scrolls away with the products
		// instead of staying fixed.
		listView.addHeaderView(slider);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both steps read category's products and use the views found in onCreateView, so the
		// views must be created first.
		bindProductList();
		setupSlider();
	}

	/**
	 * 
	 * Bind adapter
	 * 
	 */
	private void bindProductList() {
		adapter = new CategoryAdapter(category.getProducts(), getActivity());
		listView.setAdapter(adapter);
	}

	
	/**
	 * 
	 * Setup the slider view
	 * 
	 */
	private void setupSlider() {
		// init top products collection
		topProducts = new ArrayList<Product>();
		// Only isTop() == 1 counts as a top product; any other value leaves the product out, and
		// category order is kept.
		for (int i = 0; i < category.getProducts().size(); i++) {
			if (category.getProducts().get(i).isTop() == 1)
				topProducts.add(category.getProducts().get(i));
		}
		// if no top products exists hide slider
		if (topProducts.isEmpty())
			sliderContainer.setVisibility(View.GONE);
		else
			sliderContainer.setVisibility(View.VISIBLE);

		// set pager adapter
		SliderAdapter sliderAdapter = new SliderAdapter(this);
		viewPager.setAdapter(sliderAdapter);
		viewPager.setCurrentItem(0);

		// set indicator adapter
		pageIndicator.setViewPager(viewPager);
		// indicator settings
		pageIndicator.setCurrentItem(0);
		// Keeps every slide alive off screen: with 4 top products the limit is 3, so no page is
		// destroyed and rebuilt while swiping.
		viewPager.setOffscreenPageLimit(topProducts.size() - 1);
		pageIndicator.setFillColor(getResources().getColor(R.color.samsungBlue));
		pageIndicator.setPageColor(getResources().getColor(
				R.color.transparentWhite));
		pageIndicator.setStrokeColor(Color.parseColor("#FFFFFF"));
	}

	/**
	 * A static nested class that holds its fragment explicitly; its count follows topProducts, so
	 * it has no pages until setupSlider has filled that list.
	 */
	public static class SliderAdapter extends PagerAdapter {

		final CategoryFragment fragment;

		public SliderAdapter(CategoryFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Lets code that holds only the adapter reach the fragment and, through getTopProducts,
		 * the slide data.
		 */
		public static CategoryFragment getFragment(SliderAdapter adapter) {
			return adapter.fragment;
		}

		@Override
		public int getCount() {
			return CategoryFragment.getTopProducts(fragment).size();
		}

		@Override
		public Object instantiateItem(View pager, int position) {
			// Uses the application context of the fragment's activity, so the activity must still
			// be attached when the pager asks for a page.
			View view = View.inflate(fragment.getActivity().getApplicationContext(),
					R.layout.products_top_slider_list_item, null);
			NetworkImageView imageView = (NetworkImageView) view
					.findViewById(R.id.ivSliderImageView);

			if (CategoryFragment.getTopProducts(fragment).get(position).getSliderUrl() != null)
				imageView.setImageUrl(Utils.getImageBaseUrl()
						+ CategoryFragment.getTopProducts(fragment).get(position).getSliderUrl(),
						VolleyHelper.getImageLoader());
			imageView.setDefaultImageResId(R.drawable.no_image);

			// Center-crop applies only when the is_normal resource is true; otherwise the layout's
			// scale type is kept.
			if (fragment.getResources().getBoolean(R.bool.is_normal))
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			((ViewPager) pager).addView(view);
			view.setOnClickListener(new SliderProductClickListener(this, position));

			return view;
		}

		@Override
		public void destroyItem(View pager, int position, Object view) {
			((ViewPager) pager).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are the inflated views themselves, so an identity compare matches each page to
			// its view.
			return view == object;
		}

	}
}
