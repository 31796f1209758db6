/*
 * Binds a rating prompt card: title, rate text, primary and secondary text, and an optional image
 * loaded with Glide. When the feed carries at least one call to action, the button takes its text,
 * the image becomes tappable and a prompt-shown analytics event is sent. Both the image tap and
 * the button tap report the card action, open this app's Play Store page and send a rate-now click
 * event. Opening the store also posts the rating to the rating service on the io scheduler and,
 * when the overlay flag is set, starts the RatingOverPlayStore service.
 */
package com.valvaro.newfeed.cards;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ratings.data.RatingRequest;
import com.zalreto.ratings.services.RatingOverPlayStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.RateCardFeed;

import modularity.core.Feed;

public class RateCardFeedView extends FeedCardView<RateCardFeed> {

    /**
     * Bound to rate_card_title, separate from the base card's title.
     */
    private TextView titleView2;
    private TextView rateTextView;
    private TextView primaryTextView;
    private TextView secondaryTextView;
    private ImageView imageView;

    @Override
    protected String getCardName() {
        return "FeedRateCardView";
    }

    public RateCardFeedView(FeedAdapter adapter, View view, FeedUpdateHandler feedResponse, FeedNavigator feedNavigator, rx.Subscriber main) {
        super(adapter, view, feedResponse, feedNavigator, main);
        titleView2 = (TextView) view.findViewById(R2.ViewIds.rate_card_title);
        rateTextView = (TextView) view.findViewById(R2.ViewIds.feed_rate_card_text);
        primaryTextView = (TextView) view.findViewById(R2.ViewIds.feed_primary_text);
        secondaryTextView = (TextView) view.findViewById(R2.ViewIds.feed_secondary_text);
        imageView = (ImageView) view.findViewById(R2.ViewIds.feed_rate_card_image);
    }

    @Override
    public void bind(RateCardFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_icon);
        titleView2.setText(feed.data.cardTitle);
        rateTextView.setText(feed.data.rateText);
        primaryTextView.setText(feed.data.primaryText);
        secondaryTextView.setText(feed.data.secondaryText);
        // This card type never shows the title menu.
        titleMenuView.setVisibility(View.GONE);

        // Without a valid image URL no load is made and imageView is left as it was.
        if(Feed.ImageUrl.isValidImage(feed.data.imageUrl))
        {
            // The URL is adjusted for screen density; the placeholder shows while Glide loads.
            String rateImageUrl = AppUtils.getImageUrlForDensity(feed.data.imageUrl);
            com.bumptech.glide.Glide.with(itemView.getContext()).load(rateImageUrl)
                    .placeholder(R2.IconIds.tz_deals_default_img).into(imageView);
        }
        // A null or empty cta array skips the button text, the image click and the shown event.
        if(feed.data.cta != null && feed.data.cta.length != 0 )
        {
            actionButton.setText(feed.data.cta[0].text);

            // Same sequence as onCtaClicked, so the image acts as a second call-to-action target.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportCardAction(feedItem.cardId());
                    openPlayStore();
                    subscribeRefresh();
                }
            });
            trackRatingPromptShown();
        }
    }

    /**
     * Sends only a rating click analytics event described by the rate-now string on the feed
     * screen.
     */
    private void subscribeRefresh() {
        final Context instanceContext = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(instanceContext);
        eventBuilder.setEventCategory("rating")
                .setEventDescFromResource(R2.StringIds.tz_ratings_play_store_rate_now)
                .setScreen("feed");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackRatingPromptShown() {
        final Context context = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        eventBuilder.setEventCategory("rating")
                .setEventDescFromResource(R2.StringIds.tz_ratings_play_store_dialogue_shown)
                .setScreen("feed");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 callToAction2) {
        reportCardAction(feedItem.cardId());
        openPlayStore();
        subscribeRefresh();
    }

    private void openPlayStore()
    {
        // The app's own package name, so the store opens on this app's page.
        final String appPackageName = itemView.getContext().getPackageName();
        try {
            // The market scheme is tried first; when no activity handles it,
            // ActivityNotFoundException switches to the web store page.
            itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            // Reached only when the market intent started, so FeedAdapter.postRating is skipped on
            // the web fallback.
            FeedAdapter.postRating("feed", "rated", ((RateCardFeed) feedItem).data.ratingCardId);
            if (((RateCardFeed) feedItem).data.overlay) {
                Intent intent = new Intent(ZalretoApplication.getInstanceContext(), RatingOverPlayStore.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                itemView.getContext().startService(intent);
            }
        } catch (ActivityNotFoundException anfe) {
            // An exception from this fallback is not caught here and leaves the method.
            itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // Runs after either path, posting with screen "home".
        postRating("home", "rated", ((RateCardFeed) feedItem).data.ratingCardId);
    }

    /**
     * Builds a RatingRequest and submits it with both subscription and observation on the io
     * scheduler; completion, success and error are only logged, so a failed post changes nothing
     * on the card.
     */
    private void postRating(String screen, String action, int cardId) {
        final RatingRequest request = new RatingRequest();
        request.action = action;
        request.screen = screen;
        request.cardId = cardId;
        ZalretoApplication.getInstance().component()
                .ratingService().submitRating(request)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber<Object>() {
            @Override
            public void onCompleted() {
                Logger.logObject("completed the life cycle subscription");
            }

            @Override
            public void onError(Throwable e) {
                Logger.logObject("on error of posting response");
            }

            @Override
            public void onNext(Object o) {
                Logger.logObject("successfully posted the response");
            }
        });
    }
}
