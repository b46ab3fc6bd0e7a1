/*
 * Opens the detail screen for one top-news item. Items whose type is "product", ignoring case, go
 * to the product detail activity, and all others go to the news detail activity. Either way the
 * intent carries the item's id under "id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.activities.NewsDetailActivity;
import com.telvifen.samsungcatalog.ui.adapters.TopNewsAdapter;

public class TopNewsClickListener implements View.OnClickListener {
    final TopNewsAdapter adapter;
    private final int position;

    public TopNewsClickListener(final TopNewsAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        Intent intent;
        // The item is read from the adapter's list at click time, so the list must still hold the
        // stored position; a null type would throw here.
        if (TopNewsAdapter.getTopNews(this.adapter).get(this.position).getType().equalsIgnoreCase("product")) {
            intent = new Intent(TopNewsAdapter.getActivity(this.adapter), DetailActivity.class);
        }
        else {
            intent = new Intent(TopNewsAdapter.getActivity(this.adapter), NewsDetailActivity.class);
        }
        intent.putExtra("id", TopNewsAdapter.getTopNews(this.adapter).get(this.position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TopNewsAdapter.getActivity(this.adapter).startActivity(intent);
    }
}
