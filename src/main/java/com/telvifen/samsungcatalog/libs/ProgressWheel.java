/*
 * Draws a quarter-circle arc that moves 8 degrees each frame. Each onDraw invalidates the view
 * again, so the drawing loops. onSizeChanged fits the arc's bounds to the padded area, and
 * stopSpinning ends the loop. The angle and the spinning flag survive a state save.
 */
package com.telvifen.samsungcatalog.libs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.WheelSavedStateCreator;

/**
 * A busy indicator: an arc that turns round the view's centre, a step each frame, from creation
 * until stopSpinning(). A stopped wheel draws nothing.
 */
public class ProgressWheel extends View {

    /**
     * With 8 degrees per frame, a full turn takes 360 / 8 = 45 frames.
     */
    private static final float ARC_LENGTH = 90f;
    private static final float DEGREES_PER_FRAME = 8f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float angle;
    private boolean spinning = true;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp in pixels: 12 px at density 3.
        barPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The largest centred square inside the padding, less half the stroke on each side.
        float inset = barPaint.getStrokeWidth() / 2;
        // Example: a 200 × 100 view with no padding gives size 100, left 50 and top 0. With a 12
        // px stroke the bounds run from 56,6 to 144,94.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        // Canvas angles start at the three o'clock position and go clockwise, so subtracting 90
        // puts angle 0 at the top.
        canvas.drawArc(arcBounds, angle - 90, ARC_LENGTH, false, barPaint);
        // The modulo keeps the angle in 0 to 359: after 352 comes 0.
        angle = (angle + DEGREES_PER_FRAME) % 360;
        // This request for another frame is what keeps the arc turning; once spinning is false,
        // the early return skips it and the loop ends.
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.angle = angle;
        state.spinning = spinning;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        WheelSavedState saved = (WheelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        angle = saved.angle;
        spinning = saved.spinning;
        // Redraws so a restored spinning wheel starts turning again and a stopped one stays blank.
        invalidate();
    }

    public static class WheelSavedState extends View.BaseSavedState {
        float angle;
        boolean spinning;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        public WheelSavedState(Parcel in) {
            super(in);
            angle = in.readFloat();
            // Read in the order writeToParcel writes them, with the flag stored as one byte.
            spinning = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(angle);
            dest.writeByte((byte) (spinning ? 1 : 0));
        }

        public static final Parcelable.Creator<WheelSavedState> CREATOR = new WheelSavedStateCreator();
    }
}
