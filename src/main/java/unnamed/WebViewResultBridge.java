package unnamed;

import bolts.Task;

import org.json.JSONArray;

/**
 * Object exposed to the WebView's JavaScript. It holds the completion source of the pending result
 * task.
 */
class WebViewResultBridge {
  final WebViewLinkContinuation owner;
  final Task<JSONArray>.TaskCompletionSource taskSource;
  
  WebViewResultBridge(WebViewLinkContinuation owner2, Task<JSONArray>.TaskCompletionSource taskSource) {
    this.owner = owner2;
    this.taskSource = taskSource;
  }
}
