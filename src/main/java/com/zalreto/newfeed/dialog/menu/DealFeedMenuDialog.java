/*
 * Builds the overflow menu for a deal of the day card. newInstance stores the card position and
 * the DealOfDayFeed in the arguments. getMenuItems returns the rows, and onItemClick maps row
 * indexes to feedback or hiding through the named constants. Both actions come from FeedMenuDialog
 * and close the dialog when done.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.DealOfDayFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class DealFeedMenuDialog extends FeedMenuDialog {
    /**
     * Row indexes handled in onItemClick; they must match the order of the entries from
     * getMenuItems.
     */
    private static final int ACTION_FEEDBACK = 0;

    private static final int ACTION_HIDE = 1;

    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static DealFeedMenuDialog newInstance(int position, DealOfDayFeed data) {
        DealFeedMenuDialog fragment = new DealFeedMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<>();

        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));

        return menuItems;
    }


    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        switch (position) {
            case ACTION_FEEDBACK: {
                openFeedback();
                break;
            }
            case ACTION_HIDE: {
                // hideItem passes the stored position to the target fragment's
                // FeedMenuListener.hideCard and then dismisses the dialog.
                hideItem();
                break;
            }
        }
    }

    public DealOfDayFeed getData() {
        // Re-reads the feed from the arguments on each call.
        return (DealOfDayFeed) getArguments().getSerializable(DATA_KEY);
    }


}
