package com.valvaro.newfeed;

import android.support.annotation.UiThread;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

import modularity.core.Feed;

public interface FeedView extends LceView<List<Feed>> {
    @UiThread
    void updateVisibleRange(int firstVisibleItem, int lastVisibleItem);

    @UiThread
    void replaceCardAt(int position, Feed feed);

    @UiThread
    void replaceCard(Feed feed);

    void trackCardSwipe(int cardType, int payload);

    @UiThread
    void scrollToCard(int index);

    @UiThread
    void removeCard(int position);

    @UiThread
    void onPageLoaded(int cardType);

    void onPageError(int cardType);

    void onPageRemoved(int cardType);

    void onPageEmpty(int cardType);
}
