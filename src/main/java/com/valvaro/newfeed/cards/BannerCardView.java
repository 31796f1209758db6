/*
 * Shows a feed card built around one banner image with up to two calls to action. The first action
 * sits on the shared action button, and the second is drawn as a styled link in the update-time
 * slot. Binding defers to the base card, then fills the banner with Glide and decides whether the
 * second link is shown. Clicks are reported to the update handler, tracked as analytics events and
 * routed to openDeepLink, which either resolves a garmefen link in place or relays the link
 * through the card's deep-link subscriber.
 */
package com.valvaro.newfeed.cards;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.bumptech.glide.Glide;
import com.segment.analytics.Properties;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.BannerFeed;

import modularity.core.Feed;
import rx.Subscriber;

public class BannerCardView extends FeedCardView<BannerFeed> {
    /**
     * Looked up from the card's own layout; taps on it reach the default branch of onClick.
     */
    private ImageView bannerImage;

    public BannerCardView( FeedAdapter adapter, View itemView, FeedUpdateHandler cardActionListener, FeedNavigator cardClickListener, Subscriber<BaseFeedCardView> deepLinkRelay) {
        super(adapter, itemView, cardActionListener, cardClickListener, deepLinkRelay);
        // The itemView parameter is the card's own layout, while the inherited itemView field
        // holds the wrapper that the base constructor builds around it with the small dot.
        bannerImage = (ImageView) itemView.findViewById(R2.ViewIds.img_banner);
        bannerImage.setOnClickListener(this);
        // The update-time view is restyled as a bold, colored link because this card uses it for
        // the second call to action rather than for a timestamp.
        updateTimeView.setTextColor(itemView.getResources().getColor(R2.ColorIds.card_cta_color));
        updateTimeView.setTypeface(ZalretoApplication.boldTypeface);
        updateTimeView.setTextSize(AppUtils.dimenToDp(R2.DimenIds.font_16));
        // Registering this card as the listener sends taps on the second link to the
        // feed_update_time branch of onClick.
        updateTimeView.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedBannerCardView";
    }

    @Override
    public void bind(BannerFeed feed) {
        super.bind(feed);
        // Loads the title icon again after super.bind, which loads it only when the feed has data.
        loadIcon(R2.IconIds.tz_feed_icon);
        // super.bind has already set feedItem to feed, so both references name the same URL. An
        // empty or null URL shows the default deal image directly instead of starting a load.
        if (!TextUtils.isEmpty(feedItem.data.imageUrl)) {
            Glide.with(itemView.getContext()).load(feed.data.imageUrl)
                    .centerCrop()
                    .placeholder(R2.IconIds.tz_deals_default_img)
                    .into(bannerImage);
        } else {
            bannerImage.setImageResource(R2.IconIds.tz_deals_default_img);
        }

        Feed.CallToAction2[] action2List = feed.getData().getCallToActions();
        // The length is read only after anyValid passes, and the second link is shown only when
        // exactly two actions exist; with three actions it stays hidden. Hiding it also replaces
        // the updatedTime text that super.bind may have set.
        if (Feed.CallToAction2.anyValid(action2List) && action2List.length ==
                2) {
            ViewUtils.setText(updateTimeView, action2List[1].text);
            ViewUtils.setVisibility(updateTimeView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(updateTimeView, View.GONE);
        }

    }

    @Override
    protected void layoutSmallDot() {
        super.layoutSmallDot();
    }

    @Override
    public void onClick(View v) {
        // Runs before the branch on view id, so every click on this card is reported, including
        // menu taps, with the card id passed as the action code.
        reportCardAction(feedItem.cardId());
        // This override replaces the base onClick entirely, so the dots are not stopped here and
        // the rbd data is kept.
        int i = v.getId();
        if (i == R2.ViewIds.feed_title_menu) {
            onMenuClick();
        } else if (i == R2.ViewIds.feed_action_btn) {
            if (feedItem.getData().getCallToActions() == null || feedItem.getData()
                    .getCallToActions().length == 0) {
            // With no actions the tap still goes through onCtaClicked, which tracks it as a card
            // click and ends in an empty-link log.
            onCtaClicked((Feed.CallToAction2)null);
            } else {
                onCtaClicked(feedItem.getData().getCallToActions()[0]);
            }
        } else if (i == R2.ViewIds.feed_update_time) {
            Feed.CallToAction2[] action2List = feedItem.getData().getCallToActions();
            // Matches the visibility rule in bind: a tap on the second link acts only when exactly
            // two actions exist.
            if (action2List != null && action2List.length == 2) {
                onCtaClicked(action2List[1]);
            }
        } else {
            // Any other registered view, such as the banner image, counts as a card click and
            // opens the card's own deep link.
            trackCardClick("Home_Genericcard_CardClick", new Properties());
            openDeepLink(feedItem.data.deeplink);
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        super.onCtaClicked(action);
        // A null action is still tracked, as a card click that carries the first cta text, and
        // then reaches openDeepLink as an empty link.
        if(action != null){
            trackCtaClick("Home_Genericcard_CTAClick", action.text);
        } else {
            trackCardClick("Home_Genericcard_CTAClick", new Properties());
        }
        openDeepLink(action != null ? action.deeplink : null);
    }

    private void openDeepLink(String deepLink) {
        // Empty links are only logged. Links with the garmefen scheme are resolved in place, and
        // all other links are relayed to the subscriber.
        if (TextUtils.isEmpty(deepLink)) {
            logDebug("DeepLink is null/empty : " + deepLink);
        }
        else if (deepLink.startsWith("garmefen://")) {
            DeepLinkRouter.resolveIntent(Uri.parse(deepLink))
                    .performAction(itemView.getContext());
        } else {
            // Non-garmefen links are wrapped together with this card, so the relay subscriber
            // receives both the link and the card it came from.
            BaseFeedCardView view = new BaseFeedCardView(8, itemView, feedItem, this );
            view.setDeepLink(deepLink);
            emitDeepLink
                    (view);
        }
    }

    /**
     * Builds a feed click event whose three descriptions are the card title, the card subtitle and
     * the tapped action's text.
     */
    private void trackCtaClick(final String screenName, final String ctaName){
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext());
        eventBuilder.setEventCategory("feed").setScreen("feed").setDesc1(feedItem.data
                .cardTitle).setDesc2(feedItem.data.cardSubtitle).setDesc3
                (ctaName).setEventDescFromResource(R2.StringIds.tz_home_genericcard_ctaclick);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCardClick(final String screenName,final Properties event){
        // The third description stays empty when the card has no cta entries; otherwise it is the
        // first entry's text.
        String ctaName = "";
        if(feedItem.data.cta.length>0)
            ctaName = feedItem.data.cta[0].text;
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext());
        eventBuilder.setEventCategory("feed").setScreen("feed").setDesc1(feedItem.data
                .cardTitle).setDesc2(feedItem.data.cardSubtitle).setDesc3
                (ctaName).setEventDescFromResource(R2.StringIds.tz_home_genericcard_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }

}
