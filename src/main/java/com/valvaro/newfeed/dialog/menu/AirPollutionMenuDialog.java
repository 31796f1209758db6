package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.AirPollutionFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for an air pollution card; its only entry opens feedback.
 */
public class AirPollutionMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    /**
     * The position and feed go into the arguments bundle so they survive the fragment being
     * recreated.
     */
    public static AirPollutionMenuDialog newInstance(int position, AirPollutionFeed data) {
        AirPollutionMenuDialog instance = new AirPollutionMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        final List<FeedMenuItem> list = new ArrayList<>();
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }


    /**
     * Every tap opens feedback, whatever the position, since the menu has a single entry.
     */
    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long l) {
        openFeedback();
    }

    /**
     * Throws if the dialog was built without arguments; use newInstance to create it.
     */
    public AirPollutionFeed getFeedData() {
        return (AirPollutionFeed) getArguments().getSerializable(KEY_DATA);
    }
}
