package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.CabCardFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a cab card, with feedback as its only entry.
 */
public class CabMenuDialog extends FeedMenuDialog {

    public static CabMenuDialog newInstance(int position, CabCardFeed data) {
        CabMenuDialog instance = new CabMenuDialog();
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


    @Override
    public Feed getFeed() {
        // The feed is read straight from the arguments here rather than through a separate
        // getFeedData helper.
        return (CabCardFeed) getArguments().getSerializable(KEY_DATA);
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long l) {
        // Case 0 matches the first entry of getMenuItems; a click at any other position does
        // nothing.
        switch (position) {
            case 0:
                openFeedback();
                break;

        }
    }

}
