/*
 * Pairs a feed with its int position and is marked for Parceler, whose wrapper writes and reads
 * both fields.
 */
package com.zalreto.utilities.rx.eventbus.events;

import modularity.core.Feed;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FeedUpdateEvent {

    Feed feed;

    int position;

    /**
     * The wrapper builds the event through this empty constructor, then sets both fields directly.
     */
    @ParcelConstructor
    public FeedUpdateEvent() {

    }

    public FeedUpdateEvent(Feed feed, int position) {
        this.feed = feed;
        this.position = position;
    }

    public Feed getFeed() {
        return this.feed;
    }

    public int getPosition() {
        return this.position;
    }
}
