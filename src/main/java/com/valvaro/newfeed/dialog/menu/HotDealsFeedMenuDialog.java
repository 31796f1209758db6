package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.HotDealsFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a hot deals card; its only entry opens feedback.
 */
public class HotDealsFeedMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    /**
     * Position and feed are stored in the arguments so they survive the fragment being recreated.
     */
    public static HotDealsFeedMenuDialog newInstance(int position, HotDealsFeed data) {
        HotDealsFeedMenuDialog instance = new HotDealsFeedMenuDialog();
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
     * With just one entry, every click opens feedback.
     */
    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        openFeedback();
    }

    public HotDealsFeed getFeedData() {
        return (HotDealsFeed) getArguments().getSerializable(KEY_DATA);
    }
}
