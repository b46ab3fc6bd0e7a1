package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.WebViewActivity;

public class WebViewBackKeyListener implements View.OnKeyListener
{
	final WebViewActivity activity;

	public WebViewBackKeyListener(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean handled = false;
		// Consumes the back key's press (not its release, or one press would go back twice) only
		// when the web view has history. Otherwise it returns false and normal back handling runs.
		if((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
				&& WebViewActivity.getWebView(activity).canGoBack())
		{
			WebViewActivity.getWebView(activity).goBack();
			handled = true;
		}
		return handled;
	}
}
