package com.valvaro.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.FeedBackActivity;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.segment.analytics.Properties;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.dialog.FeedMenuAdapter;
import com.valvaro.newfeed.dialog.FeedMenuItem;
import com.valvaro.newfeed.listeners.FeedListener;
import com.valvaro.newfeed.preference.FeedPreferenceActivity;

import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;
import modularity.core.NewsFeed;

/**
 * Base class for feed card menus: it inflates a list of entries from getMenuItems and routes
 * clicks to onItemClick. Create subclasses through newInstance so KEY_DATA and KEY_POSITION are
 * set.
 */
public abstract class FeedMenuDialog<T extends Feed> extends BaseDialogFragment implements
        LinearListView.OnItemClickListener {

    protected static final String KEY_DATA = "data";
    protected static final String KEY_POSITION = "position";
    protected FeedListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R2.LayoutIds.tz_feed_menu_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // The target fragment must implement FeedListener, or this cast throws; it is also
            // null when no target was set.
            listener = (FeedListener) getTargetFragment();
            LinearListView listView = (LinearListView) getView().findViewById(R2.ViewIds.feed_menu);
            // The menu entries are built here, so getString in getMenuItems runs only after the
            // fragment is attached.
            listView.setAdapter(new FeedMenuAdapter(getActivity(), getMenuItems()));
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {

    }

    protected void openFeedback() {
        // -1 means no category, and trackFeedback then leaves desc2 unset.
        int feedCategoryId = -1;
        // News cards also report the category of their first news item, when they have one
        if (getFeed().cardType == 1 && !StringUtils.isEmptyList(((NewsFeed) getFeed()).data.news)) {
            feedCategoryId = ((NewsFeed) getFeed()).data.news.get(0).categoryId;
        }
        trackFeedback(getFeed().cardType, feedCategoryId);
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        // The category_name extra comes from getCategoryName, so unmapped card types are sent as
        // "unknown".
        intent.putExtra("feedback_type", 3);
        intent.putExtra("category_name", getCategoryName(getFeed().cardType));
        startActivity(intent);
        dismiss();
    }

    private void trackFeedback(int cardType, int feedCategoryId) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_share_feedback)
                .setScreen("feed")
                .setDesc1(String.valueOf(cardType));
        if (feedCategoryId != -1)
            eventBuilder.setDesc2(String.valueOf(feedCategoryId));
        ClickEvents.sendBasicClick(eventBuilder);
    }

    public abstract List<FeedMenuItem> getMenuItems();

    public abstract T getFeed();

    protected void openPreferences(FeedPreference feedPreference) {
        Intent intent = new Intent(getActivity(), FeedPreferenceActivity.class);
        intent.putExtra(KEY_DATA, feedPreference);
        startActivity(intent);
        dismiss();
    }

    /**
     * These three require listener to have been set in onActivityCreated; until then it is null.
     */
    protected void hideFeed() {
        listener.onPageRemoved(getPosition());
        dismiss();
    }

    protected void pinFeed() {
        listener.onPageLoaded(getPosition());
        dismiss();
    }


    protected void blockFeed() {
        listener.onPageError(getPosition());
        dismiss();
    }

    protected int getPosition() {
        // Returns -1 when there are no arguments or no position key.
        return getArguments() != null && getArguments().containsKey(KEY_POSITION) ? getArguments().getInt(KEY_POSITION) : -1;
    }

    /**
     * Maps a card type to the label sent with feedback; unknown types give "unknown".
     */
    private static String getCategoryName(int cardType) {
        switch (cardType) {
            case 0:
                return "Train Pnr";
            case 3:
                return "Flight Pnr";
            case 4:
                return "Deal of Day";
            case 5:
                return "Setting card";
            case 23:
                return"Data Card";
            case 6:
                return "Dnd";
            case 2:
                return "Movies";
            case 1:
                return "News";
            case 20:
                return "Horoscope";
            case 19:
                return "Media";
            case 8:
                return "Cab";
            case 17:
                return "Referral";
            case 10:
                return "Air pollution card";
            case 18:
                return "Banner";


            case 7:
                return "Movie Reminder";
            case 15:
                return "Feed rate card";
            case 12:
                return "Cricket card";
            case 13:
                return "Football card";
            case 9:
                return "Weather card";
            case 14:
                return "TV show reminder";
            case 22:
                return "Generic";
            case 11:
                return "Deal card";
            case 25:
                return "Hot Deals";
            default:
                return "unknown";
        }
    }

    /**
     * The feature_category field is left out when feedCategoryId is -1.
     */
    protected static void trackEvent(String screenName, int feedCategoryId) {
        Properties event = new Properties();
        event.putValue("Action", "click");
        event.putValue("category", "Home");
        event.putValue("Screen", "Screen_Home");
        if (feedCategoryId != -1)
            event.putValue("feature_category", feedCategoryId);
        AnalyticsTracker.trackEvent(screenName, event);
    }
}
