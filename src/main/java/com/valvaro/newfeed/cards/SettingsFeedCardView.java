/*
 * Renders a feed card that lets the user pick feed categories and send the choices to the server.
 * bind turns the card's preference list into selectable flow items, pre-selecting each one whose
 * state is 1, then refreshes a count summary; every item tap reruns that summary through
 * onItemClick. A CTA click builds one entry per preference, with state 1 if its id matches a
 * selected item and 0 otherwise, and posts the list through the feed API on the io scheduler. When
 * a result arrives it shows a toast and asks the card listener to hide this card at its adapter
 * position.
 */
package com.valvaro.newfeed.cards;

import android.view.View;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.flowviewlayout.ViewFlowLayout;
import com.zalreto.network.NetworkModule;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.SettingsFeed;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import modularity.core.Feed;

/**
 * Card to edit users feed customisation
 */

public class SettingsFeedCardView extends FeedCardView<SettingsFeed> implements FlowItemClickListener {

    /**
     * Log tag used only by the preference update's completion and error logs.
     */
    private static final String TAG = SettingsFeedCardView.class.getName();
    /**
     * Holds the selectable category items; its current selection is the single source for both the
     * summary counts and the saved payload.
     */
    private ViewFlowLayout flowLayout;
    private View categoryLayout;
    private TextView selectedCountText, totalCountText;

    /**
     * Subtitle and title menu are hidden because this card never uses them, and the card registers
     * itself as item listener so every selection change reaches onItemClick.
     */
    public SettingsFeedCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber cardDeepLinkSubscriber) {
        super(adapter, itemView, updateHandler, navigator, cardDeepLinkSubscriber);
        itemView.findViewById(R2.ViewIds.feed_subtitle).setVisibility(View.GONE);
        itemView.findViewById(R2.ViewIds.feed_title_menu).setVisibility(View.GONE);
        flowLayout = (ViewFlowLayout) itemView.findViewById(R2.ViewIds.feed_pref);
        categoryLayout = itemView.findViewById(R2.ViewIds.category_layout);
        selectedCountText = (TextView) itemView.findViewById(R2.ViewIds.selected_categories);
        totalCountText = (TextView) itemView.findViewById(R2.ViewIds.total_categories);
        flowLayout.setItemClickListener(this);
    }

    @Override
    public void bind(SettingsFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_card_news);
        // buildPreferenceItems returns an empty list for null or empty preferences, so setViews
        // always receives a non-null list.
        flowLayout.setViews(buildPreferenceItems(feed.data.preferences));
        // Runs after setViews so the count reads the items just built rather than whatever the
        // layout held before.
        updateSelectionSummary();
    }

    /**
     * Hides the category summary when nothing is selected; otherwise shows the selected count and
     * the total preference count formatted into a string resource, e.g. 3 of 8 selected puts "3"
     * in one text and the resource formatted with 8 in the other.
     */
    private void updateSelectionSummary() {
        int selectedCount = flowLayout.getSelectedItems().size();
        if (selectedCount == 0) {
            ViewUtils.setVisibility(categoryLayout, View.GONE);
        } else {
            ViewUtils.setVisibility(categoryLayout, View.VISIBLE);
            ViewUtils.setText(selectedCountText, "" + selectedCount);
            int totalCategories = feedItem.data.preferences.size();
            String totalSummary = String.format(itemView.getContext().getString(R2.StringIds.tz_setting_card_categories_selection), totalCategories);
            ViewUtils.setText(totalCountText, totalSummary);
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        super.onCtaClicked(cta);
        //update preferences here
        reportCardAction(feedItem.cardId());
        savePreferences();
    }

    /**
     * Walks every preference and searches the selected items for a kind equal to its id, so the
     * body reports both chosen and unchosen categories; e.g. ids 5, 7, 9 with only 7 selected give
     * entries with states 0, 1, 0, each tagged with the card type as category. A null preference
     * list yields an empty body, which is still sent.
     */
    private void savePreferences() {
        List<HashMap> body = new ArrayList<>();
        ArrayList<FlowItem> selectedItems = flowLayout.getSelectedItems();
        List<SettingsFeed.Data.Preference> allPreferences = feedItem.data.preferences;
        for(int i = 0; allPreferences != null && i < allPreferences.size(); i++) {
            SettingsFeed.Data.Preference preference = allPreferences.get(i);
            boolean isSelected = false;
            for(int j = 0; j < selectedItems.size(); j++) {
                if(preference.id == selectedItems.get(j).kind) {
                    isSelected = true;
                    break;
                }
            }
            HashMap item = new HashMap<>();
            item.put("category", feedItem.cardType);
            item.put("id", preference.id);
            item.put("state", isSelected ? 1 : 0);
            body.add(item);
        }
        // Work runs on the io scheduler and results come back on the main thread, because onNext
        // shows a toast and changes the adapter.
        FeedApplication.getInstance().component().feedApi().updatePreferences(body)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "pref update completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the card stays visible and no toast appears.
                        Logger.log(TAG, "pref error occured: " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        ZalretoApplication.getInstance().showToast(R2.StringIds.tz_feed_setting_card_preference_updated);
                        // Removing the card happens only after the server call produced a result.
                        getCardClickListener().hideFeed(getAdapterPosition());
                    }
                });
    }

    @Override
    protected String getCardName() {
        return "FeedSettingCardView";
    }

    private static ArrayList<FlowItem> buildPreferenceItems(List<SettingsFeed.Data.Preference> preferences) {
        ArrayList<FlowItem> flowItems;
        if (preferences == null || preferences.size() == 0) {
                flowItems = new ArrayList<>();
                return flowItems;
        }
        flowItems = new ArrayList<>();
        for (SettingsFeed.Data.Preference preference : preferences) {
            // Only state 1 counts as selected; any other state value starts unselected.
            flowItems.add(new FlowItem(preference.id, preference.id, preference.name, preference.state == 1));
        }
        return flowItems;
    }

    @Override
    public void onItemClick(FlowItem item) {
        updateSelectionSummary();
    }
}
