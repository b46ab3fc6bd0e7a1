package com.telvifen.samsungcatalog.libs;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * A ViewPager with a transition effect. Standard, the only effect, moves the pages as a plain
 * ViewPager does. Adapters record the object of each page with setObjectForPosition.
 */
public class JazzyViewPager extends ViewPager {

    /** Colour of the outline that OutlineContainer draws around a page. */
    public static int sOutlineColor = Color.WHITE;

    private TransitionEffect effect = TransitionEffect.Standard;
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    /** How the pages are animated while they scroll. */
    public enum TransitionEffect {
        Standard
    }
}
