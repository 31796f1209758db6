package com.zalreto.components.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Photo pager transition: the page leaving shrinks a little and fades while the next slides in.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - Math.abs(position) / 2);
    }
}
