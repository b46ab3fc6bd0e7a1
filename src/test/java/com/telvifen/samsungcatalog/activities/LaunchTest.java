/*
 * Drives the app's start-up path from beginning to end under Robolectric. The splash activity runs
 * until it finishes, then the test checks the catalog and news it cached and builds the home
 * activity from the intent the splash started. The home screen's category list and top-news pager
 * are read back through their adapters to check that they show what the server sent, in order.
 */
package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.TopNews;
import com.telvifen.samsungcatalog.ui.adapters.HomeAdapter;
import com.telvifen.samsungcatalog.ui.adapters.TopNewsAdapter;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestCase {

	/** The launcher's splash caches the server's catalog, then opens the home screen showing it. */
	@Test
	public void splashCachesServerCatalogAndHomeShowsIt() throws Exception {
		final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		waitFor(() -> splash.isFinishing());

		// Cache keys are the MD5 of the plain names, so reading an entry back needs the same
		// hashing the app used when storing it.
		assertTrue(((String) Cache.getPermanentObject(Utils.md5("categories"))).contains("Televisions"));
		assertTrue(((String) Cache.getPermanentObject(Utils.md5("top_news"))).contains("top_news"));
		// Robolectric records the started activity but does not launch it, so the home screen is
		// built here from that intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView grid = (ListView) main.findViewById(R.id.categoriesListView);
		// The list has header or footer views, so its adapter comes wrapped and the home adapter
		// must be unwrapped first.
		HomeAdapter home = (HomeAdapter) ((HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter();
		ArrayList<String> names = new ArrayList<String>();
		for (Object category : HomeAdapter.getCategories(home)) {
			names.add(((Category) category).getName());
		}
		assertEquals("[Smartphones, Tablets, Televisions]", names.toString());

		JazzyViewPager pager = (JazzyViewPager) main.findViewById(R.id.topNewsPager);
		ArrayList<String> titles = new ArrayList<String>();
		for (TopNews news : TopNewsAdapter.getTopNews((TopNewsAdapter) pager.getAdapter())) {
			titles.add(news.getTitle());
		}
		assertEquals("[Phone A1 is here, A new store opens downtown, Summer offers]", titles.toString());
	}
}
