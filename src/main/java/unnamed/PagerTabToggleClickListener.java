/*
 * On a toggle-tab click, moves the ViewPager to the captured index and then records the clicked
 * view as the strip's selected toggle.
 */
package unnamed;

import android.view.View;
import android.widget.ToggleButton;

import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;

public class PagerTabToggleClickListener implements View.OnClickListener
{
	private final int tabIndex;

	final PagerSlidingTabStrip strip;

	public PagerTabToggleClickListener(PagerSlidingTabStrip strip, int index)
	{
		this.strip = strip;
		tabIndex = index;
	}

	@Override
	public void onClick(View v)
	{
		PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(tabIndex);
		// The clicked view must be a ToggleButton, otherwise this cast throws ClassCastException.
		ToggleButton toggleButton = (ToggleButton) v;
		PagerSlidingTabStrip.setSelectedToggle(strip, toggleButton);
	}
}
