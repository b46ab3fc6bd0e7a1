// Stand-in for Bolts' WebViewAppLinkResolver page client: when the page has loaded, it runs a script
// that collects the page's App Link meta tags ("al:...") as a JSON array of {property, content} and
// hands it to the page's "boltsWebViewAppLinkResolverResult" bridge (unnamed.WebViewResultBridge).
package bolts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebViewLinkContinuation;

public class WebViewAppLinkResolver$2$1 extends WebViewClient {
	private static final String SCRIPT = "javascript:(function(){"
			+ "var metas=document.getElementsByTagName('meta'),results=[];"
			+ "for(var i=0;i<metas.length;i++){"
			+ "var property=metas[i].getAttribute('property');"
			+ "if(property&&property.indexOf('al:')==0){"
			+ "results.push({property:property,content:metas[i].getAttribute('content')});}}"
			+ "boltsWebViewAppLinkResolverResult.setValue(JSON.stringify(results));})()";

	final WebViewLinkContinuation continuation;

	public WebViewAppLinkResolver$2$1(WebViewLinkContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.loadUrl(SCRIPT);
	}
}
