/*
 * Routes taps in the main navigation drawer. Every tap first marks its index selected and closes
 * the drawer. Items with the isCategory or isSeparator flag set are shifted by the home position
 * and mapped to fixed screens, numbered according to the "isCompleteVersion" preference. Items
 * with neither flag open CategoryActivity. The call entry goes to forwardConfirm, and the other
 * entries are launched directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telvifen.samsungcatalog.activities.CategoryActivity;
import com.telvifen.samsungcatalog.activities.FavoritesActivity;
import com.telvifen.samsungcatalog.activities.MainActivity;
import com.telvifen.samsungcatalog.activities.NewsActivity;
import com.telvifen.samsungcatalog.activities.SearchActivity;
import com.telvifen.samsungcatalog.activities.StoreLocatorActivity;
import com.telvifen.samsungcatalog.models.Category;

public  class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity activity;
  public MainMenuItemClickListener(MainActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int selectedItem, long id) {
    // Highlight and closing happen for every tap, including indexes that match no case below.
    MainActivity.getDrawerAdapter().setSelectedIndex(selectedItem);
    MainActivity.closeDrawerFor(activity);
    Intent intent = null;
    // The item is looked up by the raw drawer index, before any shift.
    Category category = MainActivity.getDrawerAdapter().getItem(selectedItem);
    if (category.isCategory() || category.isSeparator()) {
      // Example: with a home position of 6, a tap at index 7 becomes 1 and opens news; indexes
      // below the home position turn negative and fall to the default case.
      selectedItem -= MainActivity.getHomePosition(activity);
      // The complete version adds StoreLocator at 2, shifting Favorites to 3, the call to 4 and
      // Search to 5. Otherwise Favorites is 2, the call 3 and Search 4. Offset 0 does nothing.
      if (activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE).getBoolean("isCompleteVersion", false)) {
        switch (selectedItem) {
          case 1:
            intent = new Intent(activity, NewsActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          case 2:
            intent = new Intent(activity, StoreLocatorActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          case 3:
            intent = new Intent(activity, FavoritesActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          case 4:
            // The call intent is handed to forwardConfirm and not launched directly. ACTION_CALL
            // places the call without showing the dialer and needs the CALL_PHONE permission.
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:05 00 00 00 00"));
            MainActivity.forwardConfirm(activity, intent);
            break;
          case 5:
            intent = new Intent(activity, SearchActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          default:
            break;
        }
      } else {
        switch (selectedItem) {
          case 1:
            intent = new Intent(activity, NewsActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          case 2:
            intent = new Intent(activity, FavoritesActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          case 3:
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:05 00 00 00 00"));
            MainActivity.forwardConfirm(activity, intent);
            break;
          case 4:
            intent = new Intent(activity, SearchActivity.class);
            MainActivity.launchFromActivity(activity, intent);
            break;
          default:
            break;
        }
      }
    } else {
      // This path sends the raw, unshifted drawer index as "index", together with the whole
      // category list.
      intent = new Intent(activity, CategoryActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("index", selectedItem);
      intent.putExtra("categories",MainActivity.getCategoryList(activity));
      activity.startActivity(intent);
    }
  }
}
