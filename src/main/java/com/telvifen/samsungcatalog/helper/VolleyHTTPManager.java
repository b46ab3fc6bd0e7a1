/*
 * Wraps one lazily created Volley RequestQueue with helpers that build GET, POST and PUT requests
 * for strings, JSON, images and raw bytes, then enqueue them. Helpers can set a retry policy, a
 * tag or a caching flag. Custom headers are not set on the request objects: helpers record them in
 * a shared weak map keyed by request, and the queue's HurlStack merges that map into each outgoing
 * call. Only the JSON GET and image helpers prefix a base URL from Utils. Requests sent through
 * addToRequestQueueTag get a fixed single-retry policy; the others use the given timeout or
 * Volley's default.
 */
package com.telvifen.samsungcatalog.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ByteArrayRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telvifen.samsungcatalog.SamsungApplication;
import com.telvifen.samsungcatalog.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class VolleyHTTPManager {
	private static RequestQueue requestQueue;
	/**
	 * In seconds, multiplied by 1000 where it is used, so the default 30 becomes 30000 ms; a
	 * change affects only requests enqueued afterwards.
	 */
	private static int defaultTimeout = 30;
	/**
	 * Headers set by the helpers, per request. The queue's stack adds them when it sends the request.
	 */
	private static final Map<Request<?>, Map<String, String>> extraHeaders = new WeakHashMap<Request<?>, Map<String, String>>();

	/**
	 * Synchronized because helpers call it on the caller's thread while the stack calls it on
	 * Volley's network threads. On first use it stores an empty map, so a request with no recorded
	 * headers merges nothing. Weak keys let an entry go once its request is no longer referenced.
	 */
	private static synchronized Map<String, String> headersOf(Request<?> request) {
		if (!extraHeaders.containsKey(request)) {
			extraHeaders.put(request, new HashMap<String, String>());
		}
		return extraHeaders.get(request);
	}

	public static void setDefaultTimeout(int timeout) {
		defaultTimeout = timeout;
	}

	/**
	 * Each call builds and stores a new queue, and requestQueue then points to it.
	 */
	public static RequestQueue start(Context context) {
		requestQueue = Volley.newRequestQueue(context, new HurlStack() {
			@Override
			public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
					throws IOException, AuthFailureError {
				// Runs on every network attempt; putAll replaces any key already in
				// additionalHeaders with the recorded value.
				additionalHeaders.putAll(headersOf(request));
				return super.performRequest(request, additionalHeaders);
			}
		});
		return requestQueue;
	}

	public static RequestQueue getRequestQueue() {
		// The first use creates the queue from SamsungApplication's context, so callers need not
		// call start themselves.
		if (requestQueue == null) {
			requestQueue = start(SamsungApplication.getAppContext());
			return requestQueue;
		} else {
			return requestQueue;
		}
	}

	public static <T> void addToRequestQueue(Request<T> request) {
		// Uses a timeout of defaultTimeout seconds (30 gives 30000 ms) with Volley's default retry
		// count and backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(
				(defaultTimeout * 1000), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		getRequestQueue().add(request);
	}

	public static <T> void addToRequestQueue(Request<T> request,
			int timeoutInMilliSeconds) {
		request.setRetryPolicy(new DefaultRetryPolicy(timeoutInMilliSeconds, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		getRequestQueue().add(request);
	}

	public static <T> void addToRequestQueue(Request<T> request,
			String userAgent) {
		// Records only the User-Agent; the request keeps whatever retry policy it already has.
		headersOf(request).put("User-Agent", userAgent);
		getRequestQueue().add(request);
	}

	public static <T> void addToRequestQueueTag(Request<T> request,
			String tag, boolean shouldCache) {
		// A null or empty tag falls back to "TAG", so cancellRequestByTag("TAG") cancels every
		// untagged request sent through here.
		if (TextUtils.isEmpty(tag)) {
			request.setTag("TAG");
		} else {
			request.setTag(tag);
		}
		// One retry with backoff 1: the retry's timeout grows by itself times the multiplier, so a
		// 30000 ms first try is followed by a single 60000 ms try.
		request.setRetryPolicy(new DefaultRetryPolicy(defaultTimeout * 1000,
				1, 1f));
		request.setShouldCache(shouldCache);
		getRequestQueue().add(request);
	}

	public static <T> void addToRequestQueue(Request<T> request,
			int timeoutInMilliSeconds, String userAgent) {
		request.setRetryPolicy(new DefaultRetryPolicy(timeoutInMilliSeconds, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		headersOf(request).put("User-Agent", userAgent);

		getRequestQueue().add(request);
	}

	public static <T> void addToRequestQueue(Request<T> request,
			int timeoutInMilliSeconds, HashMap<String, String> headers) {
		request.setRetryPolicy(new DefaultRetryPolicy(timeoutInMilliSeconds, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		headersOf(request).putAll(headers);
		getRequestQueue().add(request);
	}

	public static void getAsString(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.GET, url,
				listener, errorListener);
		// No retry policy or headers are set, so Volley's request defaults apply.
		getRequestQueue().add(request);
	}

	public static void getAsString(String url, int timeoutInMilliSeconds,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.GET, url,
				listener, errorListener);
		request.setRetryPolicy(new DefaultRetryPolicy(timeoutInMilliSeconds, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		getRequestQueue().add(request);
	}

	public static void postAsString(String url, final String requestBody,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.POST, url,
				listener, errorListener) {
			@Override
			public byte[] getBody() {
				// getBytes without a charset encodes with the platform default; the content type
				// is not overridden, so StringRequest's default applies.
				return requestBody.getBytes();
			}
		};
		getRequestQueue().add(request);
	}

	public static void getAsString(String url, int timeout, String userAgent,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.GET, url,
				listener, errorListener);
		request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		headersOf(request).put("User-Agent", userAgent);

		getRequestQueue().add(request);
	}

	/**
	 * @param partialUrl
	 *            is the part of the url that goes after the base url only
	 */

	public static void getAsJson(String partialUrl,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String tag,
			boolean shouldCache) {
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				Utils.getBaseUrl() + partialUrl, listener, errorListener);
		addToRequestQueueTag(request, tag, shouldCache);
	}

	public static void postAsJson(String partialUrl, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String tag,
			boolean shouldCache) {
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				partialUrl, jsonRequest, listener, errorListener);
		addToRequestQueueTag(request, tag, shouldCache);
	}

	public static void postAsString(String partialUrl,
			HashMap<String, String> requestHeaders,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		StringRequest request = new StringRequest(Method.POST, partialUrl,
				listener, errorListener);
		headersOf(request).putAll(requestHeaders);

		getRequestQueue().add(request);
	}

	public static void getAsImage(String partialUrl,
			Response.Listener<Bitmap> responseListener,
			Response.ErrorListener errorListener) {
		ImageRequest request = new ImageRequest(
				Utils.getImageBaseUrl() + partialUrl, responseListener, 0, 0,
				null, errorListener);
		addToRequestQueueTag(request, "", false);
	}

	public static void putAsJson(String partialUrl, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String tag,
			boolean shouldCache) {
		JsonObjectRequest request = new JsonObjectRequest(Method.PUT,
				partialUrl, jsonRequest, listener, errorListener);

		addToRequestQueueTag(request, tag, shouldCache);
	}

	public static void putAsString(String partialUrl, final JSONObject jsonRequest,
			final Response.Listener<String> listener,
			Response.ErrorListener errorListener, String tag,
			boolean shouldCache) {
		StringRequest request = new StringRequest(Method.PUT, partialUrl,
				listener, errorListener) {
			@Override
			public String getBodyContentType() {
				// Declares a JSON body while the response is still parsed as a plain string, so
				// the listener gets the raw response text.
				return "application/json; charset=utf-8";
			}

			@Override
			public byte[] getBody() {
				return jsonRequest.toString().getBytes();
			}
		};

		addToRequestQueueTag(request, tag, shouldCache);
	}

	public static void getAsByte(String url,
			Response.Listener<byte[]> listener,
			Response.ErrorListener errorListener) {
		ByteArrayRequest request = new ByteArrayRequest(Method.GET, url,
				listener, errorListener);
		// Added directly, so the request keeps its own retry policy, caching and lack of tag.
		getRequestQueue().add(request);
	}

	public static void cancellRequestByTag(Object tag) {
		// Requests added without a tag, such as those from getAsString or getAsByte, cannot be
		// reached this way.
		getRequestQueue().cancelAll(tag);
	}

	public static String getSystemUserAgent() {
		// Reads the http.agent system property, which is null if it is unset.
		return System.getProperty("http.agent");
	}
}
