package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.MoviesFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;

/**
 * Menu dialog for a movies card: language preferences, then feedback.
 */
public class MovieFeedMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static MovieFeedMenuDialog newInstance(int position, MoviesFeed data) {
        MovieFeedMenuDialog instance = new MovieFeedMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        final List<FeedMenuItem> list = new ArrayList<>();
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_setting, "Update language preferences"));
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }


    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        // Case numbers follow the order of the entries in getMenuItems.
        switch (position) {
            case 0:
                FeedPreference feedPreference = new FeedPreference();
                feedPreference.id = getFeedData().preferenceId;
                feedPreference.name = "Movie";
                // The category id is fixed at 2, the same value getCategoryName maps to "Movies".
                feedPreference.categoryId = 2;
                feedPreference.state = 1;
                // Passing -1 leaves feature_category out of the tracked event.
                trackEvent("Home_Movies_UpdatePreferences", -1);
                openPreferences(feedPreference);
                break;
            case 1:
                openFeedback();
                break;
        }
    }

    public MoviesFeed getFeedData() {
        return (MoviesFeed) getArguments().getSerializable(KEY_DATA);
    }
}
