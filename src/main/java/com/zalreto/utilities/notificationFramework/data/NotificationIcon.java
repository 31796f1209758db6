/*
 * Describes a notification icon by a drawable resource id, a URL, or both, plus an overflow id
 * whose special values are the two constants. The package-private no-argument constructor serves
 * the parcel reader and the accessor class. The public constructors build icons, and isValidIcon
 * checks that one has a source.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NotificationIcon {

    public static final int NO_OVERFLOW = -1;
    public static final int NO_OVERFLOW_WITH_CIRCLE = -2;

    /**
     * Both ids start at -1, the same value as NO_OVERFLOW, until a constructor or setter changes
     * them.
     */
    @DrawableRes
    int overflowIcon = -1;
    @DrawableRes
    int drawableIcon = -1;

    String iconUrl;

    @ParcelConstructor
    NotificationIcon() {
    }

    public NotificationIcon(@DrawableRes int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    // The resource argument is not stored; the overflow icon is always the circle variant.
    public NotificationIcon(String iconUrl, @DrawableRes int resId) {
        this.iconUrl = iconUrl;
        overflowIcon = -2;
    }

    public NotificationIcon(String iconUrl, @DrawableRes int drawableIcon, @DrawableRes int resId) {
        this.iconUrl = iconUrl;
        this.drawableIcon = drawableIcon;
        overflowIcon = -2;
    }

    public NotificationIcon(String url) {
        this(url, -2);
    }

    public int getOverflowIcon() {
        return overflowIcon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDrawableIcon() {

        return drawableIcon;
    }

    /**
     * Returns false only when the URL is null or empty and drawableIcon is still -1. For example,
     * new NotificationIcon("x") is valid, while an icon from the no-argument constructor is not.
     */
    public boolean isValidIcon() {

        if (TextUtils.isEmpty(iconUrl) && drawableIcon == -1) {
            return false;
        }

        return true;

    }

}
