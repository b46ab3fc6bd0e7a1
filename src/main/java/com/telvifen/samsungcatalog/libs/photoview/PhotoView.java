package com.telvifen.samsungcatalog.libs.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The image of a slider row, loaded from its URL through Volley.
 */
public class PhotoView extends NetworkImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
