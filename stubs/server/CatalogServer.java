// Stand-in for the app's REST server: answers the catalog API (categories with their products,
// top_news, news, news/ID, products/ID, stores) by looking things up in catalog.json, and serves
// the images that data names from images/, both beside this file (stubs/server, relative to the
// working directory unless the system property server.dir says otherwise).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogServer
{
	private static final Path DIR = Paths.get(System.getProperty("server.dir", "stubs/server")).toAbsolutePath().normalize();
	private static final Path IMAGES = DIR.resolve("images");
	private static final String API = "/api/v1/";
	private static final String UPLOADS = "/uploads/";
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer http;
	private final JsonObject data;

	private CatalogServer(HttpServer http, JsonObject data)
	{
		this.http = http;
		this.data = data;
	}

	/** Reads catalog.json and serves it on 127.0.0.1 at a free port. */
	public static CatalogServer start()
	{
		try (Reader reader = Files.newBufferedReader(DIR.resolve("catalog.json"), StandardCharsets.UTF_8))
		{
			CatalogServer server = new CatalogServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0),
					GSON.fromJson(reader, JsonObject.class));
			server.http.createContext(API, server::answer);
			server.http.createContext(UPLOADS, server::image);
			server.http.start();
			return server;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String baseUrl()
	{
		return "http://127.0.0.1:" + http.getAddress().getPort() + API;
	}

	public String imageBaseUrl()
	{
		return "http://127.0.0.1:" + http.getAddress().getPort() + UPLOADS;
	}

	public void stop()
	{
		http.stop(0);
	}

	/** "categories", "top_news", "news", "stores" give the whole list; "news/ID" and "products/ID" one item. */
	private void answer(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath().substring(API.length());
		String[] parts = path.split("/");
		String key = parts[0];
		JsonElement found = null;
		if (parts.length == 1 && data.has(key))
			found = data.get(key);
		else if (parts.length == 2 && key.equals("news"))
			found = byId(data.getAsJsonArray("news"), parts[1]);
		else if (parts.length == 2 && key.equals("products"))
			for (JsonElement category : data.getAsJsonArray("categories"))
				if (found == null)
					found = byId(category.getAsJsonObject().getAsJsonArray("products"), parts[1]);
		JsonObject reply = new JsonObject();
		if (found != null)
		{
			reply.addProperty("status", "ok");
			reply.add(key, found);
		}
		else
		{
			reply.addProperty("status", "error");
			reply.addProperty("message", "nothing found for " + path);
		}
		send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static JsonElement byId(Iterable<JsonElement> items, String id)
	{
		for (JsonElement item : items)
			if (item.getAsJsonObject().get("id").getAsString().equals(id))
				return item;
		return null;
	}

	private void image(HttpExchange exchange) throws IOException
	{
		Path file = IMAGES.resolve(exchange.getRequestURI().getPath().substring(UPLOADS.length())).normalize();
		if (file.startsWith(IMAGES) && Files.isRegularFile(file))
			send(exchange, 200, "image/png", Files.readAllBytes(file));
		else
			send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	/** Starts the server, prints the two settings to pass to the app, and runs until killed. */
	public static void main(String[] args) throws InterruptedException
	{
		CatalogServer server = start();
		System.out.println("-Dapi.baseUrl=" + server.baseUrl());
		System.out.println("-Dapi.imageBaseUrl=" + server.imageBaseUrl());
		Thread.currentThread().join();
	}
}
