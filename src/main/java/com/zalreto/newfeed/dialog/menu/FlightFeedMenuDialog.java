/*
 * Builds the overflow menu for a flight card with two rows: position 0 stops showing this journey
 * and position 1 opens feedback. newInstance stores the card position and the FlightFeed in the
 * arguments. onItemClick hands each row to the matching FeedMenuDialog helper, and both helpers
 * close the dialog.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.FlightFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class FlightFeedMenuDialog extends FeedMenuDialog {

    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static FlightFeedMenuDialog newInstance(int position, FlightFeed data) {
        FlightFeedMenuDialog fragment = new FlightFeedMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // The order of these adds fixes the positions handled in onItemClick.
        List<FeedMenuItem> menuItems = new ArrayList<>();

        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_dnd, "Don’t show me this journey’s details again"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));

        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                // dismissItem calls the listener's dismissCard with the stored position and closes
                // the dialog, so a target fragment must have been set.
                dismissItem();
                break;
            }
            case 1: {
                // This is the last case, so no break is needed; openFeedback closes the dialog
                // itself.
                openFeedback();
            }
        }
    }

    public FlightFeed getData() {
        return (FlightFeed) getArguments().getSerializable(DATA_KEY);
    }
}
