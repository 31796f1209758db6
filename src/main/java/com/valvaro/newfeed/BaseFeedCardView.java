package com.valvaro.newfeed;

import android.view.View;

import com.valvaro.newfeed.cards.FeedCardView;

import modularity.core.Feed;
import rx.Subscription;

/**
 * A card's request to the feed screen: the action type (FeedFragment.dispatchCardAction switches
 * on it), the card's view and feed, and the payload of that action (a link, a url, a position, a
 * PNR number).
 */
public class BaseFeedCardView<P, F extends Feed> {

    public final int actionType;
    public final View itemView;
    public final F feed;
    public final Subscription subscription;
    public P payload;

    public BaseFeedCardView(int actionType, View itemView, F feed, FeedCardView card) {
        this.actionType = actionType;
        this.itemView = itemView;
        this.feed = feed;
        this.subscription = card.getRefreshSubscription();
    }

    @SuppressWarnings("unchecked")
    public void setDeepLink(String deepLink) {
        payload = (P) deepLink;
    }

    @SuppressWarnings("unchecked")
    public void setUrl(String url) {
        payload = (P) url;
    }

    @SuppressWarnings("unchecked")
    public void setPosition(int position) {
        payload = (P) Integer.valueOf(position);
    }

    @Override
    public String toString() {
        return "BaseFeedCardView{actionType=" + actionType + ", payload=" + payload + "}";
    }
}
