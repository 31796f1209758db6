/*
 * Binds a card that shows two deals side by side and turns taps on it into deep-link requests. The
 * constructor hides the title underline, builds one DealViewHolder per deal slot, installs
 * HotDealsTouchListener on the detail area and routes title clicks to onClick. bind fills both
 * slots from the first two deals. The touch listener and the view-all button both end in
 * openDealAction, which drops repeats and emits a BaseFeedCardView. touchStart is shared state
 * written and read by that listener.
 */
package com.valvaro.newfeed.cards;

import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.HotDealsData.DealListModel;
import com.valvaro.newfeed.data.HotDealsFeed;
import rx.Subscriber;

import java.text.DecimalFormat;

public class HotDealsCardView extends FeedCardView<HotDealsFeed> {

    private DealViewHolder[] dealViews;
    /**
     * Start point of the current press, set and cleared by HotDealsTouchListener; (0, 0) means no
     * press is pending.
     */
    PointF touchStart = new PointF();
    /**
     * Time in milliseconds of the last deal action, whether accepted or ignored; the starting
     * value of zero lets the first action through.
     */
    private long lastClickTime = 0L;

    public HotDealsCardView(final FeedAdapter adapter, final View itemView, final
    FeedUpdateHandler handler, final FeedNavigator navigator, Subscriber<BaseFeedCardView> clientInteractions) {
        super(adapter, itemView, handler, navigator,clientInteractions);

        View rootView = itemView.findViewById(R2.ViewIds.detail);

        ViewUtils.setVisibility((View) itemView.findViewById(R2.ViewIds.title_bottom_line), View.GONE);

        dealViews = new DealViewHolder[2];
        dealViews[0] = new DealViewHolder(itemView.findViewById(R2.ViewIds.deal_view1));
        dealViews[1] = new DealViewHolder(itemView.findViewById(R2.ViewIds.deal_view2));

        rootView.setOnTouchListener(HotDealsTouchListener.of(this));
        itemView.findViewById(R2.ViewIds.feed_card_title_view).setOnClickListener(this);

    }

    @Override
    protected String getCardName() {
        return "FeedHotDealsView";
    }

    @Override
    public void bind(final HotDealsFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_card_deal);

        // Exactly the first two deals are bound, one per slot; any later deals are not shown.
        dealViews[0].bindDeal(feed.data.hotDeals[0]);
        dealViews[1].bindDeal(feed.data.hotDeals[1]);

