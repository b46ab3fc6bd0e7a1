/*
 * When a tab is clicked, moves the strip's ViewPager to the tab index captured at construction;
 * which view was clicked is not looked at.
 */
package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;

public class PagerTabSelectClickListener implements View.OnClickListener
{
	private final int tabIndex;

	final PagerSlidingTabStrip strip;

	public PagerTabSelectClickListener(PagerSlidingTabStrip strip, int index)
	{
		this.strip = strip;
		tabIndex = index;
	}


	@Override
	public void onClick(View v)
	{
		PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(tabIndex);
	}
}
