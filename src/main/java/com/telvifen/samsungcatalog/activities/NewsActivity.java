/*
 * Shows the news list by requesting the news endpoint through VolleyHTTPManager with tag "news",
 * while a progress indicator and a load-more row are visible. parseNewsFrom is the static entry
 * point that turns a response string into the list; parseNews fills the adapter and hides both
 * indicators. onDestroy cancels the request by the same tag.
 */
package com.telvifen.samsungcatalog.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHTTPManager;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.ui.adapters.NewsAdapter;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NewsErrorListener;
import unnamed.NewsResponseListener;

public class NewsActivity extends BaseActivity {
	private ListView newsListView;

	private ArrayList<News> newsList;
	private NewsAdapter newsAdapter;
	private String newsJson = "";

	public static String getNewsJson(NewsActivity newsActivity) {
		return newsActivity.newsJson;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_news);

		newsListView = (ListView) findViewById(R.id.newsListView);

		// The cached copy is only exposed through getNewsJson; this screen renders the list from
		// the network response.
		newsJson = (String) Cache.getPermanentObject(Utils
				.md5("news"));

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#0c5eb0")));

		loadNews();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		sendEvent("news", "view news", "news");
	}

	private void loadNews() {
		startProgress();
		findViewById(R.id.load_more_layout)
				.setVisibility(View.VISIBLE);
		VolleyHTTPManager.getAsJson("news",
				new NewsResponseListener(this), new NewsErrorListener(this),
				"news", false);
	}

	public static void parseNewsFrom(NewsActivity newsActivity, String result) {
		newsActivity.parseNews(result);
	}

	/**
	 * Items are added only when status is "ok", and any failure is swallowed. The progress
	 * indicator and load-more row are hidden on every path through this method.
	 */
	private void parseNews(String result) {
		newsList = new ArrayList<News>();

		try {
			JSONObject response = new JSONObject(result);

			if (response.getString("status").equalsIgnoreCase("ok")) {
				JSONArray newsArray = response.getJSONArray("news");

				for (int i = 0; i < newsArray.length(); i++) {
					newsList.add(Utils.getGson().fromJson(
							newsArray.getJSONObject(i).toString(), News.class));
				}

				newsAdapter = new NewsAdapter(newsList, NewsActivity.this);

				newsListView.setAdapter(newsAdapter);

			}

		} catch (Exception e) {

		}

		stopProgress();
		findViewById(R.id.load_more_layout)
				.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tag matches the one passed in loadNews.
		VolleyHTTPManager.cancellRequestByTag("news");
	}

}
