package com.valvaro.news.data;

import android.view.View;

import modularity.core.NewsFeed;

/**
 * Holder class for Item in Feed.
 * Pairs a feed item with the view (card) that shows it.
 */
public class FeedItemHolder {

    /**
     * Values used in viewType below. Only 1, 3, 4 and 5 are defined here.
     */
    public static final int VIEW_TYPE_1 = 1;

    public static final int VIEW_TYPE_3 = 3;

    public static final int VIEW_TYPE_4 = 4;

    public static final int VIEW_TYPE_5 = 5;

    /**
     * Data object of news feed.
     */
    public final NewsFeed.Data.Article feedItem;

    /**
     * Card representing data object.
     */
    public final View view;

    /**
     * Type of View.
     */
    public final int viewType;

    /**
     * All three fields are final, so a holder is never reassigned; stores whatever values it is
     * given, including nulls.
     */
    public FeedItemHolder(NewsFeed.Data.Article feedItem, View view, int viewType) {
        this.feedItem = feedItem;
        this.view = view;
        this.viewType = viewType;
    }
}
