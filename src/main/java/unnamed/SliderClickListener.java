/*
 * Click handler for one slide of the detail screen's image slider. It opens SliderActivity with
 * the clicked slide's index and the activity's full slide list, so the index refers into that
 * list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.activities.SliderActivity;

public  class SliderClickListener implements View.OnClickListener {
  final DetailActivity.SliderAdapter adapter;
  private final int index;
  public  SliderClickListener(DetailActivity.SliderAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    // The intent is built from the clicked view's context but started from the detail activity
    // reached through the adapter.
    Intent intent = new Intent(v.getContext(), SliderActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("index", index);
    intent.putExtra("sliders", DetailActivity.getSlides(DetailActivity.SliderAdapter.getActivity(adapter)));
    DetailActivity.SliderAdapter.getActivity(adapter).startActivity(intent);
  }
}
