/*
 * Options menu for referral cards with a single feedback item; a click at any position opens
 * feedback.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.ReferralFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

public class ReferralMenuDialog extends FeedMenuDialog {

    public ReferralMenuDialog(){}

    @Override
    public Feed getFeed() {
        return getReferralFeed();
    }

    /**
     * The arguments carry the card position and the feed, which getReferralFeed reads back.
     */
    public static ReferralMenuDialog newInstance(int position, ReferralFeed data) {
        final ReferralMenuDialog referralMenuDialog = new ReferralMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", data);
        referralMenuDialog.setArguments(bundle);
        return referralMenuDialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
        return menuItems;
    }

    /**
     * The position is ignored because the menu holds only one item.
     */
    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        openFeedback();
    }

    /**
     * Casts the stored argument, so the dialog must be created through newInstance with a referral
     * feed.
     */
    public ReferralFeed getReferralFeed() {
        return (ReferralFeed) getArguments().getSerializable("data");
    }
}
