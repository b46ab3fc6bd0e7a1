/*
 * On click, reads the number in the aisle text field and saves it, multiplied by 1000, as the long
 * preference "aisle".
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.telvifen.samsungcatalog.activities.SettingActivity;

public class SettingAisleClickListener implements View.OnClickListener
{
	final SettingActivity activity;

	public SettingAisleClickListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		int value =
				Integer.parseInt(SettingActivity.getAisleText(activity).getText().toString());
		// Values over 5 are reduced by 5 and shown back in the field; for example, 12 becomes 7
		// and is stored as 7000, while 3 stays and is stored as 3000.
		if(value > 5)
		{
			value -= 5;
			SettingActivity.getAisleText(activity).setText(value + "");
		}
		activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE).edit().putLong("aisle", value * 1000).commit();
	}
}
