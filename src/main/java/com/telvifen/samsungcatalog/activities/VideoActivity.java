package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvifen.samsungcatalog.R;

/**
 * Plays a product video: the YouTube page of the id in the "video_url" extra.
 */
@SuppressLint("SetJavaScriptEnabled")
public class VideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		WebView webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		// The page's own redirects stay in the view instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("https://www.youtube.com/watch?v=" + getIntent().getStringExtra("video_url"));
	}
}
