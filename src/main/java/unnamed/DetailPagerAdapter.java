/*
 * Pages the product detail text into tabs, with one DetailFragment per block. The constructor
 * stores the product's characteristics, specifications and assistance text on the activity and
 * loads the color_names array as tab titles. Later calls read both back from the activity.
 * getCount uses the title array, so there must be no more titles than the three text entries, or
 * getItem indexes past them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.DetailActivity;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.fragments.DetailFragment;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {
  final DetailActivity activity;
  private Product product;

  public DetailPagerAdapter(DetailActivity activity, FragmentManager fm, Product product) {
    super(fm);
    this.activity = activity;
    this.product = product;
    // Order sets the mapping: page 0 gets characteristics, 1 specifications, 2 assistance, since
    // getItem passes the entry at the page's own position.
    DetailActivity.setFeatureNames(activity, new String[]{this.product.getCaracteristics(), this.product.getSpecifications(), this.product.getAssistance()});
    DetailActivity.setColorNames(activity, activity.getResources().getStringArray(R.array.color_names));
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    return DetailActivity.getColorNames(activity)[position];
  }
  
  @Override
  public Object instantiateItem(ViewGroup container,int position){
    Object item = super.instantiateItem(container, position);
    // Each instantiated page, new or restored, is recorded by position in the activity's pager.
    DetailActivity.getPager(activity).setObjectForPosition(item, position);
    return item;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = new DetailFragment();
    Bundle args = new Bundle();
    args.putString("product_specs", DetailActivity.getFeatureNames(activity)[position]);
    fragment.setArguments(args);
    return fragment;
  }
 

  @Override
  public int getCount() {
     return DetailActivity.getColorNames(activity).length;
  }
  
}
