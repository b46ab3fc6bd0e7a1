/*
 * Drives the product detail screen, and the screens it opens, under Robolectric. Most tests build
 * a Product from JSON through the app's Gson and pass it as the "Product" extra. The first two
 * pass an id instead, so the activity fetches from the server AppTestCase started and the test
 * polls with waitFor until the reply lands. A tap is made with performClick, and the started
 * intent is read from the shadow activity and, where the next screen matters, built into that
 * activity. Favorites go through Cache, so the favorites test reloads it to read back what was
 * saved.
 */
package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.models.TopNews;
import com.telvifen.samsungcatalog.ui.adapters.TopNewsAdapter;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.TopNewsClickListener;

public class DetailTest extends AppTestCase {

	/**
	 * Fields come from JSON as a server reply would give them: colors and youtube_ids are
	 * semicolon lists, there is one slide and three text sections, and is_available is left out.
	 */
	private static Product product(String id, String colors, String youtubeIds) {
		return Utils.getGson().fromJson("{\"id\":\"" + id + "\",\"title\":\"Item " + id + "\",\"price\":\"10 DH\","
				+ "\"colors\":\"" + colors + "\",\"slides\":\"blue.png\",\"youtube_ids\":\"" + youtubeIds + "\","
				+ "\"web_url\":\"http://example.com/" + id + "\",\"specs\":\"s\",\"caracteristics\":\"c\",\"assistance\":\"a\"}",
				Product.class);
	}

	/**
	 * Opens the detail with a ready Product, so no fetch takes place.
	 */
	private static DetailActivity open(Product product) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("Product", product);
		DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		// Runs the work the activity posted during setup before any assertion reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A product top news opens the detail by id: the fetched product fills every section. */
	@Test
	public void idFromTopNewsFetchesAndShowsProduct() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		TopNews news = Utils.getGson().fromJson("{\"id\":\"1\",\"type\":\"product\"}", TopNews.class);
		// A top news of type "product" at position 0 starts DetailActivity with its id rather than
		// a Product, so the screen must fetch the product.
		new TopNewsClickListener(new TopNewsAdapter(new ArrayList<TopNews>(Arrays.asList(news)), host), 0).onClick(null);
		final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The title stays empty until the fetched product is bound, so a non-empty title marks the
		// reply as delivered.
		waitFor(() -> text(detail, R.id.product_title).length() > 0);

