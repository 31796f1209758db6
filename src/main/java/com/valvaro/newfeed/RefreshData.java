package com.valvaro.newfeed;

import android.view.View;

import com.valvaro.newfeed.cards.FeedCardView;

import modularity.core.Feed;

/**
 * A card's request to fetch its data again; the payload is the key to fetch by (the PNR number of
 * a PNR card).
 */
public class RefreshData<F extends Feed> extends BaseFeedCardView<String, F> {

    public RefreshData(int actionType, View itemView, F feed, FeedCardView card) {
        super(actionType, itemView, feed, card);
    }

    public void fetch(String key) {
        payload = key;
    }
}
