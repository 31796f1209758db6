/*
 * Builds the overflow menu for an air pollution card. newInstance stores the card position and the
 * AirPollutionFeed in the arguments, and getMenuItems offers a single feedback entry. Every tap
 * runs the shared openFeedback flow, which reads the card back through getFeedItem to learn its
 * feed type.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.AirPollutionFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class AirPollutionMenuDialog extends FeedMenuDialog {
    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static AirPollutionMenuDialog newInstance(int position, AirPollutionFeed data) {
        AirPollutionMenuDialog fragment = new AirPollutionMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();

        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));

        return menuItems;
    }

    /**
     * Re-reads the feed from the arguments on each call, so it depends on the arguments set by
     * newInstance.
     */
    public AirPollutionFeed getData() {
        return (AirPollutionFeed) getArguments().getSerializable(DATA_KEY);
    }


    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        openFeedback();
    }
}
