/*
 * On click, opens the category screen with the adapter's whole category list and the position
 * captured at construction.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telvifen.samsungcatalog.activities.CategoryActivity;
import com.telvifen.samsungcatalog.ui.adapters.HomeAdapter;

public class HomeCategoryClickListener implements View.OnClickListener
{
	final HomeAdapter adapter;

	public HomeCategoryClickListener(HomeAdapter adapter, int position)
	{
		this.adapter = adapter;
		index = position;
	}

	private final int index;

	@Override
	public void onClick(View v)
	{
		Log.e("prod  ", HomeAdapter.getCategories(adapter).toString() + "");
		Intent i = new Intent(v.getContext(), CategoryActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The position given to the constructor goes in as "index", next to the full list under
		// "categories".
		i.putExtra("index", index);
		i.putExtra("categories", HomeAdapter.getCategories(adapter));
		HomeAdapter.getActivity(adapter).startActivity(i);
	}

}
