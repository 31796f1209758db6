/*
 * Plain data for a quick filter's state: id, title, subTitle, a colour int, a selected flag and an
 * optional image given by URL or drawable resource id, with no-argument constructors marked for
 * Parceler.
 */
package com.valvaro.bus.mvp.model.landing;

import android.support.annotation.Nullable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class QuickFilterBase {
    public int id;
    public String title;
    public String subTitle;
    @ColorInt public int textColor;
    public boolean isSelected;
    public Image filterImage;

    @ParcelConstructor
    public QuickFilterBase() {}

    @Parcel
    public static class Image {
        @Nullable public String filterUrl;
        @DrawableRes public int filterImg;

        @ParcelConstructor
        public Image() {}
    }
}
