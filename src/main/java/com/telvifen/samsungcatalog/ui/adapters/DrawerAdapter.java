/*
 * Feeds the navigation drawer list from a list of categories and draws each entry as either a
 * category card or a separator row. Card rows show a title and an image, which comes from a local
 * drawable for local entries or is loaded through Volley from the thumbnail path for remote ones.
 * One selected position, set through setSelectedIndex, is drawn with an orange title and icon
 * tint, a different background and a visible root view. Every other card uses the default colors
 * with that root hidden.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.CategoryCardHolder;
import unnamed.ViewRefHolder;

public class DrawerAdapter extends BaseAdapter {

    private ArrayList<Category> categories;
    
    /**
     * Position of the highlighted entry; -1, set by the constructor, means no entry is
     * highlighted.
     */
    private int selectedIndex;

    public DrawerAdapter(ArrayList<Category> categories) {
        super();
        this.categories = categories;
        
        selectedIndex = -1;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Category getItem(int position) {
        return categories.get(position);
    }

    /**
     * Three rather than two, so that types 1 and 2 stay below the count, since ListView expects
     * each type to lie between 0 and count-1; type 0 is never returned.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }
    
    // 1 = category entry, 2 = separator
    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSeparator() ? 2:1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Category category = getItem(position);

        CategoryCardHolder holder = null;
        ViewRefHolder separatorHolder = null;
        
        if (view == null) {
            // Separator rows get their own layout and holder; nothing is bound to them after
            // inflation.
            if(getItemViewType(position) == 1){
                view = View.inflate(parent.getContext(), R.layout.item_category_card,
                        null);
    
                holder = new CategoryCardHolder(null);
                CategoryCardHolder.setImage(holder, (NetworkImageView) view.findViewById(R.id.category_card_image));
                CategoryCardHolder.setTitle(holder,(CustomTextView) view.findViewById(R.id.category_title));
                CategoryCardHolder.setRootView(holder, view.findViewById(R.id.category_root));
                
                view.setTag(holder);

            } else {
                view = View.inflate(parent.getContext(), R.layout.item_category_separator,
                        null);
                separatorHolder = new ViewRefHolder(null);
                ViewRefHolder.setView(separatorHolder, view.findViewById(R.id.separator));
                
                view.setTag(separatorHolder);
            }
            
        } else {
            // ListView hands back only views of the same type, so the tag cast matches the holder
            // that this branch created.
            switch (getItemViewType(position)) {
            case 1:
                holder = (CategoryCardHolder) view.getTag();
                break;
                
            case 2:
                separatorHolder = (ViewRefHolder) view.getTag();
                break;
                
            default:
                break;
            }
        }
        
        switch (getItemViewType(position)) {
        case 1:
            
            // Local entries show their drawable through the default image, with no URL left from a
            // remote row. Remote ones load their thumbnail from the image base URL.
            if(category.isCategory()){

                CategoryCardHolder.getImage(holder).setDefaultImageResId(category.getResId());
                CategoryCardHolder.getImage(holder).setImageUrl(null, VolleyHelper.getImageLoader());

            } else {

                CategoryCardHolder.getImage(holder).setImageUrl(Utils.getImageBaseUrl()+category.getThumbUrl(), VolleyHelper.getImageLoader());
                
            }

            CategoryCardHolder.getTitle(holder).setText(category.getName());
            // Both branches set the text color, tint, background and root visibility, so a
            // recycled view never keeps the highlight of a row it showed before.
            if(selectedIndex != -1 && position == selectedIndex){
                CategoryCardHolder.getTitle(holder).setTextColor(parent.getContext().getResources().getColor(R.color.orange));
                // SRC_IN keeps only the icon's shape and fills it with the given color, so local
                // and remote icons take the same tint.
                CategoryCardHolder.getImage(holder).setColorFilter(parent.getContext().getResources().getColor(R.color.orange), PorterDuff.Mode.SRC_IN);
                view.setBackgroundColor(Color.parseColor("#e7e9ea")); 
                CategoryCardHolder.getRootView(holder).setVisibility(View.VISIBLE);
            }else  {
                CategoryCardHolder.getTitle(holder).setTextColor(Color.parseColor("#465d74"));
                CategoryCardHolder.getImage(holder).setColorFilter(Color.parseColor("#465d74"), PorterDuff.Mode.SRC_IN);
                CategoryCardHolder.getRootView(holder).setVisibility(View.GONE);
                view.setBackgroundColor(Color.parseColor("#ffffff")); 
            }
            
            break;

        default:
            break;
        }
        
        return view;
    }

    /**
     * Redraws the list at once, so only the new position shows the highlight; -1 clears it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
