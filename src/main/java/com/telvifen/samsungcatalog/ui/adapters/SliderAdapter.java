/*
 * Adapts a list of image URLs to image cards, one per position, loading each through Volley's
 * NetworkImageView. Unlike the other adapters, it uses each URL exactly as given, with no image
 * base URL in front, so entries must already be complete addresses.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;

import java.util.ArrayList;

import unnamed.NewsImageHolder;

public class SliderAdapter extends BaseAdapter {

	private ArrayList<String> imageUrls;

	public SliderAdapter(ArrayList<String> imageUrls) {
		super();
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		String imageUrl = (String) getItem(position);

		NewsImageHolder holder;
		if (view == null) {
			view = View.inflate(parent.getContext(), R.layout.item_image_card,
					null);

			// Created only for a new view; recycled views take the holder from their tag.
			holder = new NewsImageHolder(null);
			NewsImageHolder.setImage(holder, (NetworkImageView) view
					.findViewById(R.id.image));
			
			view.setTag(holder);
			
		} else {
			holder = (NewsImageHolder) view.getTag();
		}
        
        // Both branches set a URL, so a recycled card never keeps the earlier entry's URL.
        if(imageUrl != null){
        	NewsImageHolder.getImage(holder).setImageUrl(imageUrl, VolleyHelper.getImageLoader());    
        } else {
        	NewsImageHolder.getImage(holder).setImageUrl(null, VolleyHelper.getImageLoader());
        }    
        
        // The placeholder shows while loading, and also for null entries, whose URL is cleared.
        NewsImageHolder.getImage(holder).setDefaultImageResId(R.drawable.news_placeholder);
		
		return view;
	}

}
