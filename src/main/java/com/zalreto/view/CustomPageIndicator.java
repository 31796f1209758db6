package com.zalreto.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valvaro.news.view.PurplePageIndicator;

/**
 * The dots under a ViewPager: the app's {@link PurplePageIndicator}, configured with the
 * CustomPageIndicator attributes.
 */
public class CustomPageIndicator extends PurplePageIndicator {

    public CustomPageIndicator(Context context) {
        super(context);
    }

    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
