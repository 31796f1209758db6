/*
 * Success callback for AdRequestAction. When the SDK delivers a native custom template ad, it
 * emits that ad unwrapped to the captured subscriber and completes the stream. It then reports the
 * latency and the ad's order, line item and creative ids through
 * DfpAdHelper.trackDfpResponseSuccess. Failures never reach this class, because AdRequestAction's
 * own AdListener handles them.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.utilities.Logger;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import rx.Subscriber;

final class FallbackTemplateAdListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener {

    /**
     * Raw Subscriber, so onNext accepts the ad without a type check.
     */
    private final Subscriber callback;
    private final String adSpaceId;
    private final AdRequestData.AdUnit adData;
    /**
     * Epoch milliseconds captured by AdRequestAction just before the load, used as the baseline
     * for latency.
     */
    private final long requestTime;
    private final String sourceType;

    private FallbackTemplateAdListener(Subscriber callback,
                                       String adSpaceId,
                                       AdRequestData.AdUnit adData,
                                       long requestTime,
                                       String sourceType) {

        this.callback = callback;
        this.adSpaceId = adSpaceId;
        this.adData = adData;
        this.requestTime = requestTime;
        this.sourceType = sourceType;
    }

    public static NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener create(Subscriber subscriber,
                                                                                 String adSpaceId,
                                                                                 AdRequestData.AdUnit adUnit,
                                                                                 long requestTime,
                                                                                 String sourceType) {

        return new FallbackTemplateAdListener(subscriber, adSpaceId, adUnit, requestTime, sourceType);
    }

    @Override
    public void onCustomTemplateAdLoaded(final NativeCustomTemplateAd nativeCustomTemplateAd) {

        Logger.log(DfpAdHelper.TAG, "Ad response banner_image " + AdExploreMapper.getImageUrl(nativeCustomTemplateAd));
        // Taken before the subscriber is notified so the latency leaves out downstream work; for
        // example, a request at 2000 and a load at 2450 report 450.
        final long responseTime = System.currentTimeMillis();
        callback.onNext(nativeCustomTemplateAd);
        callback.onCompleted();

        // Tracking runs after completion, so the event is recorded even if the subscriber
        // unsubscribes on completion.
        DfpAdHelper.trackDfpResponseSuccess(adSpaceId, adData.adUnitId, (responseTime - requestTime), nativeCustomTemplateAd, sourceType);
    }
}
