/*
 * Fills the NotificationMessage in a FlashNewsMessageHolder with the content for one flash-news
 * article. publish builds a NewsData and stores it, together with a campaign id, on that shared
 * message, which it changes in place. Each call therefore overwrites the newsData and campaignId
 * from the previous call. An empty feed produces a short-lived, non-sticky "done" entry. Otherwise
 * the entry is sticky and carries an image, a click deeplink, CTA buttons and one emoji.
 */
package com.valvaro.news.flashnews.data;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.pubnub.feed.FlashNewsNotificationMessage;
import com.zalreto.pubnub.feed.NotificationEmoji;
import com.zalreto.utilities.AppUtils;
import com.valvaro.news.R;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

public class NewsFlashNotifier {
    private static final String campaignPrefix = "newsflash_";
    private static final int maxCtaCount = 5;
    private static final String clickDeeplinkPrefix = "garmefen://garmefen/service/flash/news?action=click&deeplink=";
    private static final String nextDeeplink = "garmefen://garmefen/service/flash/news?action=next";
    private static final String settingsDeeplink = "garmefen://garmefen/tab/news?newsflash=1";
    private static final String stopDeeplink = "garmefen://garmefen/service/flash/news?action=stop";
    private FlashNewsMessageHolder holder;

    public NewsFlashNotifier(FlashNewsMessageHolder holder) {
        this.holder = holder;
    }

    /**
     * article.title is read on both paths, so article must not be null even when isEmpty is true.
     */
    public void publish(FlashNews.NewsArticle article, boolean isEmpty) {
        final FlashNewsNotificationMessage.NewsData data = new FlashNewsNotificationMessage.NewsData();
        long pollFreq = PreferenceStore.getInstance().getInt("fn_poll_frequency", 0);

        data.title = article.title;
        data.notificationId = 50;
        data.isSticky = !isEmpty;

        // The holder's message must be a FlashNewsNotificationMessage, or this cast throws
        // ClassCastException.
        FlashNewsNotificationMessage message = (FlashNewsNotificationMessage) holder.message;
        if (isEmpty) {
            // Sets the expiry 5000 ms, which is five seconds, after publish runs.
            data.expiryTime = System.currentTimeMillis() + 5000L;
            // Gives the campaign id "newsflash_done".
            message.campaignId = campaignPrefix + "done";
            message.newsData = data;
        } else {

            // The URL is stored only in the field for this device's density bucket.
            data.imageUrl = buildImageUrl(article.imageUrl);

            // The article deeplink is percent-encoded after "deeplink=", so characters such as
            // '&' in it stay part of the single deeplink parameter.
            data.deeplink = clickDeeplinkPrefix + Uri.encode(article.deeplink);
            data.articleId = article.articleId;
            int ctaCategory = article.ctaVisibility;
            data.cta = buildCtaButtons(ctaCategory);

            data.notificationEmojis = buildEmojis();

            // Notification data ready to publish
            message.newsData = data;
            // For example, articleId "a12" gives the campaign id "newsflash_a12".
            message.campaignId = campaignPrefix + article.articleId;
        }
    }

    /**
     * Sets only the field that matches the density bucket reported by AppUtils. The other fields
     * stay unset, and a bucket outside these six cases returns an ImageUrl with no field set.
     */
    private Feed.ImageUrl buildImageUrl(String url) {
        Feed.ImageUrl image = new Feed.ImageUrl();

        String bucket = AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext());

        switch (bucket) {
            case "ldpi":
                image.ldpi = url;
                break;

            case "mdpi":
                image.mdpi = url;
                break;

            case "hdpi":
                image.hdpi = url;
                break;

            case "xhdpi":
                image.xhdpi = url;
                break;

            case "xxhdpi":
                image.xxhdpi = url;
                break;

            case "xxxhdpi":
                image.xxxhdpi = url;
                break;

        }

        return image;
    }

    /**
     * Builds a one-element array containing a single emoji with id 50.
     */
    private static NotificationEmoji[] buildEmojis() {
        NotificationEmoji[] notificationEmojis = new NotificationEmoji[1];
        notificationEmojis[0] = new NotificationEmoji();
        notificationEmojis[0].id = 50;
        return notificationEmojis;
    }

    /**
     * Maps ctaVisibility to buttons: 1 gives refresh only, and 2 gives refresh and settings. Zero,
     * negative values, 3 and any value above 3 all give refresh, settings and dismiss, in that
     * order. Button labels are loaded from the application's string resources on each call.
     */
    private static List<Feed.CallToAction2> buildCtaButtons(int category) {
        List<Feed.CallToAction2> ctaArr = new ArrayList<>();

        final Feed.CallToAction2 refresh = new Feed.CallToAction2();
        refresh.text = ZalretoApplication.getInstanceContext().getString(R.string.tz_flash_refresh_cta);
        refresh.deeplink = nextDeeplink;
        refresh.iconId = 5;

        final Feed.CallToAction2 settings = new Feed.CallToAction2();
        settings.text = ZalretoApplication.getInstanceContext().getString(R.string.tz_settings);
        settings.deeplink = settingsDeeplink;
        settings.iconId = 6;

        final Feed.CallToAction2 dismiss = new Feed.CallToAction2();
        dismiss.text = ZalretoApplication.getInstanceContext().getString(R.string.tz_dismiss);
        dismiss.deeplink = stopDeeplink;
        dismiss.iconId = 7;

        // The else branch and the default case both produce the full three-button list, so only 1
        // and 2 shorten it.
        if (category > 0) {
            switch (category) {

                case 1:
                    ctaArr.add(refresh);
                    break;

                case 2:
                    ctaArr.add(refresh);
                    ctaArr.add(settings);
                    break;

                case 3:
                    ctaArr.add(refresh);
                    ctaArr.add(settings);
                    ctaArr.add(dismiss);
                    break;

                default:
                    ctaArr.add(refresh);
                    ctaArr.add(settings);
                    ctaArr.add(dismiss);
                    break;

            }
        } else {
            ctaArr.add(refresh);
            ctaArr.add(settings);
            ctaArr.add(dismiss);
        }
        return ctaArr;
    }
}
