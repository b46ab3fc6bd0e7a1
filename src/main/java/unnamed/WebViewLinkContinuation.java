/*
 * Second step of App Link resolution. It loads the captured HTML into a JavaScript-enabled WebView
 * marked offline and returns a task that completes when the page's script reports back. The report
 * arrives through WebViewResultBridge, registered under "boltsWebViewAppLinkResolverResult", which
 * completes the task with a JSONArray or with the parse error.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;
import bolts.WebViewAppLinkResolver$2$1;

import org.json.JSONArray;

public class WebViewLinkContinuation implements Continuation<Void, Task<JSONArray>> {
  final Capture htmlCapture;
  final Capture contentTypeCapture;
  final WebViewAppLinkResolver resolver;
  final Uri uri;
  public WebViewLinkContinuation(WebViewAppLinkResolver resolver, Capture contentTypeCapture, Uri uri, Capture htmlCapture) {
    this.resolver = resolver;
    this.contentTypeCapture = contentTypeCapture;
    this.uri = uri;
    this.htmlCapture = htmlCapture;
  }
  
  @Override
  public Task<JSONArray> then(Task<Void> task) throws Exception {
    return resolveAppLinks(task);
  }

  
  public Task<JSONArray> resolveAppLinks(Task<Void> continuationTask) {
    final Task<JSONArray>.TaskCompletionSource tcs = Task.create();
    WebView webView = new WebView(WebViewAppLinkResolver.a(this.resolver));    
    webView.getSettings().setJavaScriptEnabled(true);
    // This marks the page's navigator as offline; the HTML comes from the capture, not from a
    // load.
    webView.setNetworkAvailable(false);
    webView.setWebViewClient(new WebViewAppLinkResolver$2$1(this));
    
    webView.addJavascriptInterface(new WebViewResultBridge(this, tcs), "boltsWebViewAppLinkResolverResult");
    
    String contentType = null;
    if (this.contentTypeCapture.get() != null) {
      // Only the MIME part before any ";" is kept, so "text/html; charset=utf-8" becomes
      // "text/html"; a missing content type stays null.
      contentType = ((String)this.contentTypeCapture.get()).split(";")[0];
    }
    // The URI serves as base URL, so relative references in the page resolve against the fetched
    // address.
    webView.loadDataWithBaseURL(this.uri.toString(), (String)this.htmlCapture.get(), contentType, null, null);
    // The returned task stays incomplete until the bridge's setValue runs.
    return tcs.getTask();
  }
}
