package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.BannerFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a banner card, offering only the feedback entry.
 */
public class BannerCardMenuDialog extends FeedMenuDialog {


    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    /**
     * Arguments carry the position and feed so both are restored after the fragment is recreated.
     */
    public static BannerCardMenuDialog newInstance(int position, BannerFeed data) {
        BannerCardMenuDialog instance = new BannerCardMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Arrays.asList gives a fixed-size list, so callers cannot add entries to it.
        return Arrays.asList(
                new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
    }

    /**
     * With one menu entry, any click means feedback.
     */
    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        openFeedback();
    }

    public BannerFeed getFeedData() {
        return (BannerFeed) getArguments().getSerializable(KEY_DATA);
    }
}
