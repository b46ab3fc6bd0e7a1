/*
 * Boots through the splash to the home screen and lets three seconds of real time pass while the
 * main looper runs, so that images can arrive. It then prints the category names and top news
 * titles held by the home adapters. Last, it draws the window's decor view into a bitmap and
 * writes it as a PNG under target.
 */
package com.telvifen.samsungcatalog;


import android.graphics.Bitmap;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.telvifen.samsungcatalog.activities.MainActivity;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.TopNews;
import com.telvifen.samsungcatalog.ui.adapters.HomeAdapter;
import com.telvifen.samsungcatalog.ui.adapters.TopNewsAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (README): launches the launcher activity, lets
 * the splash run out, prints what the home screen shows and saves a screenshot of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

	@Test
	public void start() throws Exception {
		MainActivity main = openHome();
		final long imagesLoaded = System.currentTimeMillis() + 3000;
		// A condition on time alone: waitFor idles the looper until it turns true, well inside its
		// own 20 s limit.
		waitFor(() -> System.currentTimeMillis() > imagesLoaded);

		ListView grid = (ListView) main.findViewById(R.id.categoriesListView);
		System.out.println("Categories:");
		// The list wraps HomeAdapter in a HeaderViewListAdapter, so the wrapped adapter is taken
		// first.
		for (Object category : HomeAdapter.getCategories((HomeAdapter) ((HeaderViewListAdapter) grid
				.getAdapter()).getWrappedAdapter())) {
			System.out.println("  " + ((Category) category).getName());
		}
		System.out.println("Top news:");
		JazzyViewPager pager = (JazzyViewPager) main.findViewById(R.id.topNewsPager);
		for (TopNews news : TopNewsAdapter.getTopNews((TopNewsAdapter) pager.getAdapter())) {
			System.out.println("  " + news.getTitle());
		}

		View root = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(shot));
		// Creates target if it is absent, so the stream below can open.
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/home.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/home.png");
	}
}
