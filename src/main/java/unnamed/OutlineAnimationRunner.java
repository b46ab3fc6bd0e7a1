/*
 * Runs one frame of an outline fade on a container. It measures the time since the container's
 * start time and sets the outline alpha from the interpolated remaining fraction. It then redraws
 * and reposts the container's invalidate task every 16 ms. Once 500 ms have passed, it sets the
 * alpha to zero and stops the container.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import com.telvifen.samsungcatalog.utils.OutlineContainer;

public class OutlineAnimationRunner implements Runnable
{
    final OutlineContainer container;

    public OutlineAnimationRunner(final OutlineContainer container) {
        super();
        this.container = container;
    }

    @Override
    public void run() {
        final long now = AnimationUtils.currentAnimationTimeMillis();
        final long elapsed = now - OutlineContainer.getStartTime(this.container);
        // Past 500 ms the alpha is set straight to 0 instead of going through the interpolator, so
        // the fade ends fully hidden even when a frame arrives late.
        if (elapsed >= 500L) {
            OutlineContainer.updateOutlineAlpha(this.container, 0.0f);
            this.container.invalidate();
            this.container.stop();
        }
        else {
            // Fade the outline out over 500 ms, redrawing about every frame
            OutlineContainer.updateOutlineAlpha(this.container, OutlineContainer.getAlphaInterpolator(this.container).getInterpolation(1.0f - elapsed / 500.0f));
            this.container.invalidate();
            this.container.postDelayed(OutlineContainer.getInvalidateTask(this.container), 16L);
        }
    }
}
