/*
 * On every scroll of the detail scroll view, sets the action bar background's alpha to a value the
 * activity computes from the negated scroll position.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.telvifen.samsungcatalog.activities.DetailActivity;

public  class DetailScrollListener implements ViewTreeObserver.OnScrollChangedListener {
  final DetailActivity activity;
  public DetailScrollListener(DetailActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onScrollChanged() {
    // Example: scrolled 120 px down gives an offset of -120.
    int scrollOffset = 0 - DetailActivity.getScrollView(activity).getScrollY();
    DetailActivity.getActionBarBackground(activity).setAlpha(DetailActivity.getScrollAlpha(activity, scrollOffset));
  }
  
}
