/*
 * Describes an icon that can come from a remote URL, a drawable resource or a numeric id. An id of
 * -1, or a null or empty URL, marks that source as unset.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EmojiIcon {
    int iconId = -1;
    @DrawableRes
    int drawableId = -1;

    String url;

    @ParcelConstructor
    EmojiIcon() {

    }

    public EmojiIcon(int iconId) {
        this.iconId = iconId;
    }

    public EmojiIcon(String imageUrl) {
        this.url = imageUrl;
    }



    public int getDrawableId() {
        return drawableId;
    }

    public int getIconId() {
        return iconId;
    }


    public String getUrl() {
        return url;
    }

    /**
     * An icon is valid when at least one source is set. A default-constructed icon (url null, both
     * ids -1) is invalid, while new EmojiIcon(5) is valid.
     */
    public boolean isValidIcon() {
        return !TextUtils.isEmpty(url) || drawableId != -1 || iconId != -1;
    }
}
