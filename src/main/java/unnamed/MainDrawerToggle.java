/*
 * Drawer toggle for the main screen. After the base class handles each open or close, it asks the
 * activity to rebuild its options menu, so the menu is prepared again for the drawer's new state.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.telvifen.samsungcatalog.activities.MainActivity;

public  class MainDrawerToggle extends ActionBarDrawerToggle {
  final MainActivity activity;
  public MainDrawerToggle(MainActivity mainActivity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    // The base class gets the host activity and resource ids; the MainActivity is kept only for
    // the menu invalidation below.
    super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
    activity = mainActivity;
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    super.onDrawerClosed(drawerView);
    activity.supportInvalidateOptionsMenu();
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
    activity.supportInvalidateOptionsMenu();
  }
  
}
