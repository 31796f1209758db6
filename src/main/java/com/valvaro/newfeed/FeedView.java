package com.valvaro.newfeed;

import android.support.annotation.an;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

import modularity.core.Feed;

public interface FeedView extends LceView<List<Feed>> {
    @an
    void updateVisibleRange(int firstVisibleItem, int lastVisibleItem);

    @an
    void replaceCardAt(int position, Feed feed);

    @an
    void replaceCard(Feed feed);

    void trackCardSwipe(int cardType, int payload);

    @an
    void scrollToCard(int index);

    @an
    void removeCard(int position);

    @an
    void onPageLoaded(int cardType);

    void onPageError(int cardType);

    void onPageRemoved(int cardType);

    void onPageEmpty(int cardType);
}
