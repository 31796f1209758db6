/*
 * Builds the two-row overflow menu for a movie feed card and acts on taps. newInstance stores the
 * feed and its position in the fragment arguments, and getData, getFeedItem and onItemClick read
 * the feed back from there, so it survives fragment recreation. Row 0 opens movie preferences and
 * row 1 opens the feedback flow, so the order of rows in getMenuItems must match the switch cases
 * in onItemClick.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.MoviesFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class MovieFeedMenuDialog extends FeedMenuDialog
{
    public MoviesFeed getData()
    {
        Bundle arguments = getArguments();
        return (MoviesFeed) arguments.getSerializable("data");
    }

    public static MovieFeedMenuDialog newInstance(int position, MoviesFeed data)
    {
        MovieFeedMenuDialog dialog = new MovieFeedMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems()
    {
        // The order of the rows added here fixes the positions that onItemClick switches on.
        ArrayList<FeedMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, "Update language preferences"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id)
    {
        switch (position)
        {
            case 0:
                // The preference is built fresh from the feed's id with fixed values (category
                // "Movie", type 2, enabled 1). The click is tracked with -1 as its value, whereas
                // the news menu passes an item id, and then the preferences screen opens.
                FeedPreference preference = new FeedPreference();
                MoviesFeed data = (MoviesFeed)getArguments().getSerializable("data");
                preference.feedId = data.feedId;
                preference.category = "Movie";
                preference.type = 2;
                preference.enabled = 1;
                trackClick("Home_Movies_UpdatePreferences", -1);
                openPreferences(preference);
                break;
            case 1:
                openFeedback();
                break;
            // Any other position does nothing.
            default:
                break;
        }
    }
    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
