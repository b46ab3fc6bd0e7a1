/*
 * Feeds a ViewPager of news slides. instantiateItem inflates one slide per position, loads its
 * slider image through the shared image loader, shows the title except for items of type
 * "product", and attaches a click listener holding this adapter and the position. Each page object
 * is the slide view itself; isViewFromObject compares it by identity and destroyItem removes it
 * from the pager.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.SamsungApplication;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.TopNews;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.TopNewsClickListener;

public class TopNewsAdapter extends PagerAdapter {
	private ArrayList<TopNews> topNews;
	private Activity activity;

	public static ArrayList<TopNews> getTopNews(TopNewsAdapter adapter) {
		return adapter.topNews;
	}

	public static Activity getActivity(TopNewsAdapter adapter) {
		return adapter.activity;
	}

	public TopNewsAdapter(ArrayList<TopNews> topNews, Activity activity) {
		this.topNews = topNews;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return topNews.size();
	}

	@Override
	public Object instantiateItem(View pager, int position) {
		// Inflates with the application context, not the stored activity.
		View view = View.inflate(SamsungApplication.getAppContext(),
				R.layout.news_slider_item, null);
		NetworkImageView imageView = (NetworkImageView) view
				.findViewById(R.id.ivNewsImage);
		CustomTextView text = (CustomTextView) view
				.findViewById(R.id.tvSliderHeader);

		// Without a slider image no URL is set, and the no_image placeholder set below stays as
		// the default.
		if (topNews.get(position).getSliderImage() != null)
			imageView.setImageUrl(Utils.getImageBaseUrl()
					+ topNews.get(position).getSliderImage(),
					VolleyHelper.getImageLoader());
		imageView.setDefaultImageResId(R.drawable.no_image);

		// The is_normal boolean resource selects center-crop scaling; otherwise the scale type
		// from the layout stays.
		if (SamsungApplication.getAppContext().getResources()
				.getBoolean(R.bool.is_normal))
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
		// The compare ignores case, so "Product" also hides the title.
		if (topNews.get(position).getType().equalsIgnoreCase("product")) {
			text.setVisibility(View.GONE);
		}else{
			text.setVisibility(View.VISIBLE);
			text.setText(topNews.get(position).getTitle());
		}
		((ViewPager) pager).addView(view);
		view.setOnClickListener(new TopNewsClickListener(this, position));

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches because instantiateItem returns the inflated view itself as the page object.
		return view == object;
	}

	@Override
	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	
}
