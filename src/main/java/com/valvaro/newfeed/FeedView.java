/*
 * View contract for the feed screen in the LCE pattern, with a list of Feed items as content, plus
 * calls for updating single cards, scrolling by position, card type, feed or offset, and reporting
 * page load, error and removal by card type. Methods marked UiThread are to be called on the main
 * thread.
 */
package com.valvaro.newfeed;

import android.support.annotation.UiThread;

import in.garmefen.mvp.lce.LceView;

import java.util.List;

import modularity.core.Feed;

public interface FeedView extends LceView<List<Feed>> {
    @UiThread
    void updateVisibleRange(int firstVisibleItem, int lastVisibleItem);

    @UiThread
    void updateFeedAt(int position, Feed feed);

    @UiThread
    void updateFeed(Feed feed);

    void refresh(int categoryId, int articleId);

    @UiThread
    void scrollToCard(int index);

    @UiThread
    void hideFeed(int position);

    @UiThread
    void onPageLoaded(int cardType);

    void onPageError(int cardType);

    void onPageRemoved(int cardType);

    void smoothScrollToCard(int cardType);

    void jumpToFeed(int categoryId, int articleId);

    void scrollBy(int yOffset);

    void scrollToCardType(int cardType);

    void scrollToFeed(int categoryId, int articleId);

    void smoothScrollTo(int position);

    void scrollByOffset(int yOffset);

    void showFeeds(List<Feed> feeds);

    void updateFeedList(List<Feed> feeds);
}
