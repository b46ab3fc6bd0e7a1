/*
 * Holds a separate, explicitly initialized Volley RequestQueue backed by a 25 MB disk cache, plus
 * an ImageLoader that uses that queue with an in-memory bitmap cache. init must run before either
 * getter; until then both throw IllegalStateException.
 */
package com.telvifen.samsungcatalog.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.telvifen.samsungcatalog.utils.BitmapLruCache;

import java.io.File;

public class VolleyHelper {
    public static RequestQueue mRequestQueue;
    public static ImageLoader mImageLoader;
    private static int memoryClass;
    private static int cacheSize;

    private VolleyHelper() {
        // no instances
    }

    public static void init(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryClass = am.getMemoryClass();
        // The memory class is in megabytes, so this is one eighth of it in bytes: a class of 64
        // gives 1024*1024*64/8 = 8388608.
        cacheSize = 1024 * 1024 * memoryClass / 8;
        mRequestQueue = createRequestQueue(context);
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(cacheSize));
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static ImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

    private static RequestQueue createRequestQueue(Context context) {

        File rootCache = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (rootCache == null) {
            rootCache = context.getCacheDir();
        }

        File cacheDir = new File(rootCache, "samsung_store_images");
        cacheDir.mkdirs();

        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        // The disk cache holds up to 25 MB in samsung_store_images; start launches the dispatcher
        // threads, so added requests run without any further call.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, 25 * 1024 * 1024), network);
        queue.start();

        return queue;
    }
}
