package com.valvaro.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.datacard.activities.DataCardPreferenceSettingsActivity;
import com.zalreto.datacard.activities.UssdSettingsActivity;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.DataBalanceCardFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

/**
 * Menu dialog for a data balance card: USSD settings first, feedback second.
 */
public class DataBalanceMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static DataBalanceMenuDialog newInstance(int position, DataBalanceCardFeed data) {
        DataBalanceMenuDialog instance = new DataBalanceMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Entry order is significant: onItemClick maps position 0 to USSD settings and position 1
        // to feedback.
        final List<FeedMenuItem> list = new ArrayList<>();
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_setting, getString(R2.StringIds.tz_feed_mobile_ussd_setting)));
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }


    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long l) {
        switch (position) {
            case 0:
                // The dialog is dismissed here directly because openUssdSettings, unlike
                // openFeedback, does not dismiss it.
                openUssdSettings();
                dismiss();
                break;
            case 1:
                openFeedback();
                break;
        }
    }

    /**
     * Opens the data card preference settings screen.
     */
    private void openDataCardSettings() {
        startActivity(new Intent(getActivity(), DataCardPreferenceSettingsActivity.class));
    }

    private void openUssdSettings() {
        startActivity(new Intent(getActivity(), UssdSettingsActivity.class));
    }

    public DataBalanceCardFeed getFeedData() {
        return (DataBalanceCardFeed) getArguments().getSerializable(KEY_DATA);
    }
}
