/*
 * Builds the overflow menu for a hot deals card. newInstance stores the card position and the
 * HotDealsFeed in the arguments, and the menu has a single feedback row. Every tap runs
 * openFeedback, which reads the card through getFeedItem for its feed type and closes the dialog.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.HotDealsFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class HotDealsFeedMenuDialog extends FeedMenuDialog {

    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static HotDealsFeedMenuDialog newInstance(int position, HotDealsFeed data) {
        HotDealsFeedMenuDialog fragment = new HotDealsFeedMenuDialog();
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

    public HotDealsFeed getData() {
        // Re-reads the feed from the arguments each time, relying on the arguments set by
        // newInstance.
        return (HotDealsFeed) getArguments().getSerializable(DATA_KEY);
    }


    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        openFeedback();
    }
}
