/*
 * Shows an air quality card: bind fills the title, the index number and an HTML suggestion with
 * tappable links, colours the index badge by band and registers a layout listener that slides the
 * badge along a track to the same band. getQualityColor and positionSlider use the same thresholds
 * (50, 100, 200, 300, 400), so the colour and the position always agree. The CTA records the card
 * action and an analytics click, then asks for storage permission and takes a snapshot only when
 * it is granted.
 */
package com.valvaro.newfeed.cards;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.AirPollutionFeed;

import modularity.core.Feed;

public class AirPollutionFeedCard extends FeedCardView<AirPollutionFeed> {

    private TextView qualityIndexText;
    /**
     * Badge that shows the index; positionSlider moves it along sliderBackground, and its own
     * width is treated as the thumb width.
     */
    TextView qualitySlider;
    View sliderBackground;
    private TextView suggestionText;
    /**
     * Kept from the constructor for the permission request in onCtaClicked.
     */
    private Context context;
    /**
     * Listener from the latest bind, kept so the next bind can detach it and only one stays
     * registered per card.
     */
    private ViewTreeObserver.OnGlobalLayoutListener sliderLayoutListener;

    @Override
    protected String getCardName() {
        return "FeedAirPollutionCardView";
    }

    public AirPollutionFeedCard(Context context, FeedAdapter feedAdapter, View itemView, FeedUpdateHandler feedUpdateHandler,
                                FeedNavigator feedNavigator,
                                rx.Subscriber cardClickSubscriber) {
        super(feedAdapter, itemView, feedUpdateHandler, feedNavigator, cardClickSubscriber);
        this.context = context;
        qualityIndexText = (TextView) itemView.findViewById(R2.id.air_quality_index);
        sliderBackground = itemView.findViewById(R2.id.slider_background);
        qualitySlider = (TextView) itemView.findViewById(R2.id.air_quality_slider);
        qualitySlider.setTypeface(ZalretoApplication.regularTypeface);
        suggestionText = (TextView) itemView.findViewById(R2.id.air_quality_suggestion);
    }

    @Override
    public void bind(AirPollutionFeed feedItem) {
        super.bind(feedItem);
        loadIcon(R2.IconIds.tz_feed_pollution);

        qualityIndexText.setText(feedItem.data.title);
        qualitySlider.setText(String.valueOf(feedItem.data.qualityIndex));
        qualitySlider.setBackgroundResource(getQualityColor(feedItem.data.qualityIndex));
        // Html.fromHtml turns the suggestion markup into styled text, and LinkMovementMethod makes
        // the links in it respond to taps.
        suggestionText.setText(Html.fromHtml(feedItem.data.suggestion));
        suggestionText.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener from the previous bind is removed before a new one is added, and it runs
        // again on each layout pass; the widths are read here because they are zero before layout.
        if (sliderLayoutListener != null) {
            qualitySlider.getViewTreeObserver().removeOnGlobalLayoutListener(sliderLayoutListener);
        }
        // The lambda captures this bind's feedItem, so once the old listener is removed, layout
        // passes position the badge for the newly bound index.
        sliderLayoutListener = () -> {
            int sliderWidth = sliderBackground.getWidth();
            int sliderThumbWidth = qualitySlider.getWidth();
            positionSlider(sliderWidth, sliderThumbWidth, feedItem.data.qualityIndex);
            // Padding is in pixels and is set again on every layout pass, together with the redraw
            // requests.
            qualitySlider.setPadding(15, 15, 15, 15);
            qualitySlider.invalidate();
            itemView.postInvalidate();
        };
        qualitySlider.getViewTreeObserver().addOnGlobalLayoutListener(sliderLayoutListener);
    }

    // Moves the slider thumb to the band of the quality index, keeping it inside the track
    final void positionSlider(float sliderWidth, float sliderThumbWidth, int qualityIndex) {
        int multiplyingFactor;

        // Bands: up to 50 gives 0, 51–100 gives 1, and so on, with anything above 400 giving 5;
        // negative values also fall in band 0.
        if (qualityIndex > 400) multiplyingFactor = 5;
        else if (qualityIndex > 300) multiplyingFactor = 4;
        else if (qualityIndex > 200) multiplyingFactor = 3;
        else if (qualityIndex > 100) multiplyingFactor = 2;
        else if (qualityIndex > 50) multiplyingFactor = 1;
        else multiplyingFactor = 0;

        // The track is split into six equal steps. Example: width 600, thumb 60, index 250 gives
        // factor 3, a step of 100 and computed 300; 300 + 60 fits in 600, so x = 300.
        float available = sliderWidth / 6f;
        float computed = available * multiplyingFactor;

        float x;
        // Clamp example: index 450 with width 600 and thumb 120 gives 500, but 500 + 120 > 600, so
        // x = 480 and the badge stays inside the track; factor 0 pins it to the left edge.
        if (computed + sliderThumbWidth > sliderWidth) x = sliderWidth - sliderThumbWidth;
        else if (computed <= 0) x = 0;
        else x = computed;

        qualitySlider.setX(x);
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        reportCardAction(feedItem.cardId());
        subscribeRefresh();
        // Only the storage permission is requested; the listener looks its result up by name in
        // the map, takes the snapshot in the granted case and does nothing for any other result.
        PermissionHandler.request(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .setListener(map -> {
                    switch ((Integer) map.get("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // 0 means the permission was granted
                        case 0:
                            snapshotWithoutButtons();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Sends one basic analytics click for the pollution CTA, with category and screen both "feed";
     * it changes nothing on the card.
     */
    private void subscribeRefresh() {
        ClickEvents.EventBuilder analyticsMapEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        analyticsMapEvent.setEventCategory("feed")
                .setScreen("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_pollution_primary_cta);
        ClickEvents.sendBasicClick(analyticsMapEvent);
    }

    /**
     * Maps the index to a background drawable using the same thresholds as positionSlider, e.g. 75
     * gives light green and 401 gives red.
     */
    private int getQualityColor(int qualityIndex) {
        if (qualityIndex > 400) return R2.IconIds.tz_air_quality_red;
        if (qualityIndex > 300) return R2.IconIds.tz_air_quality_light_red;
        if (qualityIndex > 200) return R2.IconIds.tz_air_quality_orange;
        if (qualityIndex > 100) return R2.IconIds.tz_air_quality_yellow;
        if (qualityIndex > 50) return R2.IconIds.tz_air_quality_light_green;
        return R2.IconIds.tz_air_quality_green;
    }
}
