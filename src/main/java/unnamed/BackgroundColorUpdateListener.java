/*
 * Sets a view's background color from each animation frame, so the animator must produce Integer
 * values or the cast fails.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

public class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public BackgroundColorUpdateListener(final View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.view.setBackgroundColor((Integer)valueAnimator.getAnimatedValue());
    }
}
