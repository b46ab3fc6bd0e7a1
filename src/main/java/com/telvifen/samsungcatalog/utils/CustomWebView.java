/*
 * A WebView that, on each touch event, asks its parents not to intercept the rest of the gesture,
 * so an enclosing scroll container cannot take over touches meant for the page. In every other
 * respect it behaves as a plain WebView.
 */
package com.telvifen.samsungcatalog.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

@SuppressLint("NewApi")
public class CustomWebView extends WebView {

	private boolean touchEnabled = true;

	public CustomWebView(Context context) {
		super(context);
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.requestDisallowInterceptTouchEvent(true);

		return super.onTouchEvent(event);
	}

}
