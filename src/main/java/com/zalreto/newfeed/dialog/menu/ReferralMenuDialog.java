/*
 * Shows a one-row menu for a referral card, and that single row opens the feedback flow.
 * newInstance puts the feed and position into the fragment arguments, and getData reads the feed
 * back for getFeedItem.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.ReferralFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class ReferralMenuDialog extends FeedMenuDialog {

    public ReferralFeed getData() {
        Bundle arguments = getArguments();
        return (ReferralFeed) arguments.getSerializable("data");
    }

    public static ReferralMenuDialog newInstance(int position,
                                                 ReferralFeed data) {
        ReferralMenuDialog dialog = new ReferralMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // The list is a mutable ArrayList, unlike the fixed-size Arrays.asList used by the weather
        // and TV reminder menus.
        ArrayList<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback,
                getString(R.string.feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position,
                            long id) {
        // With only one row, every tap opens feedback, so position is not checked.
        openFeedback();
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
