package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.FlightFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a flight card: block this journey, or send feedback.
 */
public class FlightFeedMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static FlightFeedMenuDialog newInstance(int position, FlightFeed data) {
        FlightFeedMenuDialog instance = new FlightFeedMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Entry order is significant: position 0 blocks the feed and position 1 opens feedback.
        final List<FeedMenuItem> list = new ArrayList<>();
            list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_dnd, "Don\u2019t show me this journey\u2019s details again"));
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        switch (position) {
            case 0:
                // Reports the card through listener.onPageError and closes the dialog.
                blockFeed();
                break;
            case 1:
                openFeedback();
                break;

        }
    }

    public FlightFeed getFeedData() {
        return (FlightFeed) getArguments().getSerializable(KEY_DATA);
    }
}
