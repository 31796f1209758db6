/*
 * Holds the feed screen state across a saved Bundle: the visible feeds, an optional second local
 * list, category and article ids, and a feed mode. saveInstanceState writes each field under its
 * own key; restoreInstanceState reads them back only if the main feed array is present; apply
 * pushes the lists into a FeedView and then discards the local list.
 */
package com.valvaro.newfeed;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.AppUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

public class FeedViewState implements RestorableViewState<FeedView> {

    /**
     * feed mode as Y
     */
    public static final String FEED_MODE_KEY = "Y";

    /**
     * key for category id
     */
    public static final String CATEGORY_ID_KEY = "category_id";

    // default value of category id key
    public static final int DEFAULT_CATEGORY_ID = -1;

    /**
     * key for article id
     */
    public static final String ARTICLE_ID_KEY = "article_id";

    // default value of article id key
    public static final int DEFAULT_ARTICLE_ID = -1;

    /**
     * Bundle key under which localFeeds is parcelled.
     */
    public static final String LOCAL_FEED_LIST_KEY = "local_feed_list";

    // List of feeds in the view.
    public List<Feed> feeds;

    /**
     * When non-null, apply shows this list and passes feeds to updateFeedList instead.
     */
    public List<Feed> localFeeds;

    // id of the category
    public int categoryId = DEFAULT_CATEGORY_ID;

    // id of the article.
    public int articleId = DEFAULT_ARTICLE_ID;

    /**
     * Saved under FEED_MODE_KEY and restored with a default of 0.
     */
    public int feedMode = 0;


    private static final String DATA_KEY = "data";


    public void setIds(int extra_category_id, int extra_article_id) {
        this.categoryId = extra_category_id;
        this.articleId = extra_article_id;

    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {

        // An empty or null feed list writes no DATA_KEY entry, which makes restoreInstanceState
        // return null later.
        if ((feeds != null && feeds.size() != 0)) {
            Feed[] feedNewsArr = new Feed[feeds.size()];
            bundle.putParcelableArray(DATA_KEY, AppUtils.parcelArray(feeds.toArray(feedNewsArr)));
        }

        bundle.putInt(CATEGORY_ID_KEY, categoryId);
        bundle.putInt(ARTICLE_ID_KEY, articleId);
        bundle.putInt(FEED_MODE_KEY, feedMode);
        // Unlike feeds, an empty localFeeds is still written, so a restore gives back an empty
        // list, not null.
        if (localFeeds != null) {
            Feed[] feedNewsArr = new Feed[localFeeds.size()];
            bundle.putParcelableArray(LOCAL_FEED_LIST_KEY, AppUtils.parcelArray(localFeeds.toArray(feedNewsArr)));
        }

    }


    @Override
    public RestorableViewState<FeedView> restoreInstanceState(Bundle bundle) {

        if (bundle != null) {
            // Ids and mode are read only inside this branch; with no DATA_KEY entry nothing is
            // restored and null is returned.
            if (bundle.containsKey(DATA_KEY)) {
                // Arrays.asList gives a fixed-size list, so later code cannot add to or remove
                // from the restored feeds.
                feeds = Arrays.asList(AppUtils.unparcelArray(Feed.class, bundle.getParcelableArray(DATA_KEY)));
                categoryId = bundle.getInt(CATEGORY_ID_KEY, DEFAULT_CATEGORY_ID);
                articleId = bundle.getInt(ARTICLE_ID_KEY, DEFAULT_ARTICLE_ID);
                feedMode = bundle.getInt(FEED_MODE_KEY, 0);

                if (bundle.containsKey(LOCAL_FEED_LIST_KEY)) {
                    localFeeds = Arrays.asList(AppUtils.unparcelArray(Feed.class, bundle.getParcelableArray(LOCAL_FEED_LIST_KEY)));

                }
                return this;
            }
        }
        return null;

    }

    @Override
    public void apply(FeedView view, boolean retained) {
        if (localFeeds == null) {
            view.showFeeds(feeds);
        } else {
            view.updateFeedList(feeds);
            view.showFeeds(localFeeds);
        }
        // Cleared after one apply, so a later apply shows feeds alone unless localFeeds is set
        // again.
        localFeeds = null;


    }


}
