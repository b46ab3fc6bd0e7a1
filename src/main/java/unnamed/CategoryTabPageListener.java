/*
 * Recolors the custom category tabs when the pager settles on a page. The tab at the selected
 * position gets white text and a white-tinted logo, and every other tab gets the menu separator
 * color. Each child of the layout must contain a cat_text view and a category_logo view, or the
 * color calls fail on null. Scroll callbacks are ignored.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.CategoryActivity;
import com.telvifen.samsungcatalog.utils.CustomTextView;

public  class CategoryTabPageListener implements OnPageChangeListener {
    final CategoryActivity activity;
    private final LinearLayout layout;
    public CategoryTabPageListener(CategoryActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
      
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
 

    @Override
    public void onPageSelected(int position) {
      // Child index i is compared directly with the page position, so tabs must be laid out in
      // page order.
      for(int i=0;i<layout.getChildCount();i++){
        View cat = layout.getChildAt(i);
        CustomTextView catText = (CustomTextView)cat.findViewById(R.id.cat_text);
        NetworkImageView catLogo = (NetworkImageView)cat.findViewById(R.id.category_logo);
        if(i==position){
          catText.setTextColor(activity.getResources().getColor(android.R.color.white));
          // SRC_IN keeps only the logo's shape and fills it with the given color, so the image
          // shows as a flat silhouette.
          catLogo.setColorFilter(activity.getResources().getColor(android.R.color.white),android.graphics.PorterDuff.Mode.SRC_IN);
        }else{
          catText.setTextColor(activity.getResources().getColor(R.color.menu_separator_text_color));
          catLogo.setColorFilter(activity.getResources().getColor(R.color.menu_separator_text_color),android.graphics.PorterDuff.Mode.SRC_IN);
        }
      }
    }
  }
