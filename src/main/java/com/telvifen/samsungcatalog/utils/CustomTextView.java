/*
 * Applies a font from the app's assets in every constructor and makes the view act as if always
 * focused: isFocused always answers true, and only gains of focus reach TextView.
 */
package com.telvifen.samsungcatalog.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * TextView inherited class that sets custom font
 * 
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public CustomTextView(Context context) {
        super(context);
        applyCustomFont();
    }
    
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are dropped here, so TextView never sees the view lose focus, whether in
        // the view or in its window.
        if(focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if(focused)
            super.onWindowFocusChanged(focused);
    }

    @Override
    public boolean isFocused() {
        return true;
    }


    private void applyCustomFont() {
    	// Skipped in the layout editor preview; elsewhere a new Typeface is loaded from assets for
    	// each instance.
    	if(!isInEditMode())
    		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Myriad Pro Regular.ttf"));
    }

}
