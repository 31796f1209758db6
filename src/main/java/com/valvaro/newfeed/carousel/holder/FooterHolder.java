/*
 * Holder for loader rows: adds no views or click handling, and bind just stores and logs the item
 * via the base class.
 */
package com.valvaro.newfeed.carousel.holder;

import android.view.View;

import com.valvaro.newfeed.data.MediaContent;

import rx.Subscriber;

public class FooterHolder extends MediaBaseHolder<MediaContent> {

    public FooterHolder(View itemView, Subscriber subscriber) {
        super(itemView, subscriber);
    }

    @Override
    public void bind(MediaContent media) {
        super.bind(media);
    }
}
