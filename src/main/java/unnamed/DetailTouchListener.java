package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvifen.samsungcatalog.activities.DetailActivity;

public  class DetailTouchListener implements View.OnTouchListener {
  final DetailActivity activity;
  private ViewTreeObserver vto;
  public DetailTouchListener(DetailActivity activity) {
     this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The scroll listener is attached lazily on the first touch. When the stored observer is no
    // longer alive, the live one is fetched from the scroll view and the listener, which it may
    // have taken over from the dead one, is removed from it before being added once.
    if (vto == null) {
      vto = DetailActivity.getScrollView(activity).getViewTreeObserver();
      vto.addOnScrollChangedListener(activity.scrollListener);
    } else if (!vto.isAlive()) {
      vto = DetailActivity.getScrollView(activity).getViewTreeObserver();
      vto.removeOnScrollChangedListener(activity.scrollListener);
      vto.addOnScrollChangedListener(activity.scrollListener);
    }
    // false leaves the touch to the view's normal handling.
    return false;
  }
}
