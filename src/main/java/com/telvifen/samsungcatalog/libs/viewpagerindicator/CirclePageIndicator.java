/*
 * Draws the dots from the page count of the ViewPager given to setViewPager, and keeps currentPage
 * in step through the listener that call registers. Measuring, drawing and setCurrentItem all read
 * the stored pager, so setViewPager comes first. Before it the count is 0 and nothing is drawn.
 * The colour setters only change a paint and invalidate.
 */
package com.telvifen.samsungcatalog.libs.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one for each page of a ViewPager, centred in the view. Every dot is filled with
 * the page colour and ringed with the stroke colour; the current page's dot is filled with the
 * fill colour. It follows the pager's page changes.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Three dp: at density 2 the radius is 6 px and the stroke 2 px wide.
        radius = 3 * density;
        pagePaint.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // Read from the pager so the filled dot matches the page shown now; requestLayout follows
        // because the page count sets the measured width.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        // Dereferences viewPager, so setViewPager must have been called first.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are a diameter wide with a radius between them.
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(getCount() * 3 * radius);
        // One diameter plus one stroke width, since half the stroke lies outside the circle on
        // each side: radius 6 and stroke 2 give 14 px before padding.
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius + strokePaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        float spacing = 3 * radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Centres the span from the first to the last dot centre in the inner width: 4 dots at
        // spacing 18 in 72 px give firstX 9 and centres 9, 27, 45 and 63, past the left padding.
        float firstX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - (count - 1) * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = firstX + i * spacing;
            // The ring is drawn after the fill so it stays on top.
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }
}
