/*
 * Sorts stores nearest first by comparing their distance values with Double.compare, which places
 * NaN after all numbers.
 */
package unnamed;

import com.telvifen.samsungcatalog.models.Store;
import com.telvifen.samsungcatalog.ui.adapters.StoreLocatorAdapter;

import java.util.Comparator;

public class StoreDistanceComparator implements Comparator{
    final StoreLocatorAdapter adapter;

    public StoreDistanceComparator(final StoreLocatorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        // Because this is a raw Comparator, any element that is not a Store makes this cast throw
        // ClassCastException during a sort.
        return this.compareDistance((Store)o, (Store)o2);
    }

    public int compareDistance(final Store store, final Store store2) {
        return Double.compare(store.getDistance(), store2.getDistance());
    }
}
