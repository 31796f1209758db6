/*
 * Sends outstation v2 analytics through the given ClickHandler and reports banner events through
 * DfpAdHelper. Analytics events are copied into a ClickEventBuilder, with blank fields skipped. A
 * null handler silences analytics calls but not banner tracking, which goes through DfpAdHelper
 * directly.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.analytics.ClickHandler.ClickEventBuilder;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;

import java.util.List;

public class OutstationV2TrackingHelper {

    private ClickHandler analytics;

    public OutstationV2TrackingHelper(ClickHandler analytics) {
        this.analytics = analytics;
    }

    /**
     * A null event yields an empty builder without even the category, and that empty builder is
     * still sent.
     */
    private ClickEventBuilder buildBookingEvent(AnalyticsEvent analyticsEvent) {
        ClickEventBuilder builder = new ClickEventBuilder();
        if (analyticsEvent != null) {
            builder.setEventCategory("outstation_v2");
            if (!StringUtils.isBlank(analyticsEvent.eventDesc)) {
                builder.setEventDesc(analyticsEvent.eventDesc);
            }
            if (!StringUtils.isBlank(analyticsEvent.screen)) {
                builder.setScreen(analyticsEvent.screen);
            }
            if (!StringUtils.isBlank(analyticsEvent.content)) {
                builder.setContent(analyticsEvent.content);
            }
            if (!StringUtils.isBlank(analyticsEvent.desc1)) {
                builder.setDesc1(analyticsEvent.desc1);
            }
            if (!StringUtils.isBlank(analyticsEvent.desc2)) {
                builder.setDesc2(analyticsEvent.desc2);
            }
            if (!StringUtils.isBlank(analyticsEvent.desc3)) {
                builder.setDesc3(analyticsEvent.desc3);
            }
            if (!StringUtils.isBlank(analyticsEvent.testEvent)) {
                builder.setTestEvent(analyticsEvent.testEvent);
            }
            if (!StringUtils.isBlank(analyticsEvent.experimentNo)) {
                builder.setExperimentNo(analyticsEvent.experimentNo);
            }
        }
        return builder;
    }

    public void trackBooking(AnalyticsEvent analyticsEvent) {
        if (analytics != null) {
            // Uses onBasicClick, while the builder overload of sendEvent uses onAdvancedClick.
            analytics.onBasicClick(buildBookingEvent(analyticsEvent));
        }
    }

    /**
     * Screens hand their analytics events here; they go out as booking events.
     */
    public void sendEvent(AnalyticsEvent analyticsEvent) {
        trackBooking(analyticsEvent);
    }

    public void sendEvent(ClickEventBuilder clickEventBuilder) {
        // Any category the caller set is replaced, even when no handler exists to send the event.
        clickEventBuilder.setEventCategory("outstation_v2");
        if (analytics != null) {
            analytics.onAdvancedClick(clickEventBuilder);
        }
    }

    // DFP code
    public void trackBannerImpressions(List<AdExploreOffer> banners) {
        for (AdExploreOffer element : banners) {
            // Only a null id falls back to the default unit; a blank but non-null id is passed
            // through, unlike the isBlank check in showBanner.
            String adUnitId = StringUtils.isNull(element.adUnitId) ? "outstation_v2_landing_banner" : element.adUnitId;
            // indexOf returns the first equal element, so banners that are equal to one another
            // report the same position.
            int position = banners.indexOf(element);
            // The final argument is true when the offer has no dfpAdData.
            DfpAdHelper.trackDfpAdAdded(position, adUnitId, element.orderId, element.lineItemId, element.creativeId, (element.dfpAdData == null));
        }
    }

    public void loadBanner(String adUnitId, int index, boolean isManual) {
        DfpAdHelper.trackAdServerResponse(adUnitId, index, isManual);
    }

    public void loadBannerWithLineItem(String adUnit, int position, int count, long loadTime) {
        DfpAdHelper.trackConsolidatedResponse(adUnit, position, count, loadTime);
    }

    public void showManualBanner(String adUnit, int position) {
        DfpAdHelper.trackDfpDataCached(adUnit, "manual", position);
    }

    /**
     * Although named showBanner, this records a click on the wrapped banner at its stored
     * position.
     */
    public void showBanner(OutstationV2DfpBannerWrapper dfpBanner) {
        int position = dfpBanner.position;
        AdExploreOffer adExploreOffer = dfpBanner.banner;
        // track click
        DfpAdHelper.trackClick(adExploreOffer.dfpAdData);
        String adUnitId = StringUtils.isBlank(adExploreOffer.adUnitId) ? "outstation_v2_landing_banner" : adExploreOffer.adUnitId;
        DfpAdHelper.trackDfpAdClicked(position, adUnitId, adExploreOffer.orderId, adExploreOffer.lineItemId, adExploreOffer.creativeId, (adExploreOffer.dfpAdData == null));
    }
}
