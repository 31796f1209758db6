package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.MediaFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a media card, with feedback as its only entry.
 */
public class MediaFeedMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static MediaFeedMenuDialog newInstance(int position, MediaFeed data) {
        MediaFeedMenuDialog instance = new MediaFeedMenuDialog();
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
     * Only position 0 does anything; any other position is ignored.
     */
    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        switch (position) {

            case 0:
                openFeedback();
                break;
        }
    }

    /**
     * Uses get rather than getSerializable; the cast throws if the stored value is of another
     * type.
     */
    public MediaFeed getFeedData() {
        return (MediaFeed) getArguments().get(KEY_DATA);
    }
}
