/*
 * Builds the overflow menu for a data balance card with two rows: USSD settings at position 0 and
 * feedback at position 1. newInstance stores the card position and the DataBalanceCardFeed in the
 * arguments. onItemClick routes the row index to the matching screen. Both branches close the
 * dialog: the settings branch does so directly, and the feedback branch does so inside
 * openFeedback.
 */
package com.zalreto.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.datacard.activities.DataCardPreferenceSettingsActivity;
import com.zalreto.datacard.activities.UssdSettingsActivity;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.DataBalanceCardFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class DataBalanceMenuDialog extends FeedMenuDialog {

    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static DataBalanceMenuDialog newInstance(int position, DataBalanceCardFeed data) {
        DataBalanceMenuDialog fragment = new DataBalanceMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // The order of these adds fixes the positions handled in onItemClick, so any reordering
        // needs the switch changed to match.
        List<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();

        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, getString(R.string.feed_mobile_ussd_setting)));

        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));


        return menuItems;
    }


    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                openUssdSettings();
                // openUssdSettings only starts the activity, so the dialog is dismissed here
                // afterwards.
                this.dismiss();
                break;
            }
            case 1: {
                // openFeedback sends the analytics event, starts the feedback screen and dismisses
                // the dialog itself.
                openFeedback();
            }
        }
    }


    private void openDataCardSettings() {
        startActivity(new Intent(getActivity(), DataCardPreferenceSettingsActivity.class));
    }

    private void openUssdSettings() {
        startActivity(new Intent(getActivity(), UssdSettingsActivity.class));
    }

    public DataBalanceCardFeed getData() {
        // Re-reads the feed from the arguments each time it is called.
        return (DataBalanceCardFeed) getArguments().getSerializable(DATA_KEY);
    }
}
