package unnamed;

import android.webkit.JavascriptInterface;

import bolts.Task;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Object exposed to the WebView's JavaScript. It holds the completion source of the pending result
 * task.
 */
class WebViewResultBridge {
  final WebViewLinkContinuation owner;
  final Task<JSONArray>.TaskCompletionSource taskSource;
  
  WebViewResultBridge(WebViewLinkContinuation owner, Task<JSONArray>.TaskCompletionSource taskSource) {
    this.owner = owner;
    this.taskSource = taskSource;
  }

  /**
   * Called by the page's script with the App Link meta tags as a JSON array.
   */
  @JavascriptInterface
  public void setValue(String value) {
    try {
      this.taskSource.trySetResult(new JSONArray(value));
    } catch (JSONException e) {
      this.taskSource.trySetError(e);
    }
  }
}
