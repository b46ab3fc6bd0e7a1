/*
 * Shows categories two per row on the home screen, laid out the same way CategoryAdapter lays out
 * products. n categories make ceil(n/2) rows, with row r taking categories 2r and 2r+1 and both
 * card holders cached in the row's tag for reuse. Each category that is present shows its name and
 * its cover image from the image base URL. A tap is handled by a listener that is given the
 * category's index in the list.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.HomeCardHolder;
import unnamed.HomeCardPairHolder;
import unnamed.HomeCategoryClickListener;

public class HomeAdapter extends BaseAdapter {

	private ArrayList<Category> categories;

	private int itemViewType = 0;

	private int placeholderViewType = 1;

	private Activity activity;

	/**
	 * Raw-typed access to the list for code outside the class that holds the adapter.
	 */
	public static ArrayList getCategories(HomeAdapter adapter) {
		return adapter.categories;
	}

	public static Activity getActivity(HomeAdapter adapter) {
		return adapter.activity;
	}

	public HomeAdapter(ArrayList<Category> categories, Activity activity) {
		super();
		this.categories = categories;
		this.activity = activity;
		
		// Every category must have a non-null product list, or this throws; the lists belong to
		// the caller's objects, so they are emptied for any other holder of them too.
		for (Category category : categories) {
			category.getProducts().clear();
		}
	}

	// each row shows two categories
	@Override
	public int getCount() {

		// Example: 7 categories give 7/2+1 = 4 rows, the last holding only category 6.
		if (categories.size() % 2 == 0) {
			return categories.size() / 2;
		} else {
			return categories.size() / 2 + 1;
		}

	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {

		return getItem(position) != null ? itemViewType : placeholderViewType;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		Category leftCategory = null;
		try {
			leftCategory = (Category) getItem(position * 2);

		} catch (Exception e) {
			e.printStackTrace();

		}

		Category rightCategory = null;
		try {
			// For the last row of an odd-sized list this index is past the end; the throw is
			// caught and rightCategory stays null.
			rightCategory = (Category) getItem(position * 2 + 1);
		} catch (Exception e) {
			e.printStackTrace();

		}

		final Context context = parent.getContext();

		HomeCardPairHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.item_home_row, null);

			holder = new HomeCardPairHolder(null);

			View leftRoot = view.findViewById(R.id.homeLeft);
			// The right card reuses the product card's view ids inside the row layout, while the
			// left card uses home_ ids.
			View rightRoot = view.findViewById(R.id.productRight);

			holder.first = new HomeCardHolder(null);
			HomeCardHolder.setImage(holder.first,
					(NetworkImageView) leftRoot.findViewById(R.id.home_image));
			HomeCardHolder.setTitle(
					holder.first,
					(CustomTextView) leftRoot
							.findViewById(R.id.home_category_title));

			holder.second = new HomeCardHolder(null);
			HomeCardHolder.setImage(holder.second,
					(NetworkImageView) rightRoot
							.findViewById(R.id.product_image));
			HomeCardHolder.setTitle(
					holder.second,
					(CustomTextView) rightRoot
							.findViewById(R.id.product_title));
			HomeCardHolder.setContainer(holder.second,
					(RelativeLayout) rightRoot
							.findViewById(R.id.product_right_root));

			view.setTag(holder);

		} else {
			holder = (HomeCardPairHolder) view.getTag();
		}

		if (leftCategory != null) {
			bindCategory(holder.first, leftCategory, position * 2);
		}

		if (rightCategory != null) {
			bindCategory(holder.second, rightCategory, position * 2 + 1);
		}

		// show the right card only when a second category exists for this row
		try {
			// The container is visible when index 2r+1 holds a category; when the index is past
			// the end, get throws and the catch hides the container.
			if (getItemViewType(position * 2 + 1) != placeholderViewType) {
				HomeCardHolder
						.getContainer(holder.second)
						.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			HomeCardHolder.getContainer(holder.second).setVisibility(
					View.GONE);
		}

		return view;
	}

	private void bindCategory(HomeCardHolder holder,
			final Category category, final int index) {

		HomeCardHolder.getTitle(holder).setText(category.getName());

		if (category.getImageUrl() != null)
			HomeCardHolder
					.getImage(holder)
					.setImageUrl(
							Utils.getImageBaseUrl() + category.getImageUrl(),
							VolleyHelper.getImageLoader());
		else
			HomeCardHolder.getImage(holder).setImageUrl(null,
					VolleyHelper.getImageLoader());

		HomeCardHolder.getImage(holder).setDefaultImageResId(
				R.drawable.default_img);

		// The listener gets the list index (2r or 2r+1), not the Category, and is replaced on each
		// bind, so a recycled card reports its current index.
		HomeCardHolder.getImage(holder).setOnClickListener(
				new HomeCategoryClickListener(this, index));

	}
}
