/*
 * On click, selects the first tab, makes the map panel visible and hides the store list view;
 * StoreMapShowClickListener does the reverse.
 */
package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;

public class StoreListShowClickListener implements View.OnClickListener
{
	final StoreLocatorActivity activity;

	public StoreListShowClickListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		StoreLocatorActivity.showFirstTab(activity);
		activity.findViewById(R.id.map_pnl).setVisibility(View.VISIBLE);
		StoreLocatorActivity.getStoreListView(activity).setVisibility(View.GONE);
	}
}
