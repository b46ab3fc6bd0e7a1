package com.telvifen.samsungcatalog.libs;

/**
 * How JazzyViewPager animates its pages while they scroll. Top level, with the "$" in its name,
 * because callers import it as JazzyViewPager$TransitionEffect.
 */
public enum JazzyViewPager$TransitionEffect {
    Standard
}
