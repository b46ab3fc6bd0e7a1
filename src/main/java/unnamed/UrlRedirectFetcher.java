/*
 * Fetches the page at a URI while asking the server for App Link meta tags through the
 * "Prefer-Html-Meta-Tags: al" header. Any 3xx reply is followed by hand to its Location header
 * until a non-redirect reply arrives. The resolver's a(connection) result for that final
 * connection goes into htmlCapture and its content type into contentTypeCapture, for a later step
 * to read.
 */
package unnamed;

import android.net.Uri;

import bolts.Capture;
import bolts.WebViewAppLinkResolver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public class UrlRedirectFetcher implements Callable<Void> {
  final Capture htmlCapture;
  final Capture contentTypeCapture;
  final WebViewAppLinkResolver resolver;
  final Uri uri;
  public UrlRedirectFetcher(WebViewAppLinkResolver resolver, Uri uri, Capture htmlCapture, Capture contentTypeCapture) {
    this.resolver = resolver;
    this.uri = uri;
    this.htmlCapture = htmlCapture;
    this.contentTypeCapture = contentTypeCapture;
  }
  
  @Override
  public Void call() throws Exception {
    return fetchContent();
  }

  public Void fetchContent() throws IOException {
    URLConnection connection = null;
    URL url = new URL(this.uri.toString());
    while (url != null) {
      connection = url.openConnection();
      if (connection instanceof HttpURLConnection) {
        ((HttpURLConnection)connection).setInstanceFollowRedirects(true);
      }
      connection.setRequestProperty("Prefer-Html-Meta-Tags", "al");
      connection.connect();
      if (connection instanceof HttpURLConnection) {
        HttpURLConnection httpConnection = (HttpURLConnection)connection;
        // With automatic following on, HttpURLConnection handles same-protocol redirects itself,
        // so a 3xx seen here is one it will not follow, such as http to https. A missing Location
        // header makes new URL throw MalformedURLException.
        if (httpConnection.getResponseCode() >= 300 && httpConnection.getResponseCode() < 400) {
          url = new URL(httpConnection.getHeaderField("Location"));
          httpConnection.disconnect();
          continue;
        }
      }
      // A non-HTTP connection or a non-redirect status ends the loop, and that connection is kept
      // open for reading.
      url = null;
    }
    
    try {
      this.htmlCapture.set(WebViewAppLinkResolver.a(connection));
      this.contentTypeCapture.set(connection.getContentType());
    } finally {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection)connection).disconnect();
        }
    }
    return null;
  }
}
