/*
 * Opens the detail screen for one slider product. On click it looks up the product at the stored
 * position in the fragment's top-products list and puts it in the intent as "Product". It then
 * starts the detail activity through that fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.ui.fragments.CategoryFragment;

public class SliderProductClickListener implements View.OnClickListener {
    final CategoryFragment.SliderAdapter sliderAdapter;
    private final int position;

    public SliderProductClickListener(final CategoryFragment.SliderAdapter sliderAdapter, final int position) {
        super();
        this.sliderAdapter = sliderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // The intent is built from the clicked view's context but launched through the adapter's
        // fragment.
        final Intent intent = new Intent(view.getContext(), DetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The product is fetched at click time, so the list must still hold this position.
        intent.putExtra("Product", CategoryFragment.getTopProducts(CategoryFragment.SliderAdapter.getFragment(this.sliderAdapter)).get(this.position));
        CategoryFragment.SliderAdapter.getFragment(this.sliderAdapter).startActivity(intent);
    }
}
