/*
 * Shows a list of news items as single cards, one per position. Each card has a title, a
 * description stripped of HTML, a formatted date and an image loaded through Volley. The card's
 * views are found once per inflated view and kept in a holder in its tag. Each bind sets a click
 * listener carrying the current item on the whole card.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.NewsCardHolder;
import unnamed.NewsItemClickListener;

public class NewsAdapter extends BaseAdapter {

	private ArrayList<News> newsItems;

	private Activity activity;

	public static Activity getActivity(NewsAdapter adapter) {
		return adapter.activity;
	}

	public NewsAdapter(ArrayList<News> news, Activity activity) {
		super();
		this.newsItems = news;
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return newsItems.size();

	}

	@Override
	public Object getItem(int position) {
		return newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		News newsItem = (News) getItem(position);
		final Context context = parent.getContext();

		NewsCardHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.item_news_card, null);

			holder = new NewsCardHolder(null);

			NewsCardHolder.setImage(holder,
					(NetworkImageView) view.findViewById(R.id.news_image));
			NewsCardHolder.setTitle(
					holder,
					(CustomTextView) view
							.findViewById(R.id.news_title));
			NewsCardHolder.setSubtitle(holder,
					(CustomTextView) view.findViewById(R.id.news_subtitle));
			NewsCardHolder.setDetail(holder,
					(CustomTextView) view.findViewById(R.id.product_details));

			view.setTag(holder);

		} else {
			holder = (NewsCardHolder) view.getTag();
		}

		NewsCardHolder.getTitle(holder).setText(newsItem.getTitle());

		// Html.fromHtml parses the markup and toString drops the styling, leaving plain text for
		// the subtitle.
		NewsCardHolder.getSubtitle(holder).setText(
				Html.fromHtml(newsItem.getDescription()).toString());

		NewsCardHolder.getDetail(holder).setText(
				Utils.parseDateFormat(newsItem.getDate()));

		// As in the other adapters, the URL is the base URL plus the relative path, or null to
		// load nothing and fall back to the news placeholder.
		if (newsItem.getImageUrl() != null)
			NewsCardHolder.getImage(holder).setImageUrl(
					Utils.getImageBaseUrl() + newsItem.getImageUrl(),
					VolleyHelper.getImageLoader());
		else
			NewsCardHolder.getImage(holder).setImageUrl(null,
					VolleyHelper.getImageLoader());

		NewsCardHolder.getImage(holder).setDefaultImageResId(
				R.drawable.default_news);

		// Replaced on each bind, so a recycled card opens the item it now shows.
		view.setOnClickListener(new NewsItemClickListener(this, newsItem));

		return view;
	}

}
