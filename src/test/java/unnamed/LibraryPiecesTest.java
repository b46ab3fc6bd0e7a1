/*
 * Runs Robolectric tests of library pieces against local fakes. The Fitness and location ops run
 * against in-memory clients and must hand back results. The crash report controller must send and
 * delete report files only while Crashlytics has an endpoint. The App Link resolver must follow a
 * 308 redirect, load the page into a WebView and finish its task from the bridge's value.
 * BitsliceCipher.transform must change the fields of f the same way from the same start. Shared
 * singletons such as the listener registry and the Crashlytics endpoint are reset in finally
 * blocks so no test leaves state behind.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.l;
import com.google.android.gms.fitness.request.*;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.f;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.ly;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.sun.net.httpserver.HttpServer;
import com.telvifen.samsungcatalog.AppTestCase;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bolts.Capture;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

public class LibraryPiecesTest extends AppTestCase {
	/**
	 * Gives each test a fresh directory that is deleted afterwards, so the crash test's file
	 * counts start from exactly the three files it writes.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Each Fitness op sends its request with the app's package name and gets its result back; a read's batches arrive merged, once. */
	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void fitnessOpsSendWithPackageNameAndGetTheirResults() {
		Context context = RuntimeEnvironment.getApplication();
		kj client = new kj(context);
		// FLAG_IMMUTABLE is set because newer Android levels require a mutability flag on every
		// PendingIntent.
		PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("fit"), PendingIntent.FLAG_IMMUTABLE);
		DataSourceListener listener = new DataSourceListener() {};
		ReadDataOp read = new ReadDataOp(null, new DataReadRequest("steps", "weight", "height"));
		// Every op gets a null API key, since run only hands it the client; read is kept apart so
		// its merged result can be checked after the loop.
		BaseImplementation.a[] ops = {new ClientCallbackOp(null), new CreateDataTypeOp(null, new DataTypeCreateRequest()),
				new DeleteDataOp(null, new DataDeleteRequest()), new FindDataSourcesOp(null, new DataSourcesRequest()),
				new GetDataTypeOp(null, new i()), new InsertDataOp(null, new DataInsertRequest()),
				new ListSubscriptionsOp(null, new com.google.android.gms.fitness.request.l()),
				new PendingIntentRegisterOp(null, intent), new PendingIntentUnregisterOp(null, intent), read,
				new ReadSessionOp(null, new SessionReadRequest()), new RegisterDataSourceListenerOp(null, listener, new p()),
				new SessionCreateOp(null, new Session()), new SessionInsertOp(null, new SessionInsertRequest()),
				new StopSessionOp(null, "id", "tag"), new SubscribeOp(null, new ae()), new UnregisterListenerOp(null, new n()),
				new UnsubscribeOp(null, new ah())};
		try {
			for (BaseImplementation.a op : ops) {
				op.run(client);
				// The simple class name labels a failure, naming the op that delivered no result.
				assertNotNull(op.getClass().getSimpleName(), op.getResult());
			}
			// RegisterDataSourceListenerOp must have added the listener to the one shared
			// registry.
			assertTrue(l.a.iO().listeners.contains(listener));
		} finally {
			// The registry is a single instance, so the listener is removed even when an assertion
			// fails.
			l.a.iO().listeners.remove(listener);
		}
		assertEquals(ops.length, client.iT().requests.size());
		// One request per op, each tagged with the app's package name, proves that no op dropped
		// or replaced the name.
		assertEquals(Collections.nCopies(ops.length, context.getPackageName()), client.iT().packageNames);
		assertEquals(Arrays.asList("steps", "weight", "height"), ((DataReadResult) read.getResult()).getDataTypes());

		List<DataReadResult> delivered = new ArrayList<DataReadResult>();
		// Calls the service side directly with three data types; the assertions below require one
		// delivery that carries all three types, not three separate batches.
		client.iT().a(new DataReadRequest("a", "b", "c"), new DataReadBatchCallback(delivered::add), "pkg");
		assertEquals(1, delivered.size());
		assertEquals(Arrays.asList("a", "b", "c"), delivered.get(0).getDataTypes());
	}

	/** The activity and location ops call the location client and report Status.Jo. */
	@Test
	@SuppressWarnings("rawtypes")
	public void locationAndActivityOpsCallTheClient() {
		ly client = new ly();
		PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent("act"), PendingIntent.FLAG_IMMUTABLE);
		LocationListener listener = new LocationListener() {};
		LocationRequest request = new LocationRequest();
		// 60000 is the activity update interval that the client is expected to store against the
		// intent.
		BaseImplementation.a[] ops = {new RequestActivityUpdatesOp(null, 60000, intent), new RequestLocationUpdatesOp(null, request, listener)};
		for (BaseImplementation.a op : ops) {
			op.run(client);
			assertSame(Status.Jo, op.getResult());
		}
		assertEquals(Long.valueOf(60000), client.activityUpdates.get(intent));
		assertSame(request, client.locationUpdates.get(listener));

		// Removal is checked after both registrations so that an empty activity map can only come
		// from this op.
		RemoveActivityUpdatesOp remove = new RemoveActivityUpdatesOp(null, intent);
		remove.run(client);
		assertSame(Status.Jo, remove.getResult());
		assertTrue(client.activityUpdates.isEmpty());
	}

	/** The controller sends its crash reports, newest name first, and deletes them, but only once an endpoint is set. */
	@Test
	public void crashReportsAreSentAndDeletedOnlyWithAnEndpoint() throws Exception {
		File dir = folder.getRoot();
		Files.write(new File(dir, "crash-1.cls").toPath(), "one".getBytes());
		Files.write(new File(dir, "crash-2.cls").toPath(), "two".getBytes());
		Files.write(new File(dir, "session-1.cls").toPath(), "s".getBytes());
		// The controller is pointed at the temporary folder, which holds two crash-prefixed
		// reports and one session file.
		adr controller = new adr(dir);
		assertEquals(Boolean.TRUE, new ExistsCallable(controller).call());
		// A controller on a directory that does not exist reports FALSE rather than throwing.
		assertEquals(Boolean.FALSE, new ExistsCallable(new adr(new File(dir, "none"))).call());

		new DeferredControllerRunnable(controller).run();
		// With no endpoint set, the run sends nothing and all three files stay.
		assertEquals(3, dir.list().length);

		aam endpoint = new aam();
		// Crashlytics holds one instance, so the endpoint is cleared in finally to keep it from
		// leaking into other tests.
		Crashlytics.getInstance().setReportEndpoint(endpoint);
		try {
			new DeferredControllerRunnable(controller).run();
		} finally {
			Crashlytics.getInstance().setReportEndpoint(null);
		}
		// Reports go out newest name first: crash-2 before crash-1, under their names without the
		// .cls suffix.
		assertEquals(Arrays.asList("crash-2", "crash-1"), new ArrayList<String>(endpoint.reports.keySet()));
		assertEquals("two", new String(endpoint.reports.get("crash-2")));
		// Only the crash reports are deleted; session-1.cls is left untouched.
		assertArrayEquals(new String[] {"session-1.cls"}, dir.list());
	}

	@Implements(WebView.class)
	public static class LastWebView extends ShadowWebView {
		static LastWebView last;

		@Override
		@Implementation
		protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
			// Calling super keeps ShadowWebView's own record, which getLastLoadDataWithBaseURL
			// reads later.
			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			last = this;
		}
	}

	/** The page is fetched through a redirect, loaded into a WebView, and the task ends with what the page hands the bridge. */
	@Test
	@Config(shadows = LastWebView.class)
	@SuppressWarnings("unchecked")
	public void appLinkPageIsFetchedAndItsResultCompletesTheTask() throws Exception {
		final String html = "<html><head><meta property=\"al:web:url\" content=\"x\"></head></html>";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The port is bound by create, so base can be built before start and used inside the
		// handler.
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			boolean start = exchange.getRequestURI().getPath().equals("/start");
			byte[] body = html.getBytes("UTF-8");
			// 308 is not followed by HttpURLConnection itself, so only the fetcher's own loop follows it.
			exchange.getResponseHeaders().add(start ? "Location" : "Content-Type", start ? base + "/page" : "text/html; charset=utf-8");
			exchange.sendResponseHeaders(start ? 308 : 200, start ? -1 : body.length);
			// An empty write keeps one code path for both answers; the redirect has no body.
			exchange.getResponseBody().write(start ? new byte[0] : body);
			exchange.close();
		});
		server.start();
		WebViewAppLinkResolver resolver = new WebViewAppLinkResolver(RuntimeEnvironment.getApplication());
		Uri uri = Uri.parse(base + "/start");
		Capture htmlCapture = new Capture();
		Capture typeCapture = new Capture();
		try {
			// The fetcher fills the two captures with the final page's text and content type.
			new UrlRedirectFetcher(resolver, uri, htmlCapture, typeCapture).call();
		} finally {
			server.stop(0);
		}
		assertEquals(html, htmlCapture.get());
		assertEquals("text/html; charset=utf-8", typeCapture.get());

		// The test passes null as the previous task; then loads the captured page and returns a
		// task that is still pending.
		Task<JSONArray> task = new WebViewLinkContinuation(resolver, typeCapture, uri, htmlCapture).then(null);
		ShadowWebView.LoadDataWithBaseURL loaded = LastWebView.last.getLastLoadDataWithBaseURL();
		assertEquals(uri.toString(), loaded.baseUrl);
		assertEquals(html, loaded.data);
		// Only the mime type reaches the WebView; the charset part of the content type is dropped.
		assertEquals("text/html", loaded.mimeType);
		assertFalse(task.isCompleted());
		((WebViewResultBridge) LastWebView.last.getJavascriptInterface("boltsWebViewAppLinkResolverResult"))
				.setValue("[{\"property\":\"al:web:url\",\"content\":\"x\"}]");
		assertEquals("x", task.getResult().getJSONObject(0).getString("content"));
	}

	/** transform rewrites the state's fields in place, the same way from the same start. */
	@Test
	public void cipherMixesTheStateInPlaceDeterministically() throws Exception {
		// Two identically seeded states must end equal after transform, and must differ from a
		// freshly seeded one, so the transform is shown to change the fields.
		f first = seeded();
		f second = seeded();
		new BitsliceCipher(first, new BlockConfig()).transform(null, null);
		new BitsliceCipher(second, new BlockConfig()).transform(null, null);
		assertArrayEquals(fields(first), fields(second));
		assertFalse(Arrays.equals(fields(seeded()), fields(first)));
	}

	/**
	 * Fills each public int field of f with a running product, wrapping on overflow. The first
	 * field gets the constant, the next its square, and so on. This gives every field a known
	 * start. seeded and fields both walk f.class.getFields(), so they see the same field order
	 * within one run.
	 */
	private static f seeded() throws Exception {
		f state = new f();
		int value = 1;
		for (Field field : f.class.getFields()) {
			field.setInt(state, value *= 0x9E3779B9);
		}
		return state;
	}

	private static int[] fields(f state) throws Exception {
		Field[] fields = f.class.getFields();
		int[] values = new int[fields.length];
		for (int k = 0; k < fields.length; k++) {
			values[k] = fields[k].getInt(state);
		}
		return values;
	}
}
