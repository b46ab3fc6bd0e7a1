/*
 * Highlights the selected detail tab. When the pager settles on a page, the child at that index
 * turns red and every other child gets the default detail tab color. Every child of the layout
 * must be a TextView, or the cast throws ClassCastException.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.DetailActivity;

public  class DetailTabPageListener implements OnPageChangeListener {
    final DetailActivity activity;
    private final LinearLayout layout;
    public DetailTabPageListener(DetailActivity activity, LinearLayout layout) {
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
      // Child index is matched to page position, so tabs must be laid out in page order.
      for(int i=0;i<layout.getChildCount();i++){
        TextView tab = (TextView)layout.getChildAt(i);
        if(i==position){
          tab.setTextColor(activity.getResources().getColor(R.color.red));
        }else{
          tab.setTextColor(activity.getResources().getColor(R.color.detail_tab_text_color));
        }
      }
    }
  }
