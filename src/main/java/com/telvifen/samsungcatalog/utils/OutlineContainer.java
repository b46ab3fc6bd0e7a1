/*
 * A FrameLayout that pads its child by 10dp and, after the children draw, strokes a 2dp rectangle
 * 5dp inside its edges. The stroke colour follows JazzyViewPager.sOutlineColor on each draw, and
 * its opacity follows outlineAlpha. As an Animatable, start records the start time and posts
 * invalidateTask, which is built from this container, as the interpolator is. The static accessors
 * give code holding the container the start time, the interpolator and the task, plus a way to set
 * the alpha.
 */
package com.telvifen.samsungcatalog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.telvifen.samsungcatalog.libs.JazzyViewPager;

import unnamed.CubicEaseOutInterpolator;
import unnamed.OutlineAnimationRunner;

/* OutlineContainer:
 * The purpose of this class is to get the draw event from the View
 * it contains.
 */
public class OutlineContainer extends FrameLayout implements Animatable {
    private Paint outlinePaint;

    /**
     * Guards start, so a second call while running neither resets startTime nor posts the task
     * again.
     */
    private boolean running = false;
    private long startTime;
    private float outlineAlpha = 1f;
    private final Interpolator alphaInterpolator = new CubicEaseOutInterpolator(this);
    private final Runnable invalidateTask = new OutlineAnimationRunner(this);


    public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OutlineContainer(Context context) {
        super(context);
        initPaint();
    }

    public static long getStartTime(OutlineContainer container) {
        return container.startTime;
    }

    public static void updateOutlineAlpha(OutlineContainer container, float alpha) {
        container.outlineAlpha = alpha;
    }

    public static Interpolator getAlphaInterpolator(OutlineContainer container) {
        return container.alphaInterpolator;
    }

    private void initPaint() {
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        // Sizes are converted from dp so the stroke and padding scale with screen density.
        outlinePaint.setStrokeWidth(Utils.dpToPx(2));
        outlinePaint.setColor(Color.parseColor("#0000FF"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        int padding = Utils.dpToPx(10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int offset = Utils.dpToPx(5);
        // The colour is read on each draw, so a change to the shared static outline colour shows
        // in every container at its next redraw.
        if(outlinePaint.getColor() != JazzyViewPager.sOutlineColor){
        	outlinePaint.setColor(JazzyViewPager.sOutlineColor);
        }
        // Maps 0..1 to 0..255: an alpha of 0.5 gives 127 once the cast truncates 127.5.
        outlinePaint.setAlpha((int)(outlineAlpha * 255f));
        // Uses the measured size: for a 300 by 200 view and an offset of 5 px the rectangle spans
        // 5,5 to 295,195.
        Rect r = new Rect(offset, offset, getMeasuredWidth()-offset, getMeasuredHeight()-offset);
        canvas.drawRect(r, outlinePaint);
    }

    public void setOutlineAlpha(float alpha){
        this.outlineAlpha = alpha;
    }

    //////////////////
    //- animatable -//
    //////////////////

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if(!running) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            this.post(invalidateTask);
        }
    }

    @Override
    public void stop() {
        // Only clears the flag; the posted task is not removed here.
        if(running){
            running = false;
        }
    }

    public static Runnable getInvalidateTask(OutlineContainer container) {
        return container.invalidateTask;
    }

}
