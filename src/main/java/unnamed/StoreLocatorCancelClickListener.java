/*
 * Dialog button handler that cancels the dialog it was pressed on, whichever button triggered it.
 */
package unnamed;

import android.content.DialogInterface;

import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;

public class StoreLocatorCancelClickListener implements DialogInterface.OnClickListener
{
	final StoreLocatorActivity activity;

	public StoreLocatorCancelClickListener(StoreLocatorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
