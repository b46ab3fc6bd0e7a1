package com.telvifen.samsungcatalog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseTestReset;
import com.telvifen.samsungcatalog.activities.MainActivity;
import com.telvifen.samsungcatalog.activities.SplashActivity;
import com.telvifen.samsungcatalog.utils.Utils;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CatalogServer;

/**
 * Base of the app's tests: one stand-in REST server for the test JVM, the API settings pointed at
 * it, Parse undone after each test, and a wait that lets Volley's threads deliver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	@BeforeClass
	public static void startServer() {
		if (System.getProperty("api.baseUrl") == null) {
			CatalogServer server = CatalogServer.start();
			System.setProperty("api.baseUrl", server.baseUrl());
			System.setProperty("api.imageBaseUrl", server.imageBaseUrl());
		}
	}

	@After
	public void undoParse() {
		ParseTestReset.reset();
	}

	/** The launcher's splash runs out and starts the home screen, which is returned. */
	public static MainActivity openHome() throws Exception {
		final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		waitFor(() -> splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** Runs code with the API pointed at a closed port, so that its requests fail. */
	public static void withApiDown(Callable<?> code) throws Exception {
		Field baseUrl = Utils.class.getDeclaredField("baseUrl");
		baseUrl.setAccessible(true);
		Object served = baseUrl.get(null);
		baseUrl.set(null, "http://127.0.0.1:1/");
		try {
			code.call();
		} finally {
			baseUrl.set(null, served);
		}
	}

	/** Runs the main looper, 100 ms of its clock for each 10 ms of real time, until done answers true, for 20 s at most. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.call() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}
}
