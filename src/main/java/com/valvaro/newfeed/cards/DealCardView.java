/*
 * Binds a deal-of-the-day item into a card with an image, store name, deal text and optional
 * details, and turns taps on the image into a deep-link launch. bind refills every view from
 * feedItem.data each time the view is reused, so each view it touches is set on every path.
 * onClick and onCtaClicked both report the card action and then send a click event through
 * trackHomeEvent, which tags the event with the item's data id.
 */
package com.valvaro.newfeed.cards;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.DealOfDayFeed;

import modularity.core.Feed;
import rx.Subscriber;

public class DealCardView extends FeedCardView<DealOfDayFeed> {

    private ImageView dealImage;

    private TextView storeName;

    private TextView dealText;

    private TextView dealDetails;


    @Override
    protected String getCardName() {
        return "FeedDealCardView";
    }

    public DealCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber refreshCallback) {
        super(adapter, itemView, updateHandler, navigator, refreshCallback);

        // The four views are looked up once per card and reused on every bind; the casts expect
        // these ids to hold these widget types in the item layout.
        this.dealImage = (ImageView) itemView.findViewById(R2.ViewIds.feed_deal_image);
        this.storeName = (TextView) itemView.findViewById(R2.ViewIds.feed_deal_store);
        this.dealText = (TextView) itemView.findViewById(R2.ViewIds.feed_deal);
        this.dealDetails = (TextView) itemView.findViewById(R2.ViewIds.feed_deal_details);

        // Registering the card as the image's listener is what routes image taps into onClick
        // below.
        this.dealImage.setOnClickListener(this);
    }

    @Override
    public void bind(DealOfDayFeed feedItem) {
        super.bind(feedItem);
        loadIcon(R2.IconIds.tz_feed_card_deal);

        // When imgBase is set, ImageLoader builds the image from it and the density-specific URL.
        // Otherwise imageUrl is loaded on its own, but only if it passes
        // Feed.ImageUrl.isValidImage. If neither holds, dealImage is cleared so a recycled view
        // does not show a previous item's image.
        if (!TextUtils.isEmpty(feedItem.data.imgBase)) {
            String imageUrl = AppUtils.getImageUrlForDensity(feedItem.data.imageUrl);
            ImageLoader.loadImage(dealImage, itemView.getContext(), feedItem.data.imgBase, imageUrl);
        } else if (Feed.ImageUrl.isValidImage(feedItem.data.imageUrl)) {
            String imageUrl = AppUtils.getImageUrlForDensity(feedItem.data.imageUrl);
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R2.IconIds.tz_deal_placeholder)
                    .into(this.dealImage);
        } else {
            this.dealImage.setImageDrawable(null);
        }

        this.storeName.setText(feedItem.data.storeName);
        this.dealText.setText(feedItem.data.deal);
        // GONE removes the details row entirely when there is no text. VISIBLE has to be set again
        // in the else branch because a recycled view may still be hidden from an earlier item.
        if (TextUtils.isEmpty(feedItem.data.dealDetails)) {
            this.dealDetails.setVisibility(View.GONE);
        } else {
            this.dealDetails.setVisibility(View.VISIBLE);
            this.dealDetails.setText(feedItem.data.dealDetails);
        }

    }

    @Override
    public void onClick(View view) {
        // Superclass click handling runs first for every click; the deal-specific part below
        // reacts only to the image id.
        super.onClick(view);

        if (view.getId() == R2.ViewIds.feed_deal_image) {
            // A null or empty deeplink makes the tap do nothing: nothing is reported, tracked or
            // opened.
            if (!TextUtils.isEmpty(this.feedItem.data.deeplink)) {
                reportCardAction(this.feedItem.cardId());
                trackHomeEvent(R2.StringIds.tz_home_deal_offer_card_click);
                Uri deeplinkUri = Uri.parse(this.feedItem.data.deeplink);
                // The deeplink string is parsed into a Uri, resolved by DeepLinkRouter, and the
                // resulting action is run with the card's context.
                DeepLinkRouter.resolveIntent(deeplinkUri).performAction(itemView.getContext());
            }
        }
    }

    /**
     * Builds a click event in the "feed" category and screen, takes the description from the
     * string resource desc and the content from the item's data id, then sends it.
     */
    @Override
    public void trackHomeEvent(int desc) {
        ClickEvents.EventBuilder clickBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickBuilder.setEventCategory("feed")
                .setEventDescFromResource(desc)
                .setContent(String.valueOf(this.feedItem.data.id))
                .setScreen("feed");

        ClickEvents.sendBasicClick(clickBuilder);
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        // The CTA does no navigation here; it only reports the action and logs the primary-CTA
        // event.
        reportCardAction(this.feedItem.cardId());
        trackHomeEvent(R2.StringIds.tz_home_deal_of_the_day_primary_cta);
    }
}
