/*
 * Animates a map camera to fit a bounds box with 25 pixels of padding, as a task that can be
 * posted and run later.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraBoundsRunnable implements Runnable {
    private final LatLngBounds bounds;
    private final GoogleMap map;

    public CameraBoundsRunnable(final GoogleMap map, final LatLngBounds bounds) {
        super();
        this.map = map;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        // If the map throws IllegalStateException, the same camera move is tried once more, and a
        // second failure is only printed, not rethrown.
        try {
            this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.bounds, 25));
        }
        catch (IllegalStateException ex) {
            try {
                this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.bounds, 25));
            }
            catch (IllegalStateException ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
