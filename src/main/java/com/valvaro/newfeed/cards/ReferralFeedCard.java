/*
 * Shows a referral card: bind sets the title, the CTA label from the first CTA and the card image,
 * choosing a colour-tinted load, a base-image load or a plain Glide load in that order of
 * precedence. A tap on the image stores a clicked flag and then shares; the CTA shares without
 * setting the flag. shareReferral reports the card action and logs analytics. It then fetches the
 * pending count on an I/O thread and, back on the main thread, either starts the CyveRia referral
 * with that count or shows an error toast.
 */
package com.valvaro.newfeed.cards;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.ReferralFeed;

import java.io.IOException;

import modularity.core.Feed;

/**
 * Referral card whose image tap and CTA both start sharing through CyveRia once the pending
 * count is fetched.
 */
public class ReferralFeedCard extends FeedCardView<ReferralFeed> implements View.OnClickListener {

    /**
     * Preference key written as true on each tap on the image.
     */
    private final String clickedKey = "referral_card_clicked";
    private ImageView cardImage;
    private TextView titleText;
    private static final String TAG = ReferralFeedCard.class.getSimpleName();

    public ReferralFeedCard(FeedAdapter adapter, View itemView, FeedUpdateHandler feedUpdateHandler, FeedNavigator feedNavigator, rx.Subscriber cardClickSubscriber) {
        super(adapter, itemView, feedUpdateHandler, feedNavigator, cardClickSubscriber);
        cardImage = (ImageView) itemView.findViewById(R2.id.feed_rate_card_image);
        titleText = (TextView) itemView.findViewById(R2.id.rate_card_title);
    }

    @Override
    protected String getCardName() {
        return "ReferralFeedCardView";
    }

    @Override
    public void bind(ReferralFeed feedItem) {
        super.bind(feedItem);
        loadIcon(R2.IconIds.tz_refer_icon);
        titleText.setText(feedItem.data.cardTitle);
        // A non-empty imgColor takes precedence over imgBase, which takes precedence over a plain
        // load; if none applies and the URLs are not valid, the image is left untouched.
        if (!TextUtils.isEmpty(feedItem.data.imgColor)) {
            String imageUrl = AppUtils.getImageUrlForDensity(feedItem.data.imageUrls);
            ImageLoader.loadImageWithColor(itemView.getContext(), cardImage, feedItem.data.imgColor, imageUrl);
        } else if (!TextUtils.isEmpty(feedItem.data.imgBase)) {
            String imageUrl = AppUtils.getImageUrlForDensity(feedItem.data.imageUrls);
            ImageLoader.loadImageWithBase(cardImage, itemView.getContext(), feedItem.data.imgBase, imageUrl);
        } else if (Feed.ImageUrl.isValidImage(feedItem.data.imageUrls)) {
            String imageUrl = AppUtils.getImageUrlForDensity(feedItem.data.imageUrls);
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R2.IconIds.tz_feed_place_holder)
                    .into(cardImage);
        }
        // Reads the first CTA unconditionally, so bind expects at least one CTA in the data.
        actionButton.setText(feedItem.data.cta[0].text);
        // The card is its own listener; onClick runs the base handling first and acts only for the
        // image id.
        cardImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R2.id.feed_rate_card_image) {
            PreferenceStore.getInstance().putBoolean(clickedKey, true);
            shareReferral();
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        shareReferral();
    }

    /**
     * Last pending count from the repository; it is passed as the id to startReferral.
     */
    private Integer viralityId;

    private void shareReferral() {
        reportCardAction(feedItem.cardId());
        ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        analyticsMapEvent.setEventCategory("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_referral_card_click)
                .setScreen("feed")
                .setDesc1(feedItem.data.cardTitle)
                .setDesc2(feedItem.data.cardSubtitle);
        ClickEvents.sendBasicClick(analyticsMapEvent);
        // errorTransformer is applied to the network call before the I/O and main-thread
        // schedulers, so onNext and onError both run on the main thread, where the toasts and the
        // Activity launch happen.
        ReferrerRepository.getInstance().getPendingCount()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                        // An IOException gets the no-connection message and any other error gets
                        // the generic error text; the error is logged in both cases.
                        if (e instanceof IOException) {
                            ZalretoApplication.getInstance().showToast(itemView.getContext().getString(R2.StringIds.tz_mvp_internet_not_connected));
                        } else {
                            ZalretoApplication.getInstance().showToast(itemView.getContext().getString(R2.StringIds.tz_error_text));
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        viralityId = integer;
                        // Sharing starts only when CyveRia is initialized; it casts the item
                        // view's context to Activity, so the card has to be hosted in an Activity.
                        if (viralityId != null && ZalretoApplication.getInstance().isCyveRiaInitialized()) {
                            com.cyveria.ReferralLauncher.startReferral((Activity) itemView.getContext(), com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, viralityId);
                        }
                    }
                });
    }
}
