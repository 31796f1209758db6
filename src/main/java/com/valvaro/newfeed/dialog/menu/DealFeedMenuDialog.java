package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.DealOfDayFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a deal-of-day card.
 */
public class DealFeedMenuDialog extends FeedMenuDialog {

    private static final int FIRST_ITEM_INDEX = 0;
    private static final int SECOND_ITEM_INDEX = 1;

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static DealFeedMenuDialog newInstance(int position, DealOfDayFeed data) {
        DealFeedMenuDialog instance = new DealFeedMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Only the feedback entry is listed, so position SECOND_ITEM_INDEX is never produced by this
     * menu.
     */
    @Override
    public List<FeedMenuItem> getMenuItems() {
        final List<FeedMenuItem> list = new ArrayList<>();
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }


    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        // The case constants must follow the order of the entries returned by getMenuItems.
        switch (position) {
            case FIRST_ITEM_INDEX:
                openFeedback();
                break;
            case SECOND_ITEM_INDEX:
                hideFeed();
                break;

        }
    }

    public DealOfDayFeed getFeedData() {
        return (DealOfDayFeed) getArguments().getSerializable(KEY_DATA);
    }
}
