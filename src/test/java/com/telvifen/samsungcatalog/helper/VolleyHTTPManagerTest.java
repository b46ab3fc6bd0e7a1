/*
 * Starts a local HTTP server that records each request's method, path, X-Shop header, Content-Type
 * and body. It fires three VolleyHTTPManager calls at that server, waits until all three have
 * arrived, then compares the sorted records with one expected string. The server is stopped in a
 * finally block, so a failed wait does not leave it running.
 */
package com.telvifen.samsungcatalog.helper;

import static org.junit.Assert.assertEquals;

import com.android.volley.Response;
import com.sun.net.httpserver.HttpServer;
import com.telvifen.samsungcatalog.AppTestCase;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class VolleyHTTPManagerTest extends AppTestCase {

	/** A string post sends its body, a post with headers sends them, and a JSON put sends its JSON. */
	@Test
	public void postsAndPutsSendTheirBodiesAndHeaders() throws Exception {
		// The handler runs on the server's thread while the test thread polls the size, so the
		// list must be synchronized.
		final List<String> received = Collections.synchronizedList(new ArrayList<String>());
		// Port 0 lets the system pick a free port, which is read back into base; a backlog of 0
		// takes the default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ exchange.getRequestHeaders().getFirst("X-Shop") + " " + exchange.getRequestHeaders().getFirst("Content-Type")
					+ " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			// A length of -1 sends the 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		Response.Listener<String> listener = response -> { };
		Response.ErrorListener errorListener = error -> { };
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("X-Shop", "Casablanca");
		try {
			VolleyHTTPManager.postAsString(base + "/body", "name=Tablet", listener, errorListener);
			VolleyHTTPManager.postAsString(base + "/headers", headers, listener, errorListener);
			VolleyHTTPManager.putAsString(base + "/json", new JSONObject("{\"id\":7}"), listener, errorListener, "put", false);
			waitFor(() -> received.size() == 3);
		} finally {
			server.stop(0);
		}
		// Volley may deliver the requests in any order, so the records are sorted as whole strings
		// before comparing, which gives POST /body, POST /headers, then PUT /json.
		Collections.sort(received);
		// The header-only post arrives with no Content-Type and an empty body, while the JSON
		// put's content type names utf-8 in lowercase.
		assertEquals("[POST /body null application/x-www-form-urlencoded; charset=UTF-8 name=Tablet, POST /headers Casablanca null , "
				+ "PUT /json null application/json; charset=utf-8 {\"id\":7}]", received.toString());
	}
}