		String fields = "";
		for (int id : new int[] {R.id.product_title, R.id.product_price, R.id.product_technical_processor,
				R.id.product_technical_display, R.id.product_technical_camera, R.id.product_code_model})
			fields += text(detail, id) + "|";
		// These are the server's values for product 1, joined with bars so that one assertion
		// checks all six fields.
		assertEquals("Phone A1|4 999 DH|Octa-core 2.1 GHz|5.1 inch, 1440 x 2560|16 MP|A1-2015|", fields);
		TextView status = (TextView) detail.findViewById(R.id.product_availability_status);
		assertEquals(detail.getString(R.string.product_is_available_status), status.getText().toString());
		assertEquals(Color.parseColor("#0079ff"), status.getCurrentTextColor());
		assertEquals(R.drawable.stock, shadowOf(((ImageView) detail.findViewById(R.id.product_available_icon)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, detail.findViewById(R.id.header_progress).getVisibility());
		// Product 1 has two slides and two video ids, one page each.
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.header_sliders_pager)).getAdapter().getCount());
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.video_header_sliders_pager)).getAdapter().getCount());

		// Child 0 of the tabs view is the row holding one TextView per tab; its titles must equal
		// the color_names array, in order.
		LinearLayout tabs = (LinearLayout) ((ViewGroup) detail.findViewById(R.id.tabs)).getChildAt(0);
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++)
			titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
		assertEquals(Arrays.asList(detail.getResources().getStringArray(R.array.color_names)), titles);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		ArrayList<String> shown = new ArrayList<String>();
		// Each live page is a WebView filled by DetailFragment; the texts are sorted so the check
		// does not rest on child order.
		for (int i = 0; i < pager.getChildCount(); i++)
			shown.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data);
		Collections.sort(shown);
		assertEquals("[<p>Call <b>0800 000 000</b> for help.</p>, <p>Metal frame and <b>glass back</b>.</p>, "
				+ "<ul><li>Memory: 3 GB</li><li>Storage: 32 GB</li></ul>]", shown.toString());
	}

	/** A fetch that fails (the server cannot parse this id and answers 400) stops the progress and hides the container. */
	@Test
	public void failedFetchStopsProgressAndHidesContainer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", "%zz");
		final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		// The fetch fails off the main thread; polling lets its error reach the main looper and
		// hide the container.
		waitFor(() -> detail.findViewById(R.id.container).getVisibility() == View.GONE);
		assertEquals(View.GONE, detail.findViewById(R.id.container).getVisibility());
		// Runs pending main-looper work so the options menu reflects the stopped progress.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(detail).getOptionsMenu().findItem(2)); // BaseActivity's progress item
	}

	/** Share sends the product's URL as plain text. */
	@Test
	public void shareSendsProductUrl() {
		DetailActivity detail = open(product("7", "#000000", "v1"));
		detail.findViewById(R.id.shareButton).performClick();
		Intent sent = shadowOf(detail).getNextStartedActivity();
		// Action, type and text are joined so that one assertion covers all three.
		assertEquals(Intent.ACTION_SEND + " text/plain http://example.com/7",
				sent.getAction() + " " + sent.getType() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The like button adds the product to the favorites, and a second tap removes it, each with its toast. */
	@Test
	public void likeTogglesFavorite() {
		DetailActivity detail = open(product("7", "#000000", "v1"));
		View like = detail.findViewById(R.id.likeButton);
		like.performClick();
		// Favorites are keyed by product id, here "7".
		assertTrue(Cache.getFavoritesProducts().containsKey("7"));
		assertEquals(detail.getString(R.string.label_added_product_to_favorite), ShadowToast.getTextOfLatestToast());
		like.performClick();
		assertFalse(Cache.getFavoritesProducts().containsKey("7"));
		assertEquals(detail.getString(R.string.label_removed_product_from_favorite), ShadowToast.getTextOfLatestToast());
	}

	/** The map button shows only in the complete version, and opens the store locator. */
	@Test
	public void mapButtonOnlyInCompleteVersion() {
		assertEquals(View.GONE, open(product("7", "#000000", "v1")).findViewById(R.id.mapButton).getVisibility());
		// The flag is written between the two opens; the first screen, built without it, shows no
		// map button.
		RuntimeEnvironment.getApplication().getSharedPreferences("Samsung_Store", 0).edit().putBoolean("isCompleteVersion", true).commit();
		DetailActivity detail = open(product("7", "#000000", "v1"));
		View map = detail.findViewById(R.id.mapButton);
		assertEquals(View.VISIBLE, map.getVisibility());
		map.performClick();
		assertEquals(StoreLocatorActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	/** A slide tap opens the gallery on the product's slides, at the tapped one, whose image loads. */
	@Test
	public void slideTapOpensGalleryAtThatSlide() throws Exception {
		Product product = product("7", "#000000", "v1");
		// Two slides, so the tap on child 1 should open the gallery at position 1.
		product.setSlides("blue.png;grey.png");
		DetailActivity detail = open(product);
		((ViewPager) detail.findViewById(R.id.header_sliders_pager)).getChildAt(1).performClick();
		SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		Gallery gallery = (Gallery) slider.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		assertEquals(1, gallery.getSelectedItemPosition());
		final ImageView photo = (ImageView) gallery.getSelectedView().findViewById(R.id.photo);
		// The photo loads from the image server asynchronously, so the test polls until a drawable
		// is set.
		waitFor(() -> photo.getDrawable() != null);
		assertNotNull(photo.getDrawable());
	}

	/** A video thumbnail opens that video's page; a thumbnail with an empty id opens nothing. */
	@Test
	public void videoTapOpensVideoPage() {
		// The leading ';' makes the first id empty, so the pager holds two thumbnails, with ids ""
		// and "vid42".
		DetailActivity detail = open(product("7", "#000000", ";vid42"));
		ViewPager videos = (ViewPager) detail.findViewById(R.id.video_header_sliders_pager);
		videos.getChildAt(0).performClick();
		assertNull(shadowOf(detail).getNextStartedActivity());
		videos.getChildAt(1).performClick();
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("https://www.youtube.com/watch?v=vid42", shadowOf((WebView) video.findViewById(R.id.web)).getLastLoadedUrl());
	}

	/** Favorites start empty, show products liked meanwhile on return, list them two a row after a restart, and open the detail from the card. */
	@Test
	public void favoritesListLikedProductsAcrossRestart() {
		// The controller is kept so the same activity can be taken back through its lifecycle
		// below.
		ActivityController<FavoritesActivity> screen = Robolectric.buildActivity(FavoritesActivity.class).setup();
		FavoritesActivity empty = screen.get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_product_tv).getVisibility());
		open(product("7", "#000000", "v1")).findViewById(R.id.likeButton).performClick();
		open(product("8", "#000000", "v1")).findViewById(R.id.likeButton).performClick();
		// Leaves and returns without rebuilding the activity, so the screen must refresh in
		// restart, start or resume to see the two likes.
		screen.pause().stop().restart().start().resume();
		assertEquals(View.GONE, empty.findViewById(R.id.no_product_tv).getVisibility());
		// Two products at two a row make one row.
		assertEquals(1, ((ListView) empty.findViewById(R.id.productsListView)).getAdapter().getCount());

		// Reloading Cache from the application and rereading the favorites stands for a restart,
		// so the list must come from what was saved.
		Cache.initCache(RuntimeEnvironment.getApplication());
		Cache.initFavoris();
		FavoritesActivity favorites = Robolectric.setupActivity(FavoritesActivity.class);
		assertEquals(View.GONE, favorites.findViewById(R.id.no_product_tv).getVisibility());
		ListView list = (ListView) favorites.findViewById(R.id.productsListView);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		View left = row.findViewById(R.id.productLeft), right = row.findViewById(R.id.productRight);
		String first = ((TextView) left.findViewById(R.id.product_title)).getText().toString();
		String[] titles = {first, ((TextView) right.findViewById(R.id.product_title)).getText().toString()};
		// Sorted so the check does not rest on which card holds which product.
		Arrays.sort(titles);
		assertEquals("[Item 7, Item 8]", Arrays.toString(titles));

		left.findViewById(R.id.product_image).performClick();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(favorites).getNextStartedActivity()).setup().get();
		// The left card must open the detail of the product it shows.
		assertEquals(first, text(detail, R.id.product_title));
	}

	/** One to five colours tint that many swatches and hide the rest; a colour that does not parse changes no visibility. */
	@Test
	public void colourSwatchesFollowColourCount() {
		int[] swatches = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5};
		String[] colours = {"#000011", "#000022", "#000033", "#000044", "#000055"};
		for (int count = 1; count <= 5; count++) {
			// For count 3 the string is "#000011;#000022;#000033": swatches 1 to 3 show with
			// SRC_IN tints, and swatches 4 and 5 are gone.
			DetailActivity detail = open(product("7", String.join(";", Arrays.copyOf(colours, count)), "v1"));
			for (int i = 0; i < 5; i++) {
				ImageView swatch = (ImageView) detail.findViewById(swatches[i]);
				assertEquals(i < count ? View.VISIBLE : View.GONE, swatch.getVisibility());
				if (i < count)
					assertEquals(new PorterDuffColorFilter(Color.parseColor(colours[i]), PorterDuff.Mode.SRC_IN), swatch.getColorFilter());
			}
		}
		DetailActivity detail = open(product("7", "#000011; not a colour", "v1"));
		for (int id : swatches)
			assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
		// The rest of the screen still fills: here the product is out of stock (is_available is absent, so 0).
		assertEquals(detail.getString(R.string.product_not_available_status), text(detail, R.id.product_availability_status));
		// Three pages, one for each text section of the product: specs, caracteristics and
		// assistance.
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
	}

	/** The bar starts transparent; the alpha is 255 up to 230 dp above the screen's bottom, falls to 0 there; a touch then a scroll
	 *  sets it, also when the scroll view was first touched before it was attached again. */
	@Test
	public void scrollAlphaMapping() throws Exception {
		DetailActivity detail = open(product("7", "#000000", "v1"));
		assertEquals(0, DetailActivity.getActionBarBackground(detail).getAlpha());
		// bottom is the screen height in pixels and band is 230 dp in pixels, the range over which
		// alpha falls from 255 to 0.
		int bottom = Utils.getScreenHeight(), band = Utils.dpToPx(230);
		assertEquals(255, DetailActivity.getScrollAlpha(detail, bottom - band - 1));
		// Halfway into the band, 255 x 0.5 = 127.5 comes out as 127.
		assertEquals(127, DetailActivity.getScrollAlpha(detail, bottom - band / 2));
		assertEquals(0, DetailActivity.getScrollAlpha(detail, bottom));
		// Values past the bottom stay at 0 rather than going negative.
		assertEquals(0, DetailActivity.getScrollAlpha(detail, bottom + 1));
		View scroll = detail.findViewById(R.id.scroll_view);
		ViewGroup parent = (ViewGroup) scroll.getParent();
		int index = parent.indexOfChild(scroll);
		parent.removeView(scroll);
		// This touch comes while the view has no window, so a listener registered on the observer
		// it holds now would miss later scrolls.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		parent.addView(scroll, index); // its observer then is the window's, the one it had is dead
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0)); // on text, which takes no touch
		scroll.scrollTo(0, 300);
		// dispatchOnScrollChanged is hidden from the public API, so it is called by reflection to
		// deliver the scroll as a frame would.
		Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
		dispatch.setAccessible(true);
		dispatch.invoke(scroll.getViewTreeObserver());
		// Full alpha shows that the listener reached the window's observer and mapped the scroll.
		assertEquals(255, DetailActivity.getActionBarBackground(detail).getAlpha());
	}
}
