/*
 * Raises the aisle number shown on the settings screen by 5 on each click and saves it, scaled by
 * 1000, as a long under "aisle" in the private "Samsung_Store" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.telvifen.samsungcatalog.activities.SettingActivity;

/**
 * Listener for increment aisle btn
 */
public  class AisleIncrementClickListener implements View.OnClickListener {
  final SettingActivity activity;
  public AisleIncrementClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The field must hold a plain integer, or parseInt throws NumberFormatException out of
    // onClick. Example: "30" becomes 35.
    int newAisleValue = Integer.parseInt(SettingActivity.getAisleText(activity).getText().toString()) + 5;
    SettingActivity.getAisleText(activity).setText(String.valueOf(newAisleValue));
    SharedPreferences preferences = activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE);
    // 35 is stored as 35000; commit() writes synchronously before the click returns.
    preferences.edit().putLong("aisle", newAisleValue * 1000).commit();
  }
}
