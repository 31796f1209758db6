/*
 * Shows a one-row menu for a weather card, and its only action is the feedback flow. The feed
 * travels in the fragment arguments set by newInstance and is read back by getData for
 * getFeedItem.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.WeatherFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.Arrays;
import java.util.List;

public class WeatherMenuDialog extends FeedMenuDialog {
    public WeatherFeed getData() {
        Bundle arguments = getArguments();
        return (WeatherFeed) arguments.getSerializable("data");
    }

    public static WeatherMenuDialog newInstance(int position, WeatherFeed data) {
        WeatherMenuDialog dialog = new WeatherMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // This is a fixed-size, single-element list, and the row's position is 0.
        return Arrays.asList(new FeedMenuItem(R.drawable.feed_menu_feedback,
                getString(R.string.feed_suggestion_text)));
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position,
                            long id) {
        // Position is ignored because there is only one row to tap.
        openFeedback();
    }
}
