/*
 * Options menu for weather cards with a single feedback item; a click at any position opens
 * feedback.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.WeatherFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

public class WeatherMenuDialog extends FeedMenuDialog {

    public WeatherMenuDialog() {}

    @Override
    public Feed getFeed() {
        return getWeatherFeed();
    }

    /**
     * The position and feed go into the arguments so getWeatherFeed can read the feed back after
     * the fragment is recreated.
     */
    public static WeatherMenuDialog newInstance(int position, WeatherFeed feedObject) {
        final WeatherMenuDialog weatherMenuDialog = new WeatherMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", feedObject);
        weatherMenuDialog.setArguments(bundle);
        return weatherMenuDialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // Arrays.asList returns a fixed-size list holding the one feedback item.
        return Arrays.asList(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
    }

    public WeatherFeed getWeatherFeed() {
        return (WeatherFeed) getArguments().getSerializable("data");
    }

    /**
     * The position is ignored because only one item exists.
     */
    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        openFeedback();
    }
}
