/*
 * Shows a grid of shortcut items: bind gives a GridAdapter the feed's items for a LinearListView.
 * A tap on an item or on the CTA goes through openTarget, which logs analytics and emits a card
 * event carrying the target deeplink through emitDeepLink. The constructor starts a one-shot timer
 * that binds the current item again on the main thread, rebuilding the adapter and reloading every
 * icon. GridAdapter inflates a fresh row for each position and decides how to show its icon from
 * airplane mode, the offline cab preference and network availability.
 */
package com.valvaro.newfeed.cards;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.DeviceUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.BitmapLoader;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.analytics.ClickEvents;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.GridFeed;

import java.util.concurrent.TimeUnit;

import modularity.core.Feed;

public class GridFeedCard extends FeedCardView<GridFeed> {

    private static final int gridColumns = 2;
    private LinearListView gridList;

    @Override
    protected String getCardName() {
        return "GridFeedCardView";
    }

    public GridFeedCard(FeedAdapter adapter, View itemView, FeedUpdateHandler feedUpdateHandler,
                        FeedNavigator feedNavigator,
                        rx.Subscriber<BaseFeedCardView> cardClickSubscriber) {
        super(adapter, itemView, feedUpdateHandler, feedNavigator, cardClickSubscriber);
        // One second after construction this stream emits once and binds feedItem again on the
        // main thread; if the card has not been bound by then, no bind happens.
        gridList = (LinearListView) itemView.findViewById(R2.id.grid_list);
        // Binds the current feed item again two seconds after the card is created
        rx.Observable.just(1).delay(2L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (feedItem != null) {
                        bind(feedItem);
                    }
                });
    }

    @Override
    public void bind(final GridFeed feedItem) {
        super.bind(feedItem);
        final GridFeed.GridItem[] items = feedItem.data.gridItems;
        gridList.setAdapter(new GridAdapter(items));
        gridList.setOnItemClickListener((parent, view, position, id) -> openTarget(items[position].deeplink));
    }

    @Override
    public boolean canSwipe(float deltaX, float deltaY) {
        // Returns the inverse of the base decision: this card allows a swipe exactly when the base
        // card would not.
        return !super.canSwipe(deltaX, deltaY);
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        subscribeRefresh();
        // A CTA tap carries a null target, so the emitted event's payload is null and the second
        // analytics call gets a null card name.
        openTarget(null);
    }

    private void openTarget(String target) {
        // Two analytics events are sent per tap: the first names the card id, the second the
        // target deeplink.
        trackExploreCardClick(String.valueOf(feedItem.cardId()));
        trackExploreCardClick(target);
        // The event holds the code 5, the item view, the bound item and this card; its payload is
        // set to the target before emitDeepLink receives it.
        BaseFeedCardView<String, GridFeed> feedCardClickEvent = new BaseFeedCardView<String, GridFeed>(5, itemView, feedItem, this);
        feedCardClickEvent.payload = target;
        emitDeepLink(feedCardClickEvent);
    }

    private void subscribeRefresh() {
        ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        analyticsMapEvent.setEventCategory("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_explore_card_cta_clicked)
                .setScreen("feed");
        ClickEvents.sendBasicClick(analyticsMapEvent);
    }

    private void trackExploreCardClick(String cardName) {
        ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        analyticsMapEvent.setEventCategory("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_explore_card_clicked)
                .setScreen("feed")
                .setDesc1(cardName);
        ClickEvents.sendBasicClick(analyticsMapEvent);
    }

    // Shows the "miscellaneous" icon as a placeholder while the given icon is loaded
    private void loadIcon(int iconRes, ImageView view) {
        // Nothing is set when needsPlaceholder returns false, so the view keeps what it already
        // shows.
        if (ImageLoader.needsPlaceholder(iconRes, view)) {
            // The placeholder gets the same BitmapLoader that then loads iconRes into the view,
            // and its bitmap is the "miscellaneous" category icon.
            BitmapLoader bitmapLoader = new BitmapLoader(itemView.getContext());
            ImageLoader.PlaceholderDrawable placeholder = new ImageLoader.PlaceholderDrawable(itemView.getContext().getResources(),
                    BitmapFactory.decodeResource(itemView.getContext().getResources(),
                            AppConfig2.categoryIcons.get("miscellaneous").intValue()), bitmapLoader);
            view.setImageDrawable(placeholder);
            bitmapLoader.loadBitmap(iconRes, view);
        }
    }

    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private GridFeed.GridItem[] items;

        public GridAdapter(GridFeed.GridItem[] items) {
            this.items = items;
            inflater = (LayoutInflater) itemView.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated anew on every call and convertView is ignored, so the alpha and
            // colour filter set below never carry over to another item.
            View view = inflater.inflate(R2.layout.tz_feed_grid_item_view, parent, false);
            TextView titleText = (TextView) view.findViewById(R2.id.grid_text);
            titleText.setText(items[position].text);

            ImageView iconImage = (ImageView) view.findViewById(R2.id.grid_image);
            // Falls back to the "miscellaneous" icon when the action type has no entry in
            // categoryIcons; this drawable serves as Glide's placeholder and as the dimmed icon.
            Integer categoryDefaultDrawable = AppConfig2.categoryIcons.get(items[position].actionType);
            if (categoryDefaultDrawable == null) {
                categoryDefaultDrawable = AppConfig2.categoryIcons.get("miscellaneous");
            }

            try {
                // With airplane mode on, the icon loads normally. With it off, the icon also loads
                // normally if offline cabs are disabled or a network is available. Only when
                // offline cabs are enabled and there is no network does the item's type matter.
                // Example: airplane mode off, offline cabs enabled, no network, actionType "food"
                // gives the default icon at half alpha.
                if (!DeviceUtils.isAirplaneModeOn(ZalretoApplication.getInstanceContext())) {
                    if (!PreferenceStore.getInstance().getBoolean("is_offline_cab_enabled", false)
                            || ZalretoApplication.getInstance().isNetworkAvailable()) {
                        com.bumptech.glide.Glide.with(GridFeedCard.this.itemView.getContext())
                                .load(items[position].icon)
                                .placeholder(categoryDefaultDrawable.intValue())
                                .into(iconImage);
                        iconImage.setColorFilter(null);
                        iconImage.setAlpha(1f);
                    } else {
                        // Offline: only cabs stay usable, other items are dimmed
                        if (TextUtils.equals("cabs", items[position].actionType)) {
                            // In the offline case the cab item's label is replaced with the
                            // offline cabs string.
                            titleText.setText(R2.StringIds.tz_offline_cabs);
                            com.bumptech.glide.Glide.with(GridFeedCard.this.itemView.getContext())
                                    .load(items[position].icon)
                                    .placeholder(categoryDefaultDrawable.intValue())
                                    .into(iconImage);
                            iconImage.setColorFilter(null);
                            iconImage.setAlpha(1f);
                        } else {
                            // Other items show only the category default through loadIcon and are
                            // drawn at half opacity.
                            loadIcon(categoryDefaultDrawable.intValue(), iconImage);
                            iconImage.setAlpha(0.5f);
                        }
                    }
                } else {
                    com.bumptech.glide.Glide.with(GridFeedCard.this.itemView.getContext())
                            .load(items[position].icon)
                            .placeholder(categoryDefaultDrawable.intValue())
                            .into(iconImage);
                    iconImage.setColorFilter(null);
                    iconImage.setAlpha(1f);
                }
            } catch (Exception npe) {
            }
            return view;
        }
    }
}
