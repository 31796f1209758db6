/*
 * Display data for one quick filter state: id, texts, a text color string and an Image. The Image
 * holds an optional URL and a drawable resource id, and Parceler serialises both classes.
 */
package com.valvaro.flightsv2.model;

import android.support.annotation.Nullable;
import android.support.annotation.DrawableRes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class QuickFilterBase {

    public String iconTitle;
    public String subTitle;
    public Image filterImage;
    public String id;
    public String title;
    public String textColor;

    /**
     * Always starts with a non-null filterImage; only the parcel reader or callers set it to null.
     */
    @ParcelConstructor
    public QuickFilterBase() {
        filterImage = new Image();
    }

    @Parcel
    public static class Image {
        @Nullable
        public String filterUrl;

        /**
         * Defaults to 0 when unset; FilterOptionItem stores -1 when there is no icon.
         */
        @DrawableRes
        public int filterImg;

        @ParcelConstructor
        public Image() {
        }
    }
}
