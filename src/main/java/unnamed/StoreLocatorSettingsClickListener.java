/*
 * Dialog button handler that opens the system location source settings from the activity; it does
 * nothing to the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;

public class StoreLocatorSettingsClickListener implements DialogInterface.OnClickListener
{
	final StoreLocatorActivity activity;

	public StoreLocatorSettingsClickListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// ACTION_LOCATION_SOURCE_SETTINGS opens the system screen where the user can turn location
		// providers on.
		Intent intent = new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
	}
}
