/*
 * Provides the shared behaviour of the feed card overflow menus: a fixed no-title style and
 * layout, and a LinearListView filled from the subclass's getMenuItems. Subclasses pass the card
 * position and data under POSITION_KEY and DATA_KEY from their newInstance factories and return
 * the card through getFeedItem. onActivityCreated takes the target fragment as the
 * FeedMenuListener, which hideItem, pinItem and dismissItem call with the stored position before
 * closing. openFeedback and openPreferences start an activity and then close the dialog;
 * openFeedback also sends an analytics event keyed by feed type.
 */
package com.zalreto.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.FeedBackActivity;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.listeners.FeedMenuListener;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.NewsFeed;
import com.zalreto.newfeed.dialog.FeedMenuAdapter;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.zalreto.newfeed.preference.FeedPreferenceActivity;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;
import com.linearlistview.LinearListView;

import java.util.List;

public abstract class FeedMenuDialog<T extends FeedModels> extends BaseDialogFragment implements LinearListView.OnItemClickListener {
    /**
     * Argument keys shared by each subclass's newInstance, getPosition and getFeedItem. DATA_KEY
     * is also the extra name used by openPreferences.
     */
    protected static final String POSITION_KEY = "position";
    protected static final String DATA_KEY = "data";
    /**
     * Assigned in onActivityCreated from the target fragment. It stays null when no target
     * fragment was set, so hideItem, pinItem and dismissItem need one.
     */
    protected FeedMenuListener listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feed_menu_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();
        if (rootView != null) {
            // Throws ClassCastException if the target fragment does not implement
            // FeedMenuListener.
            listener = (FeedMenuListener) getTargetFragment();
            LinearListView menu = (LinearListView) rootView.findViewById(R.id.feed_menu);
            // getMenuItems is called once here, so both the rows shown and the positions passed to
            // onItemClick come from this one list.
            menu.setAdapter(new FeedMenuAdapter(getActivity(), getMenuItems()));
            menu.setOnItemClickListener(this);
        }
    }

    public abstract List<FeedMenuItem> getMenuItems();

    public abstract T getFeedItem();

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {

    }

    /**
     * For feed type 1, getFeedItem must be a NewsFeed whose data has at least one sub-category. A
     * news card whose first sub-category has id 7 is tracked with 7; every other type passes -1.
     * FeedBackActivity then gets a feedback_type of 3 and the category label, and the dialog
     * closes.
     */
    protected void openFeedback() {
        // news cards (type 1) also report the id of their first sub-category
        int subCategoryId = getFeedItem().feedType == 1 ? ((NewsFeed) getFeedItem()).data.subCategories.get(0).id : -1;
        trackShare(getFeedItem().feedType, subCategoryId);
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        intent.putExtra("feedback_type", 3);
        intent.putExtra("category_name", getCategoryName(getFeedItem().feedType));
        startActivity(intent);
        this.dismiss();
    }

    /**
     * cardid is given the feed type, so the event's card id holds the type number as text. A
     * subCategoryId of -1 means no sub-category is added.
     */
    private void trackShare(int cardid, int subCategoryId) {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        eventBuilder.setCategory("feed").setAction(R.string.home_share_feedback).setLabel("feed").setCardId(String.valueOf(cardid));
        if (subCategoryId != -1) {
            eventBuilder.setSubCategoryId(String.valueOf(subCategoryId));
        }
        Analytics.track(eventBuilder);
    }

    protected void openPreferences(FeedPreference feedPreference) {
        Intent intent = new Intent(getActivity(), FeedPreferenceActivity.class);
        intent.putExtra(DATA_KEY, feedPreference);
        startActivity(intent);
        this.dismiss();
    }

    protected void hideItem() {
        // getPosition returns -1 when the arguments lack POSITION_KEY, and the listener receives
        // that value unchanged.
        listener.hideCard(getPosition());
        this.dismiss();
    }

    protected void pinItem() {
        listener.pinCard(getPosition());
        this.dismiss();
    }

    protected void dismissItem() {
        listener.dismissCard(getPosition());
        this.dismiss();
    }

    protected int getPosition() {
        // Returns -1 when there are no arguments or no POSITION_KEY entry.
        return (getArguments() != null && getArguments().containsKey(POSITION_KEY)) ? getArguments().getInt(POSITION_KEY) : -1;
    }

    /**
     * Maps a feed type to the label sent as category_name to the feedback screen. For example, 8
     * gives "Cab" and 25 gives "Hot Deals". Types without a case, such as 16, 21, 24, negatives or
     * anything above 25, give "unknown".
     */
    private static String getCategoryName(int feedType) {
        String category;
        switch (feedType) {
            case 0:
                category = "Train Pnr";
                break;
            case 1:
                category = "News";
                break;
            case 2:
                category = "Movies";
                break;
            case 3:
                category = "Flight Pnr";
                break;
            case 4:
                category = "Deal of Day";
                break;
            case 5:
                category = "Setting card";
                break;
            case 6:
                category = "Dnd";
                break;
            case 7:
                category = "Movie Reminder";
                break;
            case 8:
                category = "Cab";
                break;
            case 9:
                category = "Weather card";
                break;
            case 10:
                category = "Air pollution card";
                break;
            case 11:
                category = "Deal card";
                break;
            case 12:
                category = "Cricket card";
                break;
            case 13:
                category = "Football card";
                break;
            case 14:
                category = "TV show reminder";
                break;
            case 15:
                category = "Feed rate card";
                break;
            case 17:
                category = "Referral";
                break;
            case 18:
                category = "Banner";
                break;

            case 19:
                category = "Media";
                break;

            case 20:
                category = "Horoscope";
                break;

            case 22:
                category = "Generic";
                break;

            case 23:
                category = "Data Card";
                break;

            case 25:
                category = "Hot Deals";
                break;
            default:
                category = "unknown";
                break;
        }

        return category;

    }

    /**
     * Sends a click event with fixed Action, category and Screen values. feature_category is added
     * only when feedType is not -1, so -1 marks a click with no card type.
     */
    protected static void trackClick(String eventName, int feedType) {

        Properties eventData = new Properties();
        eventData.putValue("Action", "click");
        eventData.putValue("category", "Home");
        eventData.putValue("Screen", "Screen_Home");
        if (feedType != -1) {
            eventData.putValue("feature_category", feedType);
        }

        AnalyticsTracker.trackEvent(eventName, eventData);
    }

}
