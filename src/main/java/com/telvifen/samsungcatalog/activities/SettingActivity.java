/*
 * Shows the aisle value and the global push checkbox from shared preferences, and attaches click
 * listeners for increasing, decreasing and toggling. Static getters hand the checkbox and the
 * aisle text to those listener classes.
 */
package com.telvifen.samsungcatalog.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.utils.CustomTextView;

import unnamed.AisleIncrementClickListener;
import unnamed.SettingAisleClickListener;
import unnamed.SettingPushClickListener;

public class SettingActivity extends BaseActivity {

	private CheckBox globalCheckBox;
	private CustomTextView aisleText;

	public static CheckBox getGlobalCheckBox(SettingActivity settingActivity) {
		return settingActivity.globalCheckBox;
	}

	public static CustomTextView getAisleText(SettingActivity settingActivity) {
		return settingActivity.aisleText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		globalCheckBox = (CheckBox) findViewById(R.id.global_check);
		aisleText = (CustomTextView) findViewById(R.id.aisle_text);
		// The stored long is shown divided by 1000 using integer division: the default 10000 shows
		// "10", and 12500 would show "12".
		aisleText
				.setText((getSharedPreferences("Samsung_Store",
						Activity.MODE_PRIVATE).getLong(
						"aisle",
						10000L) / 1000L)
						+ "");

		ImageView increaseImage = (ImageView) findViewById(R.id.increase_image);

		increaseImage.setOnClickListener(new AisleIncrementClickListener(this));

		ImageView decreaseImage = (ImageView) findViewById(R.id.decrease_image);

		decreaseImage.setOnClickListener(new SettingAisleClickListener(this));

		// Shows as checked when the preference has never been written.
		globalCheckBox.setChecked(getSharedPreferences(
				"Samsung_Store", Activity.MODE_PRIVATE)
				.getBoolean("global",
						true));

		globalCheckBox.setOnClickListener(new SettingPushClickListener(this));

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		sendEvent("setting", "view setting", "setting detail");
	}
}
