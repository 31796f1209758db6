/*
 * Shows a one-row menu for a TV show reminder card, and any tap opens feedback. newInstance stores
 * the feed and position in the fragment arguments; getData reads the feed back, and getFeedItem
 * passes it to the base class.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.TvShowReminderFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.Arrays;
import java.util.List;

public class TvShowReminderMenuDialog extends FeedMenuDialog {

    public TvShowReminderFeed getData() {
        Bundle arguments = getArguments();
        return (TvShowReminderFeed) arguments.getSerializable("data");
    }

    public static TvShowReminderMenuDialog newInstance(int position,
                                                       TvShowReminderFeed data) {
        TvShowReminderMenuDialog dialog = new TvShowReminderMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Arrays.asList returns a fixed-size list, so no rows can be added to it later; the single
        // row is position 0.
        return Arrays.asList(
                new FeedMenuItem(R.drawable.feed_menu_feedback,
                        getString(R.string.feed_suggestion_text)));
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position,
                            long id) {

        // Any position opens feedback, since only one row exists.
        openFeedback();
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
