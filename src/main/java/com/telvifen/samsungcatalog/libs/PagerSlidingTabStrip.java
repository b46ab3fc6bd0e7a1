/*
 * Builds one tab per page of a ViewPager and draws an indicator line that moves between tabs as
 * the pager scrolls. setViewPager registers a shared page listener on the pager, rebuilds every
 * tab from the adapter and applies the text styles. Tab clicks go to small listener objects given
 * the strip and the tab's index. The static setters let other code update the current position and
 * scroll offset, which onDraw reads to place the line, while scrollToChild brings a tab into view.
 * Only the current position survives a state save.
 */
package com.telvifen.samsungcatalog.libs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;

import unnamed.PagerSavedStateCreator;
import unnamed.PagerTabPageChangeListener;
import unnamed.PagerTabSelectClickListener;
import unnamed.PagerTabTapClickListener;
import unnamed.PagerTabToggleClickListener;

/**
 * One tab per page of a ViewPager, with a line under the current tab that follows the scroll.
 * Child 0 is the LinearLayout holding the tabs. A tab is a TextView with the page title, a
 * ToggleButton in toggle mode, or, when the adapter is a CustomTabProvider, a custom_tab view with
 * the title and the page's icon.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * An adapter implementing this gets icon tabs. The returned value is turned into a string
     * before Volley loads it, so it must not be null.
     */
    public interface CustomTabProvider {
        CharSequence getPageIconUrl(int position);
    }

    /**
     * Public so code outside the strip can reach the listener set with setOnPageChangeListener.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * The scroll view's only child, holding one tab per page in page order, so a child index
     * equals a page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * One listener for the strip's whole life, registered on each pager given to setViewPager.
     */
    private final PagerTabPageChangeListener pageListener = new PagerTabPageChangeListener(this, null);
    private ViewPager pager;

    /**
     * Index of the tab the line starts from. onDraw, onLayout and scrollToChild use it as a child
     * index, so it must stay below the tab count.
     */
    private int currentPosition;
    /**
     * How far the line has moved from the current tab toward the next, as a fraction; 0 puts it on
     * the current tab.
     */
    private float currentPositionOffset;
    private boolean toggleMode;
    private ToggleButton selectedToggle;

    /**
     * Pixels per dp, used to size the fields below. At density 2 the indicator is 6 px high, the
     * tab padding 24 px and the scroll offset 104 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private int indicatorHeight = (int) (3 * density);
    private final int tabPadding = (int) (12 * density);
    /**
     * How far from the left edge scrollToChild leaves the tab it scrolls to.
     */
    private final int scrollOffset = (int) (52 * density);
    private int textColor = 0xFF666666;
    private int textSize = (int) (12 * density);
    private boolean textAllCaps = true;
    private Typeface typeface;
    private int typefaceStyle = Typeface.BOLD;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to at least the strip's width, so weighted tabs
        // share any spare width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing the flag lets onDraw paint the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Grey until setIndicatorColor changes it.
        indicatorPaint.setColor(0xFF666666);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // The tabs are built around the pager's current page, so the page must be set before this
        // call to start on the right tab.
        currentPosition = pager.getCurrentItem();
        // Each call rebuilds the tabs from scratch, so a new page count or toggle mode takes
        // effect only here.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The pager must already have an adapter, or this line fails.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            // Toggle mode takes precedence over a CustomTabProvider adapter.
            if (toggleMode) {
                ToggleButton toggle = new ToggleButton(getContext());
                toggle.setText(adapter.getPageTitle(i));
                toggle.setTextOn(adapter.getPageTitle(i));
                toggle.setTextOff(adapter.getPageTitle(i));
                toggle.setOnClickListener(new PagerTabToggleClickListener(this, i));
                // Only the tab of the pager's current page starts checked.
                if (i == currentPosition) {
                    setSelectedToggle(this, toggle);
                }
                tab = toggle;
            } else if (adapter instanceof CustomTabProvider) {
                // Inflated with no parent, so the layout params passed to addView below are the
                // ones that apply.
                tab = inflate(getContext(), R.layout.custom_tab, null);
                ((TextView) tab.findViewById(R.id.cat_text)).setText(adapter.getPageTitle(i));
                ((NetworkImageView) tab.findViewById(R.id.category_logo)).setImageUrl(
                        ((CustomTabProvider) adapter).getPageIconUrl(i).toString(),
                        VolleyHelper.getImageLoader());
                tab.setOnClickListener(new PagerTabTapClickListener(this, i));
            } else {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setOnClickListener(new PagerTabSelectClickListener(this, i));
                tab = text;
            }
            // Focusable tabs can be reached by keyboard or D-pad as well as by touch.
            tab.setFocusable(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Width wraps the content with weight 1: when the tabs fit, spare width is shared
            // equally; when they don't, the row grows wider than the strip and scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Styles apply only to tabs that exist, so they are reapplied after each rebuild.
        updateTabStyles();
    }

    /** Tabs are built in toggle mode (ToggleButtons) by the next setViewPager. */
    public void setToggleMode(boolean toggleMode) {
        this.toggleMode = toggleMode;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextSize(int sizePx) {
        textSize = sizePx;
        updateTabStyles();
    }

    public void setAllCaps(boolean allCaps) {
        textAllCaps = allCaps;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
        updateTabStyles();
    }

    // Custom tabs keep the look of their layout.
    private void updateTabStyles() {
        // A ToggleButton is a TextView too, so toggle tabs get the same styling as plain ones.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                // textSize already holds pixels, so the unit is PX to keep it from being scaled
                // again.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                text.setTypeface(typeface, typefaceStyle);
                text.setTextColor(textColor);
                text.setAllCaps(textAllCaps);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Between two tabs the line moves and resizes in proportion to the scroll offset.
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: the current tab spans 0 to 100 and the next 100 to 250. At offset 0.4, left
        // becomes 0 + 0.4 × 100 = 40 and right 100 + 0.4 × 150 = 160. The last tab has no next
        // one, so the line stays on it.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // A band indicatorHeight pixels tall along the strip's bottom edge.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    // A new size (the first layout too) brings the current tab into view.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollToChild(this, currentPosition, 0);
        }
    }

    public static void setCurrentPosition(PagerSlidingTabStrip strip, int position) {
        strip.currentPosition = position;
    }

    public static void setPositionOffset(PagerSlidingTabStrip strip, float offset) {
        strip.currentPositionOffset = offset;
    }

    // Scrolls so that the tab sits scrollOffset from the left edge (the scroll view clamps).
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        if (strip.tabsContainer.getChildCount() == 0) {
            return;
        }
        // Example: with a scroll offset of 104 and a tab whose left is 300, offset 0 scrolls to
        // 196, leaving the tab 104 px from the edge. The position must be a valid child index.
        strip.scrollTo(strip.tabsContainer.getChildAt(position).getLeft() + offset - strip.scrollOffset, 0);
    }

    public static LinearLayout getTabsContainer(PagerSlidingTabStrip strip) {
        return strip.tabsContainer;
    }

    public static ViewPager getViewPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    public static boolean isToggleMode(PagerSlidingTabStrip strip) {
        return strip.toggleMode;
    }

    // Only the selected toggle is checked.
    public static void setSelectedToggle(PagerSlidingTabStrip strip, ToggleButton toggle) {
        // Selecting the toggle that is already selected just leaves it checked.
        if (strip.selectedToggle != null && strip.selectedToggle != toggle) {
            strip.selectedToggle.setChecked(false);
        }
        toggle.setChecked(true);
        strip.selectedToggle = toggle;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Neither the offset nor the tabs are saved; the position alone is kept.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState made above; any other Parcelable fails the cast.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        currentPosition = saved.currentPosition;
        requestLayout();
    }

    public static class SavedState extends View.BaseSavedState {
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: the superclass state, then the position.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        /**
         * Android rebuilds SavedState from a parcel through this public CREATOR field.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new PagerSavedStateCreator();
    }
}
