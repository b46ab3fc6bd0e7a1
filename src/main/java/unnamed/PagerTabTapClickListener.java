/*
 * On a tab click, switches the strip's ViewPager to the page index fixed when the listener was
 * made, whichever view fired.
 */
package unnamed;

import android.view.View;

import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;

public class PagerTabTapClickListener implements View.OnClickListener
{
	private final int tabIndex;

	final PagerSlidingTabStrip strip;

	public PagerTabTapClickListener(PagerSlidingTabStrip strip, int index)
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
