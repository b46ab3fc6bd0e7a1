package com.telvifen.samsungcatalog.activities;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.Product;

import unnamed.VideoClickListener;

/**
 * Pager adapter for the video thumbnails. It reads the id list from the activity on every call, so
 * that list must be set before attaching. A change in its size needs notifyDataSetChanged.
 */
public class DetailActivity$VideoSliderAdapter extends PagerAdapter {
    final DetailActivity activity;

    private Product product;

    public static DetailActivity getActivity(DetailActivity$VideoSliderAdapter adapter) {
        return adapter.activity;
    }

    public DetailActivity$VideoSliderAdapter(DetailActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public Object instantiateItem(View collection, final int position) {
        View view = View.inflate(activity.getApplicationContext(),
                R.layout.page_image, null);
        final NetworkImageView image = (NetworkImageView) view.findViewById(R.id.image);
        ImageView videoPlayerIcon = (ImageView) view.findViewById(R.id.player);
        // An empty id hides the play icon and requests no thumbnail. A non-empty id shows the icon
        // and builds the YouTube thumbnail URL from the id.
        if (!DetailActivity.getVideoIds(activity).get(position).equals(""))
        {
            videoPlayerIcon.setVisibility(View.VISIBLE);
            image.setImageUrl("http://img.youtube.com/vi/" + DetailActivity.getVideoIds(activity).get(position) + "/0.jpg", VolleyHelper.getImageLoader());
        } else {
            videoPlayerIcon.setVisibility(View.GONE);
        }
        image.setDefaultImageResId(R.drawable.default_loading_icon);
        ((ViewPager) collection).addView(view);

        // The click listener gets this page's position, including for empty-id pages.
        view.setOnClickListener(new VideoClickListener(this, position));
        return view;

    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a reference comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return DetailActivity.getVideoIds(activity).size();
    }
}
