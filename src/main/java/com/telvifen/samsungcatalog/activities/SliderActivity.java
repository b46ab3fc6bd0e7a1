/*
 * Keeps the image list from the intent in imageUrls, reachable through the static getImageUrls,
 * and backs the Gallery with a SliderImageAdapter given the activity. The Gallery is then moved to
 * the requested image, the first when no "index" extra was sent.
 */
package com.telvifen.samsungcatalog.activities;

import android.os.Bundle;
import android.widget.Gallery;

import com.telvifen.samsungcatalog.R;

import java.util.ArrayList;

import unnamed.SliderImageAdapter;

/**
 * Full-screen images of a product, from the "sliders" paths, opened at the "index" extra.
 */
@SuppressWarnings("deprecation")
public class SliderActivity extends BaseActivity {

	private ArrayList<String> imageUrls;

	public static ArrayList<String> getImageUrls(SliderActivity activity) {
		return activity.imageUrls;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent carries no "sliders" extra.
		imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("sliders");

		setContentView(R.layout.activity_slider);
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new SliderImageAdapter(this, null));
		// The selection is set after setAdapter, since a Gallery without an adapter has no items
		// to select.
		gallery.setSelection(getIntent().getIntExtra("index", 0));
	}
}
