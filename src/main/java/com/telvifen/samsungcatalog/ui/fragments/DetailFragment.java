/*
 * Inflates a CustomWebView as the fragment's whole view and loads its argument string into it as
 * UTF-8 HTML, with no base URL.
 */
package com.telvifen.samsungcatalog.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.ui.BaseFragment;
import com.telvifen.samsungcatalog.utils.CustomWebView;

/**
 * One tab of the product detail: the HTML of its "product_specs" argument.
 */
public class DetailFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CustomWebView webView = (CustomWebView) inflater.inflate(
				R.layout.fragment_detail, container, false);
		// The fragment needs arguments set on it, because getArguments() is used without a null
		// check.
		webView.loadDataWithBaseURL(null, getArguments().getString("product_specs"),
				"text/html", "UTF-8", null);
		return webView;
	}
}
