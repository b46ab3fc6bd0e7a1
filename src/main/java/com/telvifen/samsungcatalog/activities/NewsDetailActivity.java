/*
 * Shows one news item in a WebView by filling an HTML template from the assets. The item arrives
 * either as a serializable "News" extra, which is rendered at once, or as an "id" extra. In that
 * case it is requested from "news/" plus the id with tag "news_byId", and renderNewsFrom is the
 * static entry point for rendering the result. onDestroy cancels that tagged request.
 */
package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHTTPManager;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.utils.Utils;

import unnamed.NewsDetailErrorListener;
import unnamed.NewsDetailResponseListener;

@SuppressLint("SetJavaScriptEnabled") public class NewsDetailActivity extends BaseActivity {

	private News news;
	private WebView webView;

	private String newsId, html = "";

	public static News getNews(NewsDetailActivity newsDetailActivity) {
		return newsDetailActivity.news;
	}

	public static void setNews(NewsDetailActivity newsDetailActivity, News news) {
		newsDetailActivity.news = news;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Bundle intentExtras = getIntent().getExtras();
			if (intentExtras != null) {
				// A serialized News object takes priority; the id is read only when no object is
				// present.
				if (intentExtras.getSerializable("News") != null)
					news = (News) intentExtras.getSerializable("News");
				else
					newsId = intentExtras.getString("id");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentView(R.layout.activity_news_detail);

		webView = (WebView) findViewById(R.id.web);
		// JavaScript is turned on before any content is loaded into the view.
		webView.getSettings().setJavaScriptEnabled(true);

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#0c5eb0")));

		if (news != null) {
			renderNews(news);
		} else {
			loadNewsById(newsId);
		}
	}

	private void loadNewsById(String newsId) {

		VolleyHTTPManager.getAsJson("news/" + newsId,
				new NewsDetailResponseListener(this),
				new NewsDetailErrorListener(this), "news_byId",
				false);

	}

	@Override
	protected void onStart() {
		super.onStart();
		sendEvent("news detail", "view news", "news detail");
	}
	
	public static void renderNewsFrom(NewsDetailActivity newsDetailActivity,
			News news) {
		newsDetailActivity.renderNews(news);
	}

	// Fills the placeholders of the bundled HTML template with the news fields
	private void renderNews(News news) {
		try {

			html = Utils.streamToString(getAssets().open("news_detail.html"));
			// The title is HTML-escaped, while the description is inserted as it is so its own
			// markup renders. The image path is prefixed with the image base URL, and the date is
			// reformatted.
			html = html.replace("MyThumb", Utils.getImageBaseUrl() + news.getImageUrl())
					.replace("MyTitle", TextUtils.htmlEncode(news.getTitle()))
					.replace("MyContent", news.getDescription())
					.replace("MyDate", Utils.parseDateFormat(news.getDate()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If reading or filling the template fails, html keeps its previous value, which is empty
		// at first, and that is what gets loaded.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VolleyHTTPManager.cancellRequestByTag("news_byId");
	}
}