        ViewUtils.setTextOrVisibility(updateTimeView, feed.updatedTime, View.GONE);
    }

    /**
     * The pattern "##.#" keeps at most one fractional digit and drops a trailing zero, so 12.34
     * gives "12.3" and 5.0 gives "5".
     */
    protected String formatDistance(Double distance) {
        DecimalFormat df = new DecimalFormat("##.#");
        return df.format(distance);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the view-all button is handled here, with action id 9; every other id gets only the
        // inherited handling.
        if (v.getId() == R2.ViewIds.feed_action_btn) {
            trackEvent(R2.StringIds.tz_hot_deals_card_view_all);
            openDealAction(9);
        }

    }

    // Ignores repeated actions within two seconds of the previous one.
    final void openDealAction(final int id) {
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided by 1000 with integer truncation, so any gap under 2000
        // ms counts as a repeat. For example, a last action at 10,000 and a new one at 11,500
        // gives 1, which is ignored. The timestamp is updated even then, so steady repeated taps
        // keep being ignored.
        if ((currentTime - lastClickTime) / 1000 < 2){
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;
        // An accepted action is passed on as a new BaseFeedCardView that carries the action id,
        // this item view, the bound feed item and this card.
        emitDeepLink(new BaseFeedCardView(id,itemView,feedItem,HotDealsCardView.this));
    }

    final void trackEvent(@android.support.annotation.AnyRes final int resId) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Events are filed under category "feed" and screen "feed", with the description read from
        // the given resource.
        builder.setEventCategory("feed").setEventDescFromResource(resId)
                .setScreen("feed");
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Holds the views of one deal slot; they are looked up once from the slot's root view and
     * refilled by bindDeal on each bind.
     */
    private class DealViewHolder {
        public TextView sourceName;
        public TextView offerText;
        public TextView detailsText;

        public TextView offerTagText;
        public TextView youSaveValue;
        public TextView reviewNotesText;
        public ImageView favIcon;
        public ImageView bgImage;
        public RelativeLayout tagLayout;
        public RelativeLayout youSaveLayout;
        public TextView moreOffersText;
        public TextView sourceText;
        public TextView costText;
        public TextView buyNowText;
        public View bottomLayout;

        private DealViewHolder(final View dealItemView) {
            this.sourceName = (TextView) dealItemView.findViewById(R2.ViewIds.source_text);
            this.offerText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_offer);
            this.detailsText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_details);

            this.offerTagText = (TextView) dealItemView.findViewById(R2.ViewIds.offer_tag);

            this.youSaveValue = (TextView) dealItemView.findViewById(R2.ViewIds.you_save);
            this.reviewNotesText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_review_notes);

            this.favIcon = (ImageView) dealItemView.findViewById(R2.ViewIds.fav_icon);
            this.bgImage = (ImageView) dealItemView.findViewById(R2.ViewIds.deal_bg_image);

            this.tagLayout = (RelativeLayout) dealItemView.findViewById(R2.ViewIds.tag_layout);
            this.youSaveLayout = (RelativeLayout) dealItemView.findViewById(R2.ViewIds.you_save_layout);
            this.moreOffersText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_more_offers);

            this.sourceText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_source_text);
            this.costText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_cost);
            this.buyNowText = (TextView) dealItemView.findViewById(R2.ViewIds.deal_buy_now_text);
            this.bottomLayout = dealItemView.findViewById(R2.ViewIds.deal_item_bottom_layout);
        }

        public void bindDeal(DealListModel deal) {
            // The distance suffix is added only when a distance exists; a distance of 2.5 turns
            // the source line into "<source> - 2.5 kms".
            String distanceText = "";
            if (deal.distance != null) {
                distanceText = " - " + formatDistance(deal.distance);
                distanceText = distanceText + " kms";
            }

            // A count of 3 shows "+3 more offers"; a null or zero count hides the text.
            if (deal.moreOffers != null && deal.moreOffers > 0) {
                moreOffersText.setVisibility(View.VISIBLE);
                moreOffersText.setText("+" + deal.moreOffers + " more offers");
            } else {
                moreOffersText.setVisibility(View.GONE);
            }

            // An expired deal shows the not-active message in the theme's accent colour in place
            // of a price, and hides the buy-now text. A live deal shows the price and buy-now only
            // for a positive price, with the currency string as prefix.
            if (deal.isExpired) {
                costText.setVisibility(View.VISIBLE);
                buyNowText.setVisibility(View.GONE);
                costText.setText(R2.StringIds.tz_deal_not_active);
                costText.setTextColor(AppUtils.getThemeAttributeValue(R2.ColorIds.colorAccent85,
                        itemView.getContext()));
            } else {
                if (deal.price == null || deal.price <= 0) {
                    buyNowText.setVisibility(View.GONE);
                    costText.setVisibility(View.GONE);
                } else {
                    costText.setVisibility(View.VISIBLE);
                    buyNowText.setVisibility(View.VISIBLE);

                    costText.setText(itemView.getContext().getResources().getString(R2.StringIds
                            .tz_rupees_unicode) + deal.price);

                }
            }

            if (deal.onlineSourceName == null || deal.onlineSourceName.isEmpty()) {
                sourceText.setVisibility(View.GONE);
            } else {
                sourceText.setVisibility(View.VISIBLE);
                sourceText.setText("powered by " + deal.onlineSourceName);

            }

            // The bottom strip is hidden only when there is no online source name, no price (null
            // or 0) and the deal is not expired. An expired deal always keeps the strip for its
            // not-active message.
            if ((deal.onlineSourceName == null || deal.onlineSourceName.isEmpty()) && (deal.price == null || deal.price == 0) && !deal.isExpired) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            sourceName.setText(deal.sourceName + distanceText);
            offerText.setText(deal.description);

            if (deal.subDescription == null || deal.subDescription.equals("")) {
                detailsText.setVisibility(View.GONE);
            } else {
                detailsText.setVisibility(View.VISIBLE);
                detailsText.setText(deal.subDescription);
            }

            // The model's purchased flag is cleared on every bind, and the tag layout is always
            // hidden.
            deal.isPurcahsed = false;
            tagLayout.setVisibility(View.GONE);
            // yousave is a string parsed as a base-10 integer. Only a positive value shows the
            // savings layout; otherwise the layout becomes INVISIBLE, which, unlike GONE, keeps
            // its space.
            if (deal.yousave != null && Integer.valueOf(deal.yousave) > 0) {
                youSaveLayout.setVisibility(View.VISIBLE);
                youSaveValue.setText(deal.yousave);
            } else {
                youSaveLayout.setVisibility(View.INVISIBLE);
            }

            // Glide loads the deal picture into the background image, center-cropped, and shows
            // the placeholder until it arrives.
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(deal.pic)
                    .placeholder(itemView.getContext().getResources().getDrawable(R2.IconIds.tz_deal_placeholder))
                    .centerCrop()
                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(bgImage));

            // These three views are hidden on every bind, whatever the deal holds.
            reviewNotesText.setVisibility(View.GONE);
            favIcon.setVisibility(View.GONE);
            offerTagText.setVisibility(View.GONE);
        }
    }

}
