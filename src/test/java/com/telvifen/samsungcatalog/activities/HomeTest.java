/*
 * Checks the home screen and what its cards, pager, buttons and drawer open, plus the category
 * screen reached from it and how list rows are reused. Each test boots through the splash with the
 * complete-version flag set first and reads views and adapters from MainActivity. Taps are made
 * with performClick or performItemClick, and the started intent is read from the shadow activity.
 * Names such as Tablets or Televisions are the ones the server started by AppTestCase serves.
 * Helpers reduce an intent to its activity's simple name and, for CategoryActivity, to the name of
 * the product it opened.
 */
package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;
import com.telvifen.samsungcatalog.ui.adapters.HomeAdapter;
import com.telvifen.samsungcatalog.ui.adapters.NewsAdapter;
import com.telvifen.samsungcatalog.ui.fragments.CategoryFragment;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestCase {

	/** The splash fills the cache, then the home screen opens as the splash starts it. */
	private MainActivity home(boolean complete) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("Samsung_Store", 0).edit().putBoolean("isCompleteVersion", complete).commit();
		return openHome();
	}

	private static ListView grid(MainActivity main) {
		return (ListView) main.findViewById(R.id.categoriesListView);
	}

	private static HomeAdapter homeAdapter(MainActivity main) {
		return (HomeAdapter) ((HeaderViewListAdapter) grid(main).getAdapter()).getWrappedAdapter();
	}

	private static Intent next(MainActivity main) {
		return shadowOf(main).getNextStartedActivity();
	}

	private static String screen(Intent intent) {
		// Strips the activities package: "com.telvifen.samsungcatalog.activities.CategoryActivity"
		// becomes "CategoryActivity".
		return intent.getComponent().getClassName().replace(MainActivity.class.getPackage().getName() + ".", "");
	}

	/** Taps the right card of the first home row (Tablets) and returns the intent it starts. */
	private static Intent tapTablets(MainActivity main) {
		// A new row for position 0; its right card holds the home list's second category.
		View row = homeAdapter(main).getView(0, null, grid(main));
		row.findViewById(R.id.productRight).findViewById(R.id.product_image).performClick();
		return next(main);
	}

	@Test
	public void homeTapsOpenCategoryTopNewsAndButtons() throws Exception {
		MainActivity main = home(false);
		Intent category = tapTablets(main);
		assertEquals("CategoryActivity", screen(category));
		// The intent carries the whole category list and an index; with the default of -1, get
		// would throw if the index were missing.
		ArrayList<?> categories = (ArrayList<?>) category.getSerializableExtra("categories");
		assertEquals("Tablets", ((Category) categories.get(category.getIntExtra("index", -1))).getName());

		// Page 0 is a "product" (no header text), page 1 a news item.
		JazzyViewPager pager = (JazzyViewPager) main.findViewById(R.id.topNewsPager);
		View product = pager.getChildAt(0), news = pager.getChildAt(1);
		assertEquals(View.GONE, product.findViewById(R.id.tvSliderHeader).getVisibility());
		assertEquals("A new store opens downtown", ((TextView) news.findViewById(R.id.tvSliderHeader)).getText().toString());
		// Product pages open DetailActivity with the item's id and news pages open
		// NewsDetailActivity, here with ids 1 and 2.
		product.performClick();
		Intent detail = next(main);
		assertEquals("DetailActivity 1", screen(detail) + " " + detail.getStringExtra("id"));
		news.performClick();
		detail = next(main);
		assertEquals("NewsDetailActivity 2", screen(detail) + " " + detail.getStringExtra("id"));

		main.findViewById(R.id.rl_latest_news).performClick();
		assertEquals("NewsActivity", screen(next(main)));
		main.findViewById(R.id.rl_favorite).performClick();
		assertEquals("FavoritesActivity", screen(next(main)));
	}

	/** A category row of the drawer opens that category, is highlighted, and the drawer closes. */
	@Test
	public void drawerCategoryRowOpensItAndClosesDrawer() throws Exception {
		MainActivity main = home(false);
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerLayout);
		drawer.openDrawer(GravityCompat.START);
		// computeScroll stands in for the frames that move the drawer.
		waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); });
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		ListView list = (ListView) main.findViewById(R.id.drawerListView);
		// Position and id 2 pick the third category row.
		list.performItemClick(null, 2, 2);

		Intent intent = next(main);
		assertEquals("CategoryActivity", screen(intent));
		ArrayList<?> categories = (ArrayList<?>) intent.getSerializableExtra("categories");
		assertEquals("Televisions", ((Category) categories.get(intent.getIntExtra("index", -1))).getName());
		// category_root is visible only on the chosen row: row 2 shows it and row 1 does not.
		assertEquals(View.VISIBLE, MainActivity.getDrawerAdapter().getView(2, null, list).findViewById(R.id.category_root).getVisibility());
		assertEquals(View.GONE, MainActivity.getDrawerAdapter().getView(1, null, list).findViewById(R.id.category_root).getVisibility());
		// Closing animates too, so it is polled the same way.
		waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerOpen(GravityCompat.START); });
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
	}

	/** The chosen category's tab is selected and its page lists its products two a row, with its top product in the slider. */
	@Test
	public void categoryScreenListsChosenCategoryProducts() throws Exception {
		// Opens CategoryActivity with the intent the Tablets card starts.
		CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, tapTablets(home(false))).setup().get();
		LinearLayout tabs = (LinearLayout) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
		// Three categories give three tabs, in the server's order.
		assertEquals(3, tabs.getChildCount());
		for (int i = 0; i < 3; i++) {
			TextView name = (TextView) tabs.getChildAt(i).findViewById(R.id.cat_text);
			assertEquals(new String[] { "Smartphones", "Tablets", "Televisions" }[i], name.getText().toString());
			// The chosen tab, index 1, has white text; the others use menu_separator_text_color.
			assertEquals(screen.getResources().getColor(i == 1 ? android.R.color.white : R.color.menu_separator_text_color), name.getCurrentTextColor());
		}
		// The logo URL is the image base URL followed by the category's relative image path.
		assertEquals(Utils.getImageBaseUrl() + "grey.png", ((NetworkImageView) tabs.getChildAt(1).findViewById(R.id.category_logo)).getImageURL());

		JazzyViewPager pager = (JazzyViewPager) screen.findViewById(R.id.pager);
		// The pager opens on the chosen index, and instantiateItem returns the fragment for that
		// page.
		assertEquals(1, pager.getCurrentItem());
		CategoryFragment page = (CategoryFragment) pager.getAdapter().instantiateItem(pager, 1);
		ListView list = (ListView) page.getView().findViewById(R.id.lvProducts);
		CategoryAdapter adapter = (CategoryAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Tablets has two products, so one row.
		assertEquals(1, adapter.getCount());
		View row = adapter.getView(0, null, list);
		ArrayList<String> cards = new ArrayList<String>();
		for (int side : new int[] { R.id.productLeft, R.id.productRight }) {
			View card = row.findViewById(side);
			// Each card tap must start the detail of the product the card names, giving entries
			// such as "Tablet T10>Tablet T10".
			card.findViewById(R.id.product_image).performClick();
			cards.add(((TextView) card.findViewById(R.id.product_title)).getText() + ">" + product(screen));
		}
		assertEquals("[Tablet T10>Tablet T10, Tablet T8>Tablet T8]", cards.toString());

		// The slider container shows with one page, Tablet T10, and tapping it opens that product.
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.relSliderContainer).getVisibility());
		JazzyViewPager slider = (JazzyViewPager) page.getView().findViewById(R.id.vpSlider);
		assertEquals(1, slider.getAdapter().getCount());
		slider.getChildAt(0).performClick();
		assertEquals("Tablet T10", product(screen));
	}

	/** Each fixed drawer row opens what its title names; the store locator row (and home button) only in the complete version,
	 *  the call only once confirmed. */
	@Test
	public void drawerFixedRowsOpenWhatTheirTitlesName() throws Exception {
		// Runs once without and once with the complete version, each time on a newly opened home.
		for (boolean complete : new boolean[] { false, true }) {
			MainActivity main = home(complete);
			ListView list = (ListView) main.findViewById(R.id.drawerListView);
			ArrayList<String> opened = new ArrayList<String>();
			// The rows after the home row's position are the fixed ones, up to the end of the
			// list.
			for (int i = MainActivity.getHomePosition(main) + 1; i < list.getCount(); i++) {
				list.performItemClick(null, i, i);
				Intent intent = next(main);
				// The call row starts nothing at first: it shows a dialog, and only its positive
				// button starts the dial intent, once the looper has run.
				if (intent == null) {
					ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					shadowOf(Looper.getMainLooper()).idle();
					intent = next(main);
				}
				// A dial intent has no component, so its data URI is recorded instead of a screen
				// name.
				opened.add(MainActivity.getDrawerAdapter().getItem(i).getName() + ">"
						+ (intent.getComponent() == null ? intent.getData() : screen(intent)));
			}
			assertEquals("[" + main.getString(R.string.news_title) + ">NewsActivity, "
					+ (complete ? main.getString(R.string.store_locator) + ">StoreLocatorActivity, " : "")
					+ main.getString(R.string.favorite) + ">FavoritesActivity, " + main.getString(R.string.call)
					+ ">tel:05 00 00 00 00, " + main.getString(R.string.title_search) + ">SearchActivity]", opened.toString());
			// The home screen's store locator button follows the same flag.
			assertEquals(complete ? View.VISIBLE : View.GONE, main.findViewById(R.id.rl_store_locator).getVisibility());
		}
	}

	/** In a two-a-row grid with an odd count the last row hides its right card, and a row reused for a full row shows it again. */
	@Test
	public void oddCountLastRowHidesRightCardTillReused() throws Exception {
		MainActivity main = home(false);
		// Three products in a two-a-row adapter make two rows, the second with only a left card.
		ArrayList<Product> products = new ArrayList<Product>();
		for (int i = 0; i < 3; i++)
			products.add(new Product());
		for (BaseAdapter adapter : new BaseAdapter[] { homeAdapter(main), new CategoryAdapter(products, main) }) {
			assertEquals(2, adapter.getCount());
			// Row 1, built fresh, hides its right card; the same view, refilled for the full row
			// 0, must show it again.
			View row = adapter.getView(1, null, grid(main));
			View right = row.findViewById(R.id.productRight).findViewById(R.id.product_right_root);
			assertEquals(View.GONE, right.getVisibility());
			adapter.getView(0, row, grid(main));
			assertEquals(View.VISIBLE, right.getVisibility());
		}
	}

	private static String imageUrl(View card, int id) {
		return ((NetworkImageView) card.findViewById(id)).getImageURL();
	}

	/** A card reused for an item without an image drops the image of the item it showed before: home, category, news and drawer. */
	@Test
	public void reusedCardsForItemsWithoutImageDropTheOldImage() throws Exception {
		MainActivity main = home(false);
		ListView list = grid(main);
		View row = homeAdapter(main).getView(0, null, list);
		assertNotNull(imageUrl(row, R.id.home_image));
		((Category) homeAdapter(main).getItem(0)).setImageUrl(null);
		assertNull(imageUrl(homeAdapter(main).getView(0, row, list), R.id.home_image));

		Product product = new Product();
		product.setImageUrl("red.png");
		CategoryAdapter products = new CategoryAdapter(new ArrayList<Product>(Collections.singletonList(product)), main);
		row = products.getView(0, null, list);
		// The same holds for a product card: its old URL "red.png" must not survive.
		product.setImageUrl(null);
		assertNull(imageUrl(products.getView(0, row, list), R.id.product_image));

		ArrayList<News> items = new ArrayList<News>();
		// The first news item has an image and the second has none; the row built for item 0 is
		// refilled with item 1.
		for (String image : new String[] { ",\"image\":\"red.png\"", "" })
			items.add(Utils.getGson().fromJson("{\"description\":\"d\",\"date\":\"2015-06-01 10:00:00\"" + image + "}", News.class));
		NewsAdapter news = new NewsAdapter(items, main);
		assertNull(imageUrl(news.getView(1, news.getView(0, null, list), list), R.id.news_image));

		ListView drawer = (ListView) main.findViewById(R.id.drawerListView);
		row = MainActivity.getDrawerAdapter().getView(0, null, drawer);
		assertNotNull(imageUrl(row, R.id.category_card_image));
		// Row 0 is a category with an image, while the first fixed row, one past the home row, has
		// none, so the reused row's URL must turn null.
		row = MainActivity.getDrawerAdapter().getView(MainActivity.getHomePosition(main) + 1, row, drawer);
		assertNull(imageUrl(row, R.id.category_card_image));
	}

	/** The name of the product whose DetailActivity the screen started last. */
	private static String product(CategoryActivity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals("DetailActivity", screen(intent));
		// The Product travels as a Serializable extra under "Product".
		return ((Product) intent.getSerializableExtra("Product")).getName();
	}
}
