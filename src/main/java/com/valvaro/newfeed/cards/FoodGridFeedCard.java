/*
 * Shows a food grid card: bind gives a FoodGridAdapter the feed's grid items for a LinearListView
 * and wires taps on grid items, the search bar and an optional offer banner to DeepLinkRouter,
 * each followed by an analytics event. Grid item taps index the same array the adapter was built
 * from, so a position maps to the item shown. The search and banner taps go through RxView click
 * streams subscribed on every bind. The CTA opens its own deeplink only when one is present. The
 * coupon and search events are sent only when AppUtils.isMobileEndsWith4Check() returns true.
 */
package com.valvaro.newfeed.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.FoodGridFeed;

import modularity.core.Feed;

public class FoodGridFeedCard extends FeedCardView<FoodGridFeed> {
    private LinearListView gridList;
    private View offerLayout;
    private TextView offerText;
    /**
     * Public field; bind subscribes to its clicks to open the search deeplink.
     */
    public View searchLayout;

    @Override
    public String getCardName() {
        return "GridFoodCardView";
    }

    public FoodGridFeedCard(FeedAdapter feedAdapter, View itemView, FeedUpdateHandler feedUpdateHandler,
                            FeedNavigator feedNavigator,
                            rx.Subscriber<BaseFeedCardView> cardClickSubscriber) {
        super(feedAdapter, itemView, feedUpdateHandler, feedNavigator, cardClickSubscriber);
        gridList = (LinearListView) itemView.findViewById(R2.id.grid_list);
        offerLayout = itemView.findViewById(R2.id.align_grid_food_offer_layout);
        offerText = (TextView) itemView.findViewById(R2.id.grid_offer_text);
        searchLayout = itemView.findViewById(R2.id.grid_food_searchlayout);
    }

    @Override
    public void bind(FoodGridFeed feedItem) {
        super.bind(feedItem);
        // This card hides the title menu on every bind.
        hideTitleMenu();
        final FoodGridFeed.GridItem[] items = feedItem.data.gridItems;
        gridList.setAdapter(new FoodGridAdapter(items));
        gridList.setOnItemClickListener((parent, view, position, id) -> onGridItemClick(items[position], view.getContext()));
        // The grid's context is captured once, and the search and banner handlers use it to
        // perform the deeplink action.
        Context context = gridList.getContext();

        // RxView.clicks sets the view's click listener, so each bind's subscription replaces the
        // previous bind's listener; the handler opens the search deeplink first and then logs the
        // tap.
        com.jakewharton.rxbinding.view.RxView.clicks(searchLayout).subscribe(nil -> {
            DeepLinkRouter.resolveUrlIntent(feedItem.data.searchDeeplink).performAction(context);
            trackSearchBarClick();
        });
        // With blank offer text the banner is removed from layout (GONE); otherwise it is shown
        // with the text, and it is clickable only when the offer deeplink is not blank.
        if (!StringUtils.isBlank(feedItem.data.offerText)) {
            offerLayout.setVisibility(View.VISIBLE);
            offerText.setText(feedItem.data.offerText);
            if (!StringUtils.isBlank(feedItem.data.offerDeeplink)) {
                com.jakewharton.rxbinding.view.RxView.clicks(offerLayout).subscribe(nil -> {
                    DeepLinkRouter.resolveUrlIntent(feedItem.data.offerDeeplink).performAction(context);
                    trackCouponBannerClick();
                });
            } else {
                // Clears any listener that an earlier bind's click stream left on the banner, so a
                // banner without a deeplink ignores taps.
                offerLayout.setOnClickListener(null);
            }
        } else {
            offerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        // A null CTA, or one with a blank deeplink, does nothing, not even the analytics event;
        // otherwise the click is logged before the deeplink is opened.
        if (cta != null) {
            if (!StringUtils.isBlank(cta.deeplink)) {
                subscribeRefresh();
                Context context = gridList.getContext();
                DeepLinkRouter.resolveUrlIntent(cta.deeplink)
                        .performAction(context);
            }
        }
    }

    /**
     * Opens the item's deeplink in the given context, then logs the cuisine name.
     */
    public void onGridItemClick(FoodGridFeed.GridItem item, Context context) {
        DeepLinkRouter.resolveUrlIntent(item.deeplink).performAction(context);
        trackCuisineClick(item.name);
    }

    private void subscribeRefresh() {
        ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        analyticsMapEvent.setEventCategory("food")
                .setEventDescFromResource(R2.StringIds.tz_food_feed_order_now)
                .setScreen("food");
        ClickEvents.sendBasicClick(analyticsMapEvent);
    }

    private void trackCuisineClick(String cuisine) {
            ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            // The description is the localized prefix string with the cuisine name appended
            // directly; no separator is added here.
            analyticsMapEvent.setEventCategory("food")
                    .setEventDesc(ZalretoApplication.getInstanceContext().getString(R2.StringIds.tz_food_feed_cuisine) + cuisine)
                    .setScreen("food");
            ClickEvents.sendBasicClick(analyticsMapEvent);
    }

    final void trackCouponBannerClick() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            analyticsMapEvent.setEventCategory("food")
                    .setEventDescFromResource(R2.StringIds.tz_food_feed_coupon_banner)
                    .setScreen("food");
            ClickEvents.sendBasicClick(analyticsMapEvent);
        }
    }

    final void trackSearchBarClick() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            analyticsMapEvent.setEventCategory("food")
                    .setEventDescFromResource(R2.StringIds.tz_food_feed_search_bar)
                    .setScreen("food");
            ClickEvents.sendBasicClick(analyticsMapEvent);
        }
    }

    private static class ViewHolder {
        public TextView titleText;
        public ImageView iconImage;
    }

    /**
     * Adapter over the card's grid array; a null array yields zero rows.
     */
    private class FoodGridAdapter extends BaseAdapter {
        private FoodGridFeed.GridItem[] items;
        private LayoutInflater inflater;

        public FoodGridAdapter(FoodGridFeed.GridItem[] items) {
            this.items = items;
            inflater = (LayoutInflater) itemView.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        /**
         * getItem returns the position rather than the item; the click listener in bind reads
         * items[position] directly instead.
         */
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
            View view;
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                view = inflater.inflate(R2.layout.tz_food_grid_item_view, parent, false);
                holder = new ViewHolder();
                holder.titleText = (TextView) view.findViewById(R2.id.grid_text);
                holder.iconImage = (ImageView) view.findViewById(R2.id.grid_image);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleText.setText(items[position].name);
            // Any exception while starting the Glide load is dropped; the row is still returned
            // with its title set.
            try {
                com.bumptech.glide.Glide.with(FoodGridFeedCard.this.itemView.getContext())
                        .load(AppUtils.getImageUrlForDensity(items[position].icon))
                        .into(holder.iconImage);
            } catch (Exception e) {
            }
            return view;
        }
    }


}
