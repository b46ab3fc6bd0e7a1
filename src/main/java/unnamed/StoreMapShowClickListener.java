/*
 * On click, selects the second tab, hides the map panel and shows the store list view, the reverse
 * of StoreListShowClickListener.
 */
package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;

public class StoreMapShowClickListener implements View.OnClickListener
{
	final StoreLocatorActivity activity;

	public StoreMapShowClickListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		StoreLocatorActivity.showSecondTab(activity);
		activity.findViewById(R.id.map_pnl).setVisibility(View.GONE);
		StoreLocatorActivity.getStoreListView(activity).setVisibility(View.VISIBLE);
	}
}
