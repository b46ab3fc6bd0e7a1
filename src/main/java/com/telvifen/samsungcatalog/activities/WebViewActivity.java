package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvifen.samsungcatalog.R;

import unnamed.WebViewBackKeyListener;

/**
 * Shows the page of the "url" extra; the back key walks the page history first.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

	private WebView webView;

	public static WebView getWebView(WebViewActivity activity) {
		return activity.webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in the view, so they join the history that the back key walks.
		webView.setWebViewClient(new WebViewClient());
		webView.setOnKeyListener(new WebViewBackKeyListener(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
