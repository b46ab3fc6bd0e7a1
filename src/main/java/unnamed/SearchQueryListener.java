/*
 * Handles search box submissions. A non-blank query goes to the current activity's searchProduct
 * when that activity is a SearchActivity. Otherwise a new SearchActivity is started with the query
 * in the "search" extra. Either way the search view is then hidden and the options menu rebuilt.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.telvifen.samsungcatalog.SamsungApplication;
import com.telvifen.samsungcatalog.activities.BaseActivity;
import com.telvifen.samsungcatalog.activities.SearchActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    final BaseActivity activity;
    private final SearchView searchView;
    public SearchQueryListener(BaseActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
      return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
      // Blank or whitespace-only queries do nothing; returning false lets the SearchView run its
      // default submit action.
      if(query.trim().length()>0){
        try{
          // A non-search current activity throws ClassCastException, and a null one throws on the
          // call below; both land in the catch and start a new search screen.
          SearchActivity searchActivity = (SearchActivity)((SamsungApplication)SamsungApplication.getAppContext()).getCurrentActivity();
          searchActivity.searchProduct(query);
        }catch(Exception e){
          e.printStackTrace();
          Intent intent = new Intent(activity,SearchActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("search", query);
          activity.startActivity(intent);
        }
        searchView.setVisibility(View.INVISIBLE);
        activity.supportInvalidateOptionsMenu();
      }
      return false;
    }
    
  }
