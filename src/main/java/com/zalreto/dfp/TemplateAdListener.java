/*
 * Success callback for AdLoadAction. It wraps the loaded native custom template ad in a new
 * NativeTemplateAdHolder, emits it to the captured subscriber and completes the stream. It then
 * reports success and latency through DfpAdHelper.trackDfpResponseSuccess. Load failures are
 * handled by AdLoadAction's AdListener instead.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.utilities.Logger;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import rx.Subscriber;

final class TemplateAdListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener {

    private final AdRequestData.AdUnit adData;
    private final Subscriber callback;
    private final String adSpaceId;
    /**
     * Start time in epoch milliseconds, set by AdLoadAction before the load begins.
     */
    private final long requestTime;
    private final String sourceType;

    private TemplateAdListener(AdRequestData.AdUnit adUnit,
                               Subscriber callback,
                               String adSpaceId,
                               long requestTime,
                               String sourceType) {

        this.adData = adUnit;
        this.callback = callback;
        this.adSpaceId = adSpaceId;
        this.requestTime = requestTime;
        this.sourceType = sourceType;
    }

    public static NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener create(AdRequestData.AdUnit data,
                                                                                 Subscriber callback,
                                                                                 String adSpaceId,
                                                                                 long requestTime,
                                                                                 String sourceType) {

        return new TemplateAdListener(data, callback, adSpaceId, requestTime, sourceType);
    }

    @Override
    public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd) {

        Logger.log(DfpAdHelper.TAG, "Ad response banner_image " + AdExploreMapper.getImageUrl(nativeCustomTemplateAd));
        final NativeTemplateAdHolder holder = new NativeTemplateAdHolder();
        holder.nativeAd = nativeCustomTemplateAd;
        // The holder's templateId is filled with the ad unit id, not with adData.templateId, so
        // readers of the holder get the unit id.
        holder.templateId = adData.adUnitId;
        callback.onNext(holder);
        callback.onCompleted();
        // Measured after onNext and onCompleted, so the latency includes any synchronous work the
        // subscriber does; for example, a request at 1000, a load at 1300 and 50 ms of subscriber
        // work report 350.
        final long responseTime = System.currentTimeMillis();
        DfpAdHelper.trackDfpResponseSuccess(adSpaceId, adData.adUnitId, (responseTime - requestTime), nativeCustomTemplateAd, sourceType);
    }
}
