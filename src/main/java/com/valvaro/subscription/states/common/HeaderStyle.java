package com.valvaro.subscription.states.common;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

/**
 * How a subscription state wants the landing toolbar drawn; 0 leaves that part unchanged. A
 * background drawable wins over a background colour.
 */
public class HeaderStyle {

    @ColorRes
    public final int backgroundColor;
    @DrawableRes
    public final int backgroundDrawable;
    @ColorRes
    public final int titleColor;
    @ColorRes
    public final int navIconColor;

    public HeaderStyle(@ColorRes int backgroundColor, @DrawableRes int backgroundDrawable, @ColorRes int titleColor,
                       @ColorRes int navIconColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundDrawable = backgroundDrawable;
        this.titleColor = titleColor;
        this.navIconColor = navIconColor;
    }
}
