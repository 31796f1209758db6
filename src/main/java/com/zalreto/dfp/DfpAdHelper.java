/*
 * Static entry points for loading native custom template ads and for reporting their lifecycle as
 * analytics events. loadTemplateAdWithSource fetches the ad server's AdRequestData and flatMaps it
 * through AdRequestMapper into AdRequestAction, emitting a NativeCustomTemplateAd or null.
 * requestNativeAdWithSource skips the server fetch and loads a known ad unit through AdLoadAction,
 * emitting a NativeTemplateAdHolder or null. Both actions share the package-private builders for
 * the ad unit path, template id, targeted request and click listener. Most track methods log
 * locally and send a ClickEventBuilder through the app's click handler only when an AppUtils gate
 * passes.
 */
package com.zalreto.dfp;

import com.zalreto.ZalretoApplication;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvent.ClickEventBuilder;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.Map;

import rx.Observable;

public class DfpAdHelper {

    /**
     * Simple class name, used as the shared log tag by the action and listener classes in this
     * package.
     */
    protected static final String TAG = DfpAdHelper.class.getSimpleName();

    public static Observable<AdRequestData> getAdRequestData(String adSpaceId) {
        // Delegates to the injected ad request service; this method adds no caching or error
        // handling of its own.
        return ZalretoApplication.getInstance().component().adRequestService().fetchAd(adSpaceId);
    }

    public static Observable<NativeTemplateAdHolder> requestNativeAd(AdRequestData.AdUnit data, long networkCode,
                                                                     String adSpaceId) {
        // Same as requestNativeAdWithSource with the source type "manual".
        return requestNativeAdWithSource(data, networkCode, adSpaceId, "manual");
    }

    public static Observable<NativeTemplateAdHolder> requestNativeAdWithSource(final AdRequestData.AdUnit data,
                                                                               final long networkCode,
                                                                               final String adSpaceId,
                                                                               final String sourceType) {
        // Lazy: nothing loads until subscription, and each subscription starts a separate ad load.
        return Observable.create(AdLoadAction.create(data, adSpaceId, sourceType, networkCode));
    }

    public static Observable<NativeCustomTemplateAd> loadTemplateAd(final String adSpaceId) {
        return loadTemplateAdWithSource(adSpaceId, "manual");
    }

    public static Observable<NativeCustomTemplateAd> loadTemplateAdWithSource(final String adSpaceId, final String sourceType) {
        // The request event is recorded when this method runs, not when the returned Observable is
        // subscribed to.
        DfpAdHelper.trackAdServerRequest(adSpaceId);
        // Each AdRequestData item from the fetch becomes its own ad load; no operator here handles
        // errors, so a fetch error reaches the subscriber unchanged.
        return DfpAdHelper.getAdRequestData(adSpaceId).flatMap(AdRequestMapper.create(adSpaceId, sourceType));
    }

    static NativeCustomTemplateAd.OnCustomClickListener getClickListener() {
        // Returns the single shared listener instance.
        return AdClickListener.getInstance();
    }

    static String buildAdUnitId(final long networkCode, final AdRequestData.AdUnit adData) {
        // Builds the ad unit path from the network code and the unit id; for example, network code
        // 1234 and unit "home" give "/1234/home", and a null unit id becomes the text "null".
        final String adUnit = "/" + networkCode + "/" + adData.adUnitId;
        Logger.log(TAG, "AdUnitId: " + adUnit);
        return adUnit;
    }

    public static boolean isDfpEnabled(final AdRequestData adRequestData) {
        // True only when the server flag is set and the ad unit list has a first entry. The checks
        // short-circuit, so get(0) runs only after the list check passes, and later entries are
        // never examined. A null argument throws NullPointerException.
        return adRequestData.isDfpEnabled() && !StringUtils.isEmptyList(adRequestData.getAdData()) && !StringUtils.isNull(adRequestData.getAdData().get(0));
    }

