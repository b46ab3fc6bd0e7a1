/*
 * Backs a list of stores. The constructor sorts the given list in place with a comparator built
 * from this adapter. getView fills a recycled row with the store's title and either a formatted
 * distance or "--" when no location is known. Each row and its thumbnail get fresh click listeners
 * bound to this adapter and the row's store. Static accessors return the private activity and
 * location to code that holds the adapter.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.StoreClickListener;
import unnamed.StoreDistanceComparator;
import unnamed.StoreItemViewHolder;
import unnamed.StoreRowClickListener;

public class StoreLocatorAdapter extends BaseAdapter{
	
	private ArrayList<Store> stores;
	private Activity activity;
	private LatLng location;

	public static Activity getActivity(StoreLocatorAdapter adapter) {
		return adapter.activity;
	}

	public static LatLng getLocation(StoreLocatorAdapter adapter) {
		return adapter.location;
	}
	
	/**
	 * Collections.sort reorders the caller's own list object, so the list passed in ends up in the
	 * adapter's display order and must be modifiable.
	 */
	public StoreLocatorAdapter(ArrayList<Store> stores, Activity activity, LatLng location) {
		this.stores = stores;
		this.activity = activity;
		this.location = location;
		Collections.sort(stores,new StoreDistanceComparator(this));
	}

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int i) {
        return stores.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same store only while the sorted list
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
    	final Store store=(Store) getItem(i);
        StoreItemViewHolder holder;

        // Only a newly inflated row looks up its three child views; the holder is kept as the tag
        // so a recycled row reuses them without findViewById.
        if (view == null) {
            view = View.inflate(viewgroup.getContext(), R.layout.store_list_item, null);
            holder = new StoreItemViewHolder(null);
            StoreItemViewHolder.setTitleView(holder, (CustomTextView) view.findViewById(R.id.tvTitle));
            StoreItemViewHolder.setSubtitleView(holder, (CustomTextView) view.findViewById(R.id.tvSubTitle));
            StoreItemViewHolder.setThumbnail(holder, (ImageView) view.findViewById(R.id.imgPhoto));
            view.setTag(holder);
        } else {
            holder = (StoreItemViewHolder) view.getTag();
        }

        StoreItemViewHolder.getTitleView(holder).setText(store.getTitle());
        // With no known location the distance is not shown at all, even though each store still
        // has one.
        if(location==null)
        	StoreItemViewHolder.getSubtitleView(holder).setText("--");
        else
        	StoreItemViewHolder.getSubtitleView(holder).setText(Utils.convertDistanceInUsedUnit(store.getDistance()));
        // Listeners are replaced on every bind, since a recycled row would otherwise keep a
        // listener for the store it showed before.
        StoreItemViewHolder.getThumbnail(holder).setOnClickListener(new StoreClickListener(this, store));
        view.setOnClickListener(new StoreRowClickListener(this, store));
        return view;
    }
	
}
