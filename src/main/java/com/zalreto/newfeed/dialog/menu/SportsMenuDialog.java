/*
 * Builds a three-row menu for a sports card (sport preferences, notification preferences and
 * feedback) and acts on taps by row position. newInstance stores the feed in the fragment
 * arguments, and it is read back both by getData and directly in onItemClick. The ITEM_ constants
 * must match the order in which getMenuItems adds rows.
 */
package com.zalreto.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.SportsFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.zalreto.newfeed.notification.FeedNotificationPreferenceActivity;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class SportsMenuDialog extends FeedMenuDialog
{
    private static final int ITEM_PREFERENCES = 0;
    private static final int ITEM_NOTIFICATIONS = 1;
    private static final int ITEM_FEEDBACK = 2;

    public SportsFeed getData()
    {
        Bundle arguments = getArguments();
        return (SportsFeed) arguments.getSerializable("data");
    }

    public static SportsMenuDialog newInstance(int position, SportsFeed data) {
        SportsMenuDialog dialog = new SportsMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        ArrayList<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();
        // Both preference rows share an icon and use literal text. Positions 0 and 1 here
        // correspond to ITEM_PREFERENCES and ITEM_NOTIFICATIONS.
        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, "Update sports preference"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, "Update notification preferences"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id)
    {
        Intent i;
        // Positions other than 0 to 2 match no case and do nothing.
        switch (position)
        {
            case ITEM_PREFERENCES:
                FeedPreference preference = new FeedPreference();
                SportsFeed data = (SportsFeed) getArguments().getSerializable("data");
                preference.feedId = data.feedId;
                // A sportId of 12 gives category "Cricket" and any other value gives "Football",
                // while type carries the raw id. For example, sportId 7 yields category Football
                // with type 7.
                preference.category = data.sportId == 12 ? "Cricket" : "Football";
                preference.type = data.sportId;
                preference.enabled = 1;
                preference.notifyNews = 1;

                openPreferences(preference);
                break;

            case ITEM_NOTIFICATIONS:
                // The intent is built with the application instance as its context but started
                // through this fragment, and the menu is dismissed afterwards. This row opens the
                // notification screen directly instead of going through openPreferences.
                i = new Intent(ZalretoApplication.getInstance(), FeedNotificationPreferenceActivity.class);
                startActivity(i);
                dismiss();
                break;
            case ITEM_FEEDBACK:
                openFeedback();
                break;
        }
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
