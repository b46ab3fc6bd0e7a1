// Stand-in for Bolts' WebViewAppLinkResolver (it shadows the served class): it holds the Context that
// its WebView is made with, and a(URLConnection) reads a connection's body as text in the charset
// named by its content type (UTF-8 when none is named).
package bolts;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class WebViewAppLinkResolver {
	private final Context context;

	public WebViewAppLinkResolver(Context context) {
		this.context = context;
	}

	public static Context a(WebViewAppLinkResolver resolver) {
		return resolver.context;
	}

	public static String a(URLConnection connection) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = connection.getInputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		String charset = "UTF-8";
		String contentType = connection.getContentType();
		if (contentType != null && contentType.contains("charset=")) {
			charset = contentType.substring(contentType.indexOf("charset=") + 8).split(";")[0].trim();
		}
		return body.toString(charset);
	}
}
