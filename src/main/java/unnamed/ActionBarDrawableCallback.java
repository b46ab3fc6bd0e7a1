package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.telvifen.samsungcatalog.activities.DetailActivity;

/**
 * Before API 17 the action bar does not redraw when its background's alpha changes, so the
 * drawable is set again on every invalidation.
 */
public class ActionBarDrawableCallback implements Drawable.Callback {
    final DetailActivity activity;
    private final Handler handler = new Handler();

    public ActionBarDrawableCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        activity.getSupportActionBar().setBackgroundDrawable(who);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        handler.postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        handler.removeCallbacks(what);
    }
}
