/*
 * Observable source that takes the ad server's AdRequestData for one ad space. It either emits
 * null when DFP is off, or loads a native custom template ad for the first ad unit and emits the
 * raw NativeCustomTemplateAd. The network code comes from data.dfpProjectId, and
 * FallbackTemplateAdListener delivers a success. Every path ends with onCompleted, never with
 * onError.
 */
package com.zalreto.dfp;

import com.zalreto.ZalretoApplication;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.utilities.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import rx.Observable;
import rx.Subscriber;

final class AdRequestAction implements Observable.OnSubscribe {

    private final AdRequestData data;
    private final String adSpaceId;
    private final String sourceType;

    private AdRequestAction(AdRequestData data, String adSpaceId, String sourceType) {
        this.data = data;
        this.adSpaceId = adSpaceId;
        this.sourceType = sourceType;
    }

    public static Observable.OnSubscribe create(AdRequestData data,
                                                String adSpaceId,
                                                String sourceType) {

        return new AdRequestAction(data, adSpaceId, sourceType);
    }

    @Override
    public void call(Object object) {

        final Subscriber<? super NativeCustomTemplateAd> subscriber = (Subscriber<? super NativeCustomTemplateAd>) object;

        // Records the ad server response with dfpEnabled 0 here and 1 in the else branch; isError
        // is false in both cases.
        if (!DfpAdHelper.isDfpEnabled(data)) {
            DfpAdHelper.trackAdServerResponse(adSpaceId, 0, false);
            Logger.log(DfpAdHelper.TAG, "DFP is disabled");
            subscriber.onNext(null);
            subscriber.onCompleted();
        } else {
            DfpAdHelper.trackAdServerResponse(adSpaceId, 1, false);
            // Only the first ad unit is loaded; isDfpEnabled has already checked that this entry
            // exists.
            final AdRequestData.AdUnit adData = data.getAdData().get(0);
            DfpAdHelper.trackDfpRequestSent(adSpaceId, adData.adUnitId, sourceType);
            final long requestTime = System.currentTimeMillis();

            new AdLoader.Builder(ZalretoApplication.getInstanceContext(), DfpAdHelper.buildAdUnitId(data.dfpProjectId, adData))
                    .forCustomTemplateAd(DfpAdHelper.getTemplateId(adData), FallbackTemplateAdListener.create(subscriber, adSpaceId, adData, requestTime, sourceType), DfpAdHelper.getClickListener())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // The time is taken before the subscriber is notified, so the reported
                            // latency leaves out downstream work.
                            final long responseTime = System.currentTimeMillis();
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                            DfpAdHelper.trackDfpResponseFailure(adSpaceId, adData.adUnitId, (responseTime - requestTime), i, sourceType);
                        }
                    })
                    .build()
                    .loadAd(DfpAdHelper.buildPublisherRequest(adData));
        }
    }
}
