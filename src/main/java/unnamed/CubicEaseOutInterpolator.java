/*
 * Cubic ease-out curve f(n) = 1 + (n - 1)^3, which moves fast at first and slows toward the end.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.telvifen.samsungcatalog.utils.OutlineContainer;

public class CubicEaseOutInterpolator implements Interpolator
{
    final OutlineContainer container;

    public CubicEaseOutInterpolator(final OutlineContainer container) {
        super();
        this.container = container;
    }

    @Override
    public float getInterpolation(final float n) {
        // Example: n = 0.5 gives n2 = -0.5, so the result is 1 - 0.125 = 0.875, and the ends map 0
        // to 0 and 1 to 1.
        final float n2 = n - 1.0f;
        return 1.0f + n2 * (n2 * n2);
    }
}