    static PublisherAdRequest buildPublisherRequest(final AdRequestData.AdUnit adData) {
        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Each key/value pair becomes one custom targeting entry; when StringUtils.isEmptyMap
        // reports the map as empty, the request is built without targeting.
        if (!StringUtils.isEmptyMap(adData.keyValues)) {
            for (final Map.Entry<String, String> entry : adData.keyValues.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    static String getTemplateId(final AdRequestData.AdUnit adData) {
        Logger.log(TAG, "Native Template Id : " + adData.templateId);
        // forCustomTemplateAd takes the template id as a String, so the field is converted with
        // String.valueOf.
        return String.valueOf(adData.templateId);
    }


    public static void trackImpression(NativeCustomTemplateAd ad) {
        // A null ad is ignored, so callers may pass the null that a failed load emits.
        if (ad != null) {
            Logger.log(TAG, "trackImpression done");
            ad.recordImpression();
        }
    }

    public static void trackClick(NativeCustomTemplateAd ad) {
        if (ad != null) {
            Logger.log(TAG, "trackClick done");
            // The creative_id text asset is passed as the argument to performClick, or an empty
            // string when the ad has none.
            CharSequence text = ad.getText("creative_id");
            if (text == null) {
                text = "";
            }
            ad.performClick(text.toString());
        }
    }

    public static String getOrderId(NativeCustomTemplateAd ad) {
        // Returns the order_id text asset as AdExploreMapper.getTextOrNull reads it.
        return AdExploreMapper.getTextOrNull("order_id", ad);
    }

    public static void trackAdServerRequest(String adSpaceId) {
        // Source type defaults to "manual".
        trackAdServerRequestWithSource(adSpaceId, "manual");
    }


    public static void trackAdServerRequestWithSource(String adSpaceId, String sourceType) {
        Logger.log(TAG, "Ad server request sent: adSpaceId= " + adSpaceId + " sourceType= " + sourceType);
        // The event is sent only when AppUtils.isMobileEndsWith4AndDigit4 is true; the log line
        // above is written either way.
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            clickEventBuilder.setDesc2(sourceType);
            clickEventBuilder.setEventDesc("adserver_request_sent");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    public static void trackAdServerResponse(String adSpaceId, int dfpEnabled, boolean isError) {
        // Source type defaults to "manual".
        trackAdServerResponseWithSource(adSpaceId, dfpEnabled, isError, "manual");
    }

    public static void trackAdServerResponseWithSource(String adSpaceId, int dfpEnabled, boolean isError, String sourceType) {
        Logger.log(TAG, "Ad server response received: adSpaceId= " + adSpaceId + " dfpEnabled= " + dfpEnabled + " isError= " + isError + " sourceType= " + sourceType);
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            // dfpEnabled and isError are sent as text; for example, 1 and false become "1" and
            // "false".
            clickEventBuilder.setDesc2(String.valueOf(dfpEnabled));
            clickEventBuilder.setDesc3(String.valueOf(isError));
            clickEventBuilder.setDesc4(sourceType);
            clickEventBuilder.setEventDesc("adserver_response_received");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    public static void trackDfpRequestSent(String adSpaceId, String adUnitId, String sourceType) {
        // The log line leaves out adUnitId, but the event carries it in desc2.
        Logger.log(TAG, "Dfp request sent: adSpaceId= " + adSpaceId + " sourceType= " + sourceType);
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            clickEventBuilder.setDesc2(adUnitId);
            clickEventBuilder.setDesc3(sourceType);
            clickEventBuilder.setEventDesc("dfp_request_sent");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    public static void trackDfpResponseSuccess(String adSpaceId,
                                               String adUnitId,
                                               Long responseTime,
                                               NativeCustomTemplateAd templateAd,
                                               String sourceType) {

        // String.valueOf on the boxed Long gives its decimal text, or "null" if a null Long is
        // passed.
        final String responseTimeStr = String.valueOf(responseTime);
        Logger.log(TAG, "Dfp Response Received Success: adUnitId= " + adUnitId + " responseTime= " + responseTimeStr + " sourceType= " + sourceType);
        // This gate is isMobileEndsWith4Check, and trackDfpResponseReceived checks
        // isMobileEndsWith4AndDigit4 again, so the event is sent only when both are true. The
        // three asset lookups happen only under this first gate.
        if (AppUtils.isMobileEndsWith4Check()) {
            String orderId = AdExploreMapper.getTextOrNull("order_id", templateAd);
            String lineItemId = AdExploreMapper.getTextOrNull("line_item_id", templateAd);
            String creativeId = AdExploreMapper.getTextOrNull("creative_id", templateAd);
            // On success the error code is reported as an empty string.
            trackDfpResponseReceived(adSpaceId, adUnitId, orderId, lineItemId, creativeId, responseTimeStr, "", sourceType);
        }
    }


    public static void trackDfpResponseFailure(final String adSpaceId,
                                               final String adUnitId,
                                               final Long responseTime,
                                               final int errorCode,
                                               String sourceType) {

        Logger.log(TAG, "Dfp Response Received Failed: errorCode= " + errorCode + " adUnitId = " + adUnitId + " sourceType= " + sourceType);
        if (AppUtils.isMobileEndsWith4Check()) {
            // On failure the order, line item and creative ids are empty and the error code is
            // sent as decimal text; the same two gates apply as on the success path.
            trackDfpResponseReceived(adSpaceId, adUnitId, "", "", "", String.valueOf(responseTime), String.valueOf(errorCode), sourceType);
        }
    }

    public static void trackDfpResponseReceived(String adSpaceId,
                                                String adUnitId,
                                                String orderId,
                                                String lineItemId,
                                                String creativeId,
                                                String responseTime,
                                                String errorCode,
                                                String sourceType) {

        // Fields map by position: desc1 ad space, desc2 ad unit, desc3 order, desc4 line item,
        // desc5 creative, desc6 response time, desc7 error code, desc8 source type.
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            clickEventBuilder.setDesc2(adUnitId);
            clickEventBuilder.setDesc3(orderId);
            clickEventBuilder.setDesc4(lineItemId);
            clickEventBuilder.setDesc5(creativeId);
            clickEventBuilder.setDesc6(responseTime);
            clickEventBuilder.setDesc7(errorCode);
            clickEventBuilder.setDesc8(sourceType);
            clickEventBuilder.setEventDesc("dfp_response_received");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }

    }

    public static void trackDfpAdAdded(int pos, String adUnitId, String adSpaceId, String sourceType, String templateId, boolean isFromCache) {
        Logger.log(TAG, "Dfp Ad Added: is from Cache = " + isFromCache + " adUnitId= " + adUnitId);
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adUnitId);
            clickEventBuilder.setDesc2(templateId);
            clickEventBuilder.setDesc3(sourceType);
            clickEventBuilder.setDesc4(adSpaceId);
            // desc5 shows whether the ad came from the cache or from a fresh DFP load, and pos is
            // sent as decimal text.
            clickEventBuilder.setDesc5((isFromCache) ? "cache" : "dfp");
            clickEventBuilder.setDesc6(String.valueOf(pos));
            clickEventBuilder.setEventDesc("dfp_ad_added");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);

        }
    }

    public static void trackDfpAdShown(int pos, String adUnitId, String adSpaceId, String sourceType, String templateId, boolean isFromCache) {
        Logger.log(TAG, "Dfp Ad Shown: pos=" + pos + " adUnitId=" + adUnitId + " isFromCache=" + isFromCache);
        // Same fields and gate as trackDfpAdAdded; only the event name differs.
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adUnitId);
            clickEventBuilder.setDesc2(templateId);
            clickEventBuilder.setDesc3(sourceType);
            clickEventBuilder.setDesc4(adSpaceId);
            clickEventBuilder.setDesc5((isFromCache) ? "cache" : "dfp");
            clickEventBuilder.setDesc6(String.valueOf(pos));
            clickEventBuilder.setEventDesc("dfp_ad_shown");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    public static void trackDfpAdClicked(int pos, String adUnitId, String adSpaceId, String sourceType, String templateId, boolean isFromCache) {
        Logger.log(TAG, "Dfp Ad clicked: pos=" + pos + " adUnitId= " + adUnitId + " isFromCache = " + isFromCache);
        // Unlike the other trackers, this one has no AppUtils gate, so every call sends an event.
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.setDesc1(adUnitId);
        clickEventBuilder.setDesc2(templateId);
        clickEventBuilder.setDesc3(sourceType);
        clickEventBuilder.setDesc4(adSpaceId);
        clickEventBuilder.setDesc5((isFromCache) ? "cache" : "dfp");
        clickEventBuilder.setDesc6(String.valueOf(pos));
        clickEventBuilder.setEventDesc("dfp_ad_clicked");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
    }

    public static void trackConsolidatedResponse(String adSpaceId, int requestsSent, int successResponses, long responseTime) {
        // Source type defaults to "manual".
        trackConsolidatedResponseWithSource(adSpaceId, requestsSent, successResponses, responseTime, "manual");
    }

    public static void trackConsolidatedResponseWithSource(String adSpaceId, int requestsSent, int successResponses, long responseTime, String sourceType) {
        Logger.log(TAG, "Multiple Dfp consolidated response: adSpaceId = " + adSpaceId + " requestsSent= " + requestsSent + " successResponses= " + successResponses + " responseTime= " + responseTime + " sourceType= " + sourceType);
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            // Counts and the latency in milliseconds are sent as decimal text; for example, 3
            // requests with 2 successes in 800 ms give "3", "2" and "800".
            clickEventBuilder.setDesc2(String.valueOf(requestsSent));
            clickEventBuilder.setDesc3(String.valueOf(successResponses));
            clickEventBuilder.setDesc4(String.valueOf(responseTime));
            clickEventBuilder.setDesc5(sourceType);
            clickEventBuilder.setEventDesc("dfp_consolidated_response");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    public static void trackDfpDataCached(final String adSpaceId,
                                          final String sourceType,
                                          final int quantity) {

        // Wall-clock time in epoch milliseconds at the moment of the call, sent as desc4.
        long timeStamp = System.currentTimeMillis();
        Logger.log(TAG, "trackDfpDataCached adSpaceId= " + adSpaceId + " sourceType= " + sourceType + " quantity= " + quantity);
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
            clickEventBuilder.setDesc1(adSpaceId);
            clickEventBuilder.setDesc2(sourceType);
            clickEventBuilder.setDesc3(String.valueOf(quantity));
            clickEventBuilder.setDesc4(String.valueOf(timeStamp));
            clickEventBuilder.setEventDesc("dfp_cached");
            ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(clickEventBuilder);
        }

    }
}
