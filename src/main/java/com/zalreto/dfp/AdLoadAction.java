/*
 * Observable source that loads one native custom template ad for a known ad unit and emits it
 * wrapped in a NativeTemplateAdHolder, or emits null, then completes. On subscription it records a
 * request event and builds an AdLoader for "/networkCode/adUnitId" with the unit's template id.
 * TemplateAdListener delivers a success, and the AdListener below delivers a failure. Both
 * outcomes end with onCompleted rather than onError, so subscribers must treat null as "no ad".
 */
package com.zalreto.dfp;

import com.zalreto.ZalretoApplication;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

import rx.Observable;
import rx.Subscriber;

final class AdLoadAction implements Observable.OnSubscribe {

    private final AdRequestData.AdUnit adData;
    private final String adSpaceId;
    private final String sourceType;
    private final long networkCode;

    private AdLoadAction(AdRequestData.AdUnit adData,
                         String adSpaceId,
                         String sourceType,
                         long networkCode) {

        this.adData = adData;
        this.adSpaceId = adSpaceId;
        this.sourceType = sourceType;
        this.networkCode = networkCode;
    }

    public static Observable.OnSubscribe create(AdRequestData.AdUnit data, String adSpaceId, String sourceType, long networkCode) {
        return new AdLoadAction(data, adSpaceId, sourceType, networkCode);
    }

    @Override
    public void call(Object object) {

        final Subscriber<? super NativeTemplateAdHolder> subscriber = (Subscriber<? super NativeTemplateAdHolder>) object;
        // With no ad unit the stream still emits null and completes, and no request tracking or
        // load happens.
        if (StringUtils.isNull(adData)) {
            Logger.log(DfpAdHelper.TAG, "DFP is disabled");
            subscriber.onNext(null);
            subscriber.onCompleted();
        } else {
            DfpAdHelper.trackDfpRequestSent(adSpaceId, adData.adUnitId, sourceType);
            // Start time for the latency that TemplateAdListener reports on success and that the
            // failure handler below reports on failure.
            final long requestTime = System.currentTimeMillis();

            // Asks the SDK to return image assets as URLs instead of downloading the images.
            final NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).build();

            new AdLoader.Builder(ZalretoApplication.getInstanceContext(), DfpAdHelper.buildAdUnitId(networkCode, adData))
                    .forCustomTemplateAd(DfpAdHelper.getTemplateId(adData), TemplateAdListener.create(adData, subscriber, adSpaceId, requestTime, sourceType), DfpAdHelper.getClickListener())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                            final long responseTime = System.currentTimeMillis();
                            // Latency is the difference in milliseconds; for example, a request at
                            // 1000 and a failure at 1350 report 350. The time is taken after
                            // onNext and onCompleted, so it includes any synchronous work the
                            // subscriber does.
                            DfpAdHelper.trackDfpResponseFailure(adSpaceId, adData.adUnitId, (responseTime - requestTime), i, sourceType);
                        }
                    })
                    .withNativeAdOptions(nativeAdOptions)
                    .build()
                    .loadAd(DfpAdHelper.buildPublisherRequest(adData));
        }
    }
}
