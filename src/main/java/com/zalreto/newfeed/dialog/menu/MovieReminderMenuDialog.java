/*
 * Shows a one-row menu for a movie reminder card, and that row opens the feedback flow.
 * newInstance keeps the reminder feed in the fragment arguments, and getData reads it back for
 * getFeedItem.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.MovieReminderFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class MovieReminderMenuDialog extends FeedMenuDialog {

    /**
     * These are the positions onItemClick switches on; position 0 is the single row built in
     * getMenuItems.
     */
    private static final int ITEM_REMINDER = 0;
    private static final int ITEM_FEEDBACK = 1;

    public MovieReminderFeed getData()
    {
        Bundle arguments = getArguments();
        return (MovieReminderFeed) arguments.getSerializable("data");
    }

    public static MovieReminderMenuDialog newInstance(int position,
                                                      MovieReminderFeed data) {
        MovieReminderMenuDialog dialog = new MovieReminderMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Only one row is added, so a tap arrives with position 0 and reaches the ITEM_REMINDER
        // case, which opens feedback.
        ArrayList<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback,
                getString(R.string.feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position,
                            long id) {

        // Positions with no matching case fall through and do nothing.
        switch (position) {
            case ITEM_REMINDER:
                openFeedback();
                break;

            case ITEM_FEEDBACK:
                hideItem();
                break;

        }
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
