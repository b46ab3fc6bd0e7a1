/*
 * Click handler for one video slide. When the activity's video id at this index is non-empty, it
 * opens VideoActivity with that id in the "video_url" extra. An empty id makes the click do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.activities.VideoActivity;

public  class VideoClickListener implements View.OnClickListener {
  final DetailActivity.VideoSliderAdapter adapter;
  private final int index;
  public  VideoClickListener(DetailActivity.VideoSliderAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    // An index past the end of the id list throws IndexOutOfBoundsException, and a null entry
    // throws NullPointerException.
    if (!DetailActivity.getVideoIds(DetailActivity.VideoSliderAdapter.getActivity(adapter)).get(index).equals("")) {
      Intent intent = new Intent(v.getContext(), VideoActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("video_url", DetailActivity.getVideoIds(DetailActivity.VideoSliderAdapter.getActivity(adapter)).get(index));
      DetailActivity.VideoSliderAdapter.getActivity(adapter).startActivity(intent);
    }
  }
  
}
