/*
 * Draws its text rotated 45 degrees and measures as if width and height were swapped. Bottom
 * gravity in the layout selects a clockwise turn from the top-right corner; any other gravity
 * selects a counter-clockwise turn from the bottom-left.
 */
package com.telvifen.samsungcatalog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DiagonalTextView extends TextView {
	final boolean rotateLeft;

	public DiagonalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		 int gravity = getGravity();
	        if (Gravity.isVertical(gravity)
	                && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
	            // Vertical bottom becomes top while the horizontal gravity is kept.
	            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) |
	                    Gravity.TOP);
	            rotateLeft = false;
	        } else {
	            rotateLeft = true;
	        }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The specs go in swapped and the result is swapped back: text measuring 200 wide and 40
		// tall gives a view 40 wide and 200 tall.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (rotateLeft) {
            canvas.translate(0, getHeight());
            canvas.rotate(-45);
        } else {
            canvas.translate(getWidth(), 0);
            canvas.rotate(45);
        }

        // Draws only the text layout on the turned canvas; TextView's own onDraw is not called.
        getLayout().draw(canvas);
        canvas.restore();
	}
}
