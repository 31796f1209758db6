/*
 * Immutable record of one carousel click: the media item, the view it came from, and which of the
 * three TYPE_ constants applies.
 */
package com.valvaro.newfeed.carousel.action;

import android.view.View;

import com.valvaro.newfeed.data.MediaContent;

public class ClickAction {

    public static final int TYPE_OPEN = 1;
    public static final int TYPE_PLAY = 2;
    public static final int TYPE_SHARE = 3;

    public final int type;
    public final MediaContent media;
    public final View view;

    public ClickAction(MediaContent media, View view, int type) {
        this.media = media;
        this.view = view;
        this.type = type;
    }
}
