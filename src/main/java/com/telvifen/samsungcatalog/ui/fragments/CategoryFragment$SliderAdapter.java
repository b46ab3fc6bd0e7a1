package com.telvifen.samsungcatalog.ui.fragments;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.utils.Utils;

import unnamed.SliderProductClickListener;

/**
 * Every call reads the fragment's current topProducts, so setupSlider must have filled it first.
 */
public class CategoryFragment$SliderAdapter extends PagerAdapter {

		final CategoryFragment fragment;

		public CategoryFragment$SliderAdapter(CategoryFragment fragment) {
			this.fragment = fragment;
		}

		public static CategoryFragment getFragment(CategoryFragment$SliderAdapter adapter) {
			return adapter.fragment;
		}

		@Override
		public int getCount() {
			return CategoryFragment.getTopProducts(fragment).size();
		}

		@Override
		public Object instantiateItem(View pager, int position) {
			// Pages inflate with the application context of the fragment's activity.
			View view = View.inflate(fragment.getActivity().getApplicationContext(),
					R.layout.products_top_slider_list_item, null);
			NetworkImageView imageView = (NetworkImageView) view
					.findViewById(R.id.ivSliderImageView);

			// With a null slider URL no image is requested, and the default resource below is
			// shown.
			if (CategoryFragment.getTopProducts(fragment).get(position).getSliderUrl() != null)
				imageView.setImageUrl(Utils.getImageBaseUrl()
						+ CategoryFragment.getTopProducts(fragment).get(position).getSliderUrl(),
						VolleyHelper.getImageLoader());
			imageView.setDefaultImageResId(R.drawable.no_image);

			if (fragment.getResources().getBoolean(R.bool.is_normal))
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			((ViewPager) pager).addView(view);
			// The listener gets this adapter and the page position, not the product.
			view.setOnClickListener(new SliderProductClickListener(this, position));

			return view;
		}

		@Override
		public void destroyItem(View pager, int position, Object view) {
			((ViewPager) pager).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
