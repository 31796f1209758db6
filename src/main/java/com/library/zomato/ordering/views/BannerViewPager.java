package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view pager of the ordering home's banners.
 */
public class BannerViewPager extends android.support.v4.view.ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
