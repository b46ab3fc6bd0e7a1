/*
 * Supplies one CategoryFragment page per category in the CategoryActivity's list, plus tab titles
 * and icon URLs for the sliding tab strip. Every method reads that list by position, so count,
 * titles, icons and pages stay aligned only while the list is not changed under a visible pager.
 * The FragmentStatePagerAdapter base class calls getItem when it holds no live fragment for a
 * position, and instantiateItem passes each page it returns on to the activity's pager.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvifen.samsungcatalog.activities.CategoryActivity;
import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip.CustomTabProvider;
import com.telvifen.samsungcatalog.models.Category;
import com.telvifen.samsungcatalog.ui.fragments.CategoryFragment;
import com.telvifen.samsungcatalog.utils.Utils;

public  class CategoryPagerAdapter extends FragmentStatePagerAdapter implements CustomTabProvider{
  final CategoryActivity activity;
  public CategoryPagerAdapter(CategoryActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }
  @Override
  public CharSequence getPageTitle(int position) {
    return CategoryActivity.getCategories(activity).get(position).getName();
  }
  
  @Override
  public Object instantiateItem(ViewGroup container,int position){
    // Every instantiated page, new or restored from state, is recorded by position in the pager.
    Object item = super.instantiateItem(container, position);
    CategoryActivity.getPager(activity).setObjectForPosition(item, position);
    return item;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = new CategoryFragment();
    Bundle args = new Bundle();
    Category category = CategoryActivity.getCategories(activity).get(position);
    // The category's product list is filled in before the category is serialized into the
    // arguments, so the fragment gets the products with it; this lookup repeats each time the page
    // is rebuilt.
    category.setProducts(activity.getProductByCategorie(category));
    args.putSerializable("category", category);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getCount() {
     return CategoryActivity.getCategories(activity).size();
  }
  
  @Override
  public CharSequence getPageIconUrl(int position) {
    // The icon URL is the category's relative thumbnail path appended to the shared image base
    // URL.
    return Utils.getImageBaseUrl() + CategoryActivity.getCategories(activity).get(position).getThumbUrl();
  }
}
