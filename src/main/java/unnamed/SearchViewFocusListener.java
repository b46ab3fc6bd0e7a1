/*
 * Clears the search text, without submitting it, whenever the search view loses focus. Gaining
 * focus leaves the text as it is, and a null search view makes the handler do nothing.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

import com.telvifen.samsungcatalog.activities.BaseActivity;

public class SearchViewFocusListener implements View.OnFocusChangeListener {
  final BaseActivity activity;
  private final SearchView searchView;
  public SearchViewFocusListener(BaseActivity activity, SearchView searchView) {
      this.activity = activity;
      this.searchView = searchView;
  }


  @Override
  public void onFocusChange(View v, boolean hasFocus) {
      if(searchView!=null && !hasFocus){
          searchView.setQuery("",false);
      }
  }
    
}
