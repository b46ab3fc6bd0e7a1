/*
 * Keeps a tab strip in step with its ViewPager. Scroll events move the strip's position and scroll
 * offset, an idle state snaps it to the current tab, and in toggle mode a selection updates the
 * selected toggle. Each callback is also forwarded to the strip's delegate listener when one is
 * set.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ToggleButton;

import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;

public class PagerTabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final PagerSlidingTabStrip strip;

	private PagerTabPageChangeListener(PagerSlidingTabStrip strip)
	{
		this.strip = strip;
	}

	// Public entry point; the second argument is not used
	public PagerTabPageChangeListener(PagerSlidingTabStrip strip, PagerTabPageChangeListener unused)
	{
		this(strip);
	}

	@Override
	public void onPageScrolled(
			int position,
			float positionOffset,
			int positionOffsetPixels)
	{
		PagerSlidingTabStrip.setCurrentPosition(strip, position);
		PagerSlidingTabStrip.setPositionOffset(strip, positionOffset);
		// The scroll offset in pixels is the page fraction times the width of the tab at that
		// position; for example, offset 0.25 on a 200px tab scrolls 50px past it.
		PagerSlidingTabStrip.scrollToChild(strip, position, (int) (positionOffset
				* PagerSlidingTabStrip.getTabsContainer(strip).getChildAt(position).getWidth()));
		strip.invalidate();
		if(strip.delegatePageListener != null)
		{
			strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	@Override
	public void onPageScrollStateChanged(int state)
	{
		// When idle, the strip snaps to the current tab with no offset.
		if(state == ViewPager.SCROLL_STATE_IDLE)
		{
			PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getViewPager(strip).getCurrentItem(), 0);
		}
		if(strip.delegatePageListener != null)
		{
			strip.delegatePageListener.onPageScrollStateChanged(state);
		}
	}
	@Override
	public void onPageSelected(int position)
	{
		if(strip.delegatePageListener != null)
		{
			strip.delegatePageListener.onPageSelected(position);
		}
		if(PagerSlidingTabStrip.isToggleMode(strip))
		{
			// In toggle mode each tab child must be a ToggleButton, or this cast throws
			// ClassCastException.
			PagerSlidingTabStrip.setSelectedToggle(strip,
					(ToggleButton) PagerSlidingTabStrip.getTabsContainer(strip).getChildAt(position));
		}
	}
}
