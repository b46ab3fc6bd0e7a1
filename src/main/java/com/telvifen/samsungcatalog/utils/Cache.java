/*
 * Stores Serializable objects as files in one app directory, one file per key, and keeps an
 * in-memory favourites map of products that is mirrored on disk. initCache must run first, because
 * every file path is built from the directory it sets. initFavoris must run before putProduct or
 * removeProduct, which use the loaded map. Each favourites change rewrites the whole map under the
 * key "favorites_products", file errors are swallowed, and failed reads return null.
 */
package com.telvifen.samsungcatalog.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.telvifen.samsungcatalog.models.Product;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class Cache {

	private static HashMap<String, Product> favoritesProducts;
	private static String permanentDir = null;

	protected static String getPermanentDir() {
		return permanentDir;
	}

	protected static String getPermanentFile() {
		return getPermanentDir() + "/" + "samsung_store";
	}

	/**
	 * For base /data/cache/samsung_store and key "favorites_products" this gives
	 * /data/cache/samsung_store/samsung_store.favorites_products.
	 */
	protected static String getPermanentFileForKey(String key) {
		return getPermanentDir() + "/" + "samsung_store"
				+ "." + key;
	}

	 

	/* ----- EXTERNAL CACHE -------- */

	public static void initCache(Context context) {
		File dirExtStorage = null;
		// When external storage is mounted it uses a hand-made folder below API 8 and the app's
		// external cache dir from API 8 on; otherwise it uses the internal cache dir. A null
		// result falls back to a folder on external storage.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				dirExtStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "samsung_store");
				dirExtStorage.mkdirs();
			} else {
				dirExtStorage = context.getExternalCacheDir();
			}
		} else {
			dirExtStorage = context.getCacheDir();
		}

		if (dirExtStorage == null) {
			dirExtStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "samsung_store");
			dirExtStorage.mkdirs();
		}

		// The working directory is always a samsung_store subfolder of the chosen base.
		permanentDir = dirExtStorage.getAbsolutePath() + "/" + "samsung_store";

		/* init directories */
		try {
			File fPermanentDir = new File(getPermanentDir());
			// A plain file at that path is deleted so the directory can be created in its place.
			if (!fPermanentDir.isDirectory()) {
				fPermanentDir.delete();
			}
			if (!fPermanentDir.exists()) {
				fPermanentDir.mkdirs();
			}
		} catch (Exception e) {
		}
	}


	public static void initFavoris() {
		// A missing or unreadable file yields null, which is replaced by an empty map that is
		// saved at once.
		favoritesProducts = (HashMap<String, Product>) getPermanentObject("favorites_products");
		if (favoritesProducts == null) {
			putPermanentObject(new HashMap<String, Product>(),
					"favorites_products");
			favoritesProducts = new HashMap<String, Product>();
		}
	}

	/**
	 * Returns the live map, so changes a caller makes to it reach disk only when a later
	 * putProduct or removeProduct saves the map.
	 */
	public static HashMap<String, Product> getFavoritesProducts() {
		if (favoritesProducts == null) {
			return null;
		} else {
			return favoritesProducts;
		}
	}

	public static void putProduct(String key, Product product) {
		// An existing key keeps its product and nothing is written.
		if (!favoritesProducts.containsKey(key)) {
			favoritesProducts.put(key, product);
			Cache.putPermanentObject(favoritesProducts, "favorites_products");
		}
	}

	public static void removeProduct(String key) {
		if (favoritesProducts.containsKey(key)) {
			favoritesProducts.remove(key);
			Cache.putPermanentObject(favoritesProducts, "favorites_products");
		}
	}

	public static Object getPermanentObject(String key) {
		try {
			String filenamePath = getPermanentFileForKey(key);
			FileInputStream fis = new FileInputStream(filenamePath);
			ObjectInputStream ois = new ObjectInputStream(fis);
			// Any missing file or read or class error ends in the catch block, and null is
			// returned.
			Object o = ois.readObject();
			ois.close();
			return o;
		} catch (Exception e) {
		}
		return null;
	}

	public static void putPermanentObject(Serializable obj, String key) {
		try {
			// The old file is deleted first, so a failed write leaves no entry and a later read
			// returns null.
			removePermanentForKey(key);
			String filenamePath = getPermanentFileForKey(key);

			FileOutputStream fos = new FileOutputStream(filenamePath);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			oos.close();
		} catch (Exception e) {

		}
	}

	public static void removePermanentForKey(String key) {
		try {
			File file = new File(getPermanentFileForKey(key));
			if (file.exists())
				file.delete();
		} catch (Exception e) {
			
		}

	}

}
