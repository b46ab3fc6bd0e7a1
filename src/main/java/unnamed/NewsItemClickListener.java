/*
 * Opens the news detail screen for the news item captured at construction, using the adapter's
 * activity both as the intent's context and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.NewsDetailActivity;
import com.telvifen.samsungcatalog.models.News;
import com.telvifen.samsungcatalog.ui.adapters.NewsAdapter;

public class NewsItemClickListener implements View.OnClickListener
{
	final NewsAdapter adapter;

	public NewsItemClickListener(NewsAdapter adapter, News news)
	{
		this.adapter = adapter;
		this.news = news;
	}

	private final News news;

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(NewsAdapter.getActivity(adapter), NewsDetailActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Sent under the key "News"; putExtra accepts News only as a Parcelable or Serializable.
		i.putExtra("News", news);
		NewsAdapter.getActivity(adapter).startActivity(i);

	}
}
