/*
 * Declares a Fragment subclass with no members, so it has only the support Fragment's default
 * behaviour.
 */
package com.telvifen.samsungcatalog.ui.fragments;

import android.support.v4.app.Fragment;

public class CategoryPagerAdapter extends Fragment {

}
