package com.telvifen.samsungcatalog.activities;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.utils.Utils;

import unnamed.SliderClickListener;

/**
 * Pager adapter for the header image slides. It reads the slide list from the activity on every
 * call, so that list must be set before attaching. A change in its size needs
 * notifyDataSetChanged.
 */
public class DetailActivity$SliderAdapter extends PagerAdapter {
    final DetailActivity activity;

    private Product product;

    public static DetailActivity getActivity(DetailActivity$SliderAdapter adapter) {
        return adapter.activity;
    }

    public DetailActivity$SliderAdapter(DetailActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public Object instantiateItem(View collection, final int position) {

        View view = View.inflate(activity.getApplicationContext(),
                R.layout.page_slide_image, null);
        final NetworkImageView image = (NetworkImageView) view.findViewById(R.id.image);
        // Each entry is a path appended to the base URL from Utils, e.g. base plus "a.jpg".
        if (DetailActivity.getSlides(activity).get(position) != null) {
            image.setImageUrl(Utils.getImageBaseUrl()
                    + DetailActivity.getSlides(activity).get(position), VolleyHelper.getImageLoader());
        }
        // The default image shows until the network image loads.
        image.setDefaultImageResId(R.drawable.default_loading_icon);
        ((ViewPager) collection).addView(view);

        // The click listener gets this page's position.
        view.setOnClickListener(new SliderClickListener(this, position));
        return view;

    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself, so a reference comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return DetailActivity.getSlides(activity).size();
    }
}
