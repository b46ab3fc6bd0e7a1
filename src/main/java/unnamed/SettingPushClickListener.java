/*
 * Applies the global checkbox: a checked box subscribes to the "global" push channel and an
 * unchecked one unsubscribes, both in the background.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.telvifen.samsungcatalog.activities.SettingActivity;
import com.parse.ParsePush;

public class SettingPushClickListener implements View.OnClickListener
{
	final SettingActivity activity;

	public SettingPushClickListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(SettingActivity.getGlobalCheckBox(activity).isChecked())
		//register
		{
			ParsePush.subscribeInBackground("global");
		}
		//unregister
		else
		{
			ParsePush.unsubscribeInBackground("global");
		}
		// The same checked state is then stored under "global" with commit, which writes
		// synchronously.
		activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE).edit().putBoolean("global", SettingActivity.getGlobalCheckBox(activity).isChecked()).commit();
	}
}
