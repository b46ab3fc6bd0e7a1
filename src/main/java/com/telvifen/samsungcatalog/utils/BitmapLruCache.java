/*
 * Volley's image cache, keyed by URL, evicting the least recently used bitmaps once their total
 * bytes pass maxSize.
 */
package com.telvifen.samsungcatalog.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of Volley's ImageLoader, bounded by the bitmaps' size in bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements
		ImageLoader.ImageCache {

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// A 100 x 50 ARGB_8888 bitmap has 400-byte rows, so it counts 20000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
