package com.vellaza.language.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The language library's ViewPager, used where pages hold the app's text widgets.
 */
public class ApplicationViewPager extends ViewPager {

    public ApplicationViewPager(Context context) {
        super(context);
    }

    public ApplicationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
