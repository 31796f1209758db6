/*
 * Base for the carousel holders. It keeps the bound item and the adapter's subscriber, and offers
 * share and openMedia so that subclass click handlers can emit ClickActions carrying that item and
 * the whole itemView.
 */
package com.valvaro.newfeed.carousel.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.valvaro.newfeed.carousel.action.ClickAction;
import com.valvaro.newfeed.data.MediaContent;

import rx.Subscriber;

public abstract class MediaBaseHolder<T extends MediaContent> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Subscriber<ClickAction> subscriber;
    protected T media;

    public MediaBaseHolder(View itemView, Subscriber<ClickAction> subscriber) {
        super(itemView);
        this.subscriber = subscriber;
    }

    public void bind(T media) {
        this.media = media;
        Logger.log("MediaBaseViewHolder", "on bind holder for : " + media.description);
    }

    @Override
    public void onClick(View view) {

    }

    protected void share() {
        subscriber.onNext(new ClickAction(media, itemView, ClickAction.TYPE_SHARE));
    }

    protected void openMedia() {
        // mediaType 1 yields TYPE_PLAY and any other value yields TYPE_OPEN. subscriber must be
        // non-null here, so the click subject needs a subscriber before this holder is created.
        int type = (media.mediaType == 1) ? ClickAction.TYPE_PLAY : ClickAction.TYPE_OPEN;
        subscriber.onNext(new ClickAction(media, itemView, type));
    }
}
