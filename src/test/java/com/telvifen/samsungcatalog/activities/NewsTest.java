/*
 * Checks the news screens and push handling under Robolectric. List helpers build the news
 * activity, wait for its adapter and render single rows, and detail checks read the HTML handed to
 * the WebView. Push tests broadcast a Parse payload, run the main looper so the receiver acts,
 * then inspect the posted notifications, started activities and dialogs. A local HTTP server holds
 * back an image reply to show that the receiver does not block on the download.
 */
package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sun.net.httpserver.HttpServer;
import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewsTest extends AppTestCase {

	private static NewsActivity listNews() throws Exception {
		final NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		final ListView list = (ListView) news.findViewById(R.id.newsListView);
		// The adapter is set only once the news reply has been handled, so a null adapter means
		// the list is not filled yet.
		waitFor(() -> list.getAdapter() != null);
		return news;
	}

	private static View card(NewsActivity news, int position) {
		ListView list = (ListView) news.findViewById(R.id.newsListView);
		// A null convert view makes the adapter inflate a fresh row, so its fields reflect only
		// this position.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	private static String page(final NewsDetailActivity detail) throws Exception {
		final WebView web = (WebView) detail.findViewById(R.id.web);
		// The detail page is loaded as HTML data rather than as a URL; this waits until that load
		// has happened and returns the HTML.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** Sends a Parse push broadcast the way the Parse SDK does, and runs the receiver. */
	private static Application push(String action, String payload) {
		Application app = RuntimeEnvironment.getApplication();
		// Limiting the broadcast to the app's package makes it reach only this app's receivers;
		// the payload goes under the extra key named in the helper's comment.
		app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("com.parse.Data", payload));
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before this
		// method returns.
		shadowOf(Looper.getMainLooper()).idle();
		return app;
	}

	private static List<Notification> notifications(Application app) {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** News fetches and caches the server's news, shows one card each, and a tap renders that item in the detail page. */
	@Test
	public void newsListsServerNewsAndTapRendersDetail() throws Exception {
		NewsActivity news = listNews();
		assertEquals(3, ((ListView) news.findViewById(R.id.newsListView)).getAdapter().getCount());
		assertTrue(((String) Cache.getPermanentObject(Utils.md5("news"))).contains("Tablet T10 arrives in stores"));
		View card = card(news, 0);
		assertEquals("Tablet T10 arrives in stores", text(card, R.id.news_title));
		assertEquals("The Tablet T10 is now on sale in every store.", text(card, R.id.news_subtitle).trim());
		assertEquals("2015-06-01", text(card, R.id.product_details));
		// The card's image URL is the image base URL followed by the file name from the reply.
		assertEquals(Utils.getImageBaseUrl() + "green.png", ((NetworkImageView) card.findViewById(R.id.news_image)).getImageURL());

		card.performClick();
		// The tap only records an intent; the detail activity is built from it to check what it
		// renders.
		String html = page(Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(news).getNextStartedActivity()).setup().get());
		assertTrue(html.contains("<img src=\"" + Utils.getImageBaseUrl() + "green.png\""));
		assertTrue(html.contains("<h1>Tablet T10 arrives in stores</h1>"));
		assertTrue(html.contains("<p class=\"date\">2015-06-01</p>"));
		assertTrue(html.contains("<p>The <b>Tablet T10</b> is now on sale in every store.</p>"));
	}

	/** When the news request fails, the list shows the news cached by an earlier visit. */
	@Test
	public void newsFallsBackToCachedNewsWhenRequestFails() throws Exception {
		// Seeds the cache under the same key the list uses, with a reply in the server's shape, so
		// the fallback has exactly one item to show.
		Cache.putPermanentObject("{\"status\":\"ok\",\"news\":[{\"id\":\"9\",\"title\":\"Cached item\","
				+ "\"date\":\"2015-01-02 03:04:05\",\"image\":\"grey.png\",\"description\":\"Old\"}]}", Utils.md5("news"));
		withApiDown(() -> {
			NewsActivity news = listNews();
			assertEquals(1, ((ListView) news.findViewById(R.id.newsListView)).getAdapter().getCount());
			assertEquals("Cached item", text(card(news, 0), R.id.news_title));
			return null;
		});
	}

	/** The detail page escapes the title, which is text, not HTML. */
	@Test
	public void newsDetailEscapesTitle() throws Exception {
		// The item is parsed straight from JSON and passed as the News extra, so the detail page
		// is tested without the list or the server.
		News item = Utils.getGson().fromJson("{\"title\":\"Q&A <live>\",\"date\":\"2015-06-01 10:00:00\","
				+ "\"image\":\"red.png\",\"description\":\"<i>x</i>\"}", News.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("News", item);
		assertTrue(page(Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get())
				.contains("<h1>Q&amp;A &lt;live&gt;</h1>"));
	}

	/** A push with an image posts a big-picture notification whose tap fetches and shows that news item. */
	@Test
	public void imagePushPostsNotificationOpeningNewsById() throws Exception {
		Application app = push("com.parse.push.intent.RECEIVE",
				"{\"alert\":\"New store\",\"id\":\"2\",\"image_url\":\"" + Utils.getImageBaseUrl() + "red.png\"}");
		// The notification is posted only after the image fetch, so the test polls for it instead
		// of checking once.
		waitFor(() -> !notifications(app).isEmpty());
		Notification notification = notifications(app).get(0);
		assertEquals("Catalogue", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New store", notification.extras.getString(Notification.EXTRA_TEXT));
		assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));

		// The pending intent's saved intents are read, and the last one is the activity it opens,
		// which is built below.
		Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
		String html = page(Robolectric.buildActivity(NewsDetailActivity.class, tap[tap.length - 1]).setup().get());
		// The detail shows the title of news id 2 from the server, not the push alert text, so the
		// item was fetched by its id.
		assertTrue(html.contains("<h1>A new store opens downtown</h1>"));
		assertTrue(html.contains(Utils.getImageBaseUrl() + "red.png"));
	}

	/** An image that cannot be downloaded still gives a notification, without a picture. */
	@Test
	public void imagePushStillPostsWhenDownloadFails() throws Exception {
		Application app = push("com.parse.push.intent.RECEIVE",
				"{\"alert\":\"x\",\"id\":\"2\",\"image_url\":\"" + Utils.getImageBaseUrl() + "missing.png\"}");
		waitFor(() -> !notifications(app).isEmpty());
		// The missing image makes the download fail; the notification still appears, only without
		// EXTRA_PICTURE.
		assertNull(notifications(app).get(0).extras.get(Notification.EXTRA_PICTURE));
	}

	/** The receiver returns while the image is still on its way; the notification follows with it. */
	@Test
	public void imagePushDownloadsOffTheMainThread() throws Exception {
		// The latch keeps the image reply waiting until the test has checked that no notification
		// exists yet.
		final CountDownLatch slow = new CountDownLatch(1);
		final byte[] png = Files.readAllBytes(Paths.get("stubs/server/images/red.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				// Waits for the release, or five seconds at most, then answers with the PNG either
				// way.
				slow.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			Application app = push("com.parse.push.intent.RECEIVE", "{\"alert\":\"x\",\"id\":\"2\",\"image_url\":\"http://127.0.0.1:"
					+ server.getAddress().getPort() + "/red.png\"}");
			// This runs right after the broadcast has been handled and before the image is
			// released, so an empty list proves the receiver returned without waiting for the
			// download.
			assertTrue(notifications(app).isEmpty());
			slow.countDown();
			waitFor(() -> !notifications(app).isEmpty());
			assertNotNull(notifications(app).get(0).extras.get(Notification.EXTRA_PICTURE));
		} finally {
			server.stop(0);
		}
	}

	/** A push without an image opens the home screen, which shows its alert. */
	@Test
	public void plainPushOpensHomeShowingAlert() {
		Application app = push("com.parse.push.intent.RECEIVE", "{\"alert\":\"Hello\"}");
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		Robolectric.buildActivity(MainActivity.class, main).setup();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The home screen reads the alert from the payload carried in its starting intent and
		// shows it in a dialog.
		assertEquals("Hello", shadowOf(dialog).getMessage());
		assertEquals("Fermer", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
	}

	/** Opening a push with an id opens the home screen, which opens that news item. */
	@Test
	public void openedPushOpensHomeThenNewsDetail() {
		Application app = push("com.parse.push.intent.OPEN", "{\"alert\":\"Hello\",\"id\":\"3\"}");
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		// The home activity itself starts the detail, passing the push id as the id extra.
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
	}

	/** A payload without "alert" is dropped: no notification, and the home screen opens nothing. */
	@Test
	public void payloadWithoutAlertIsIgnored() {
		String payload = "{\"id\":\"1\",\"image_url\":\"" + Utils.getImageBaseUrl() + "green.png\"}";
		Application app = push("com.parse.push.intent.RECEIVE", payload);
		assertTrue(notifications(app).isEmpty());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The same payload is also handed straight to the home screen, which must neither open a
		// detail nor show a dialog.
		MainActivity home = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("com.parse.Data", payload)).setup().get();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Dates "yyyy-MM-dd HH:mm:ss" show as their calendar day, also in the last days of a year. */
	@Test
	public void dateShowsAsCalendarDay() {
		// December 29, 2014 falls in the first week of the 2015 week-based year, so a formatter
		// using the week year would print 2015-12-29; the expected value keeps the calendar year.
		assertEquals("2014-12-29", Utils.parseDateFormat("2014-12-29 23:59:59"));
	}

	/** A stream is read to its end, also one that tells less available than it holds. */
	@Test
	public void streamIsReadToItsEnd() {
		// SequenceInputStream reports as available only what its current part holds, five bytes
		// here, so reading must go on to end of stream to get all eleven.
		assertEquals("news detail", Utils.streamToString(new SequenceInputStream(
				new ByteArrayInputStream("news ".getBytes()), new ByteArrayInputStream("detail".getBytes()))));
	}
}
