/*
 * Subclasses ScrollView without changing any behaviour; each of its three constructors passes its
 * arguments straight to the matching ScrollView constructor.
 */
package com.telvifen.samsungcatalog.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
