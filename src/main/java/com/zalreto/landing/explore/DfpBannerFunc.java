/*
 * Maps each ad unit in a stream to a native ad request for that unit, using the project id from
 * the request data it was built with; the presenter uses it as its concatMap step.
 */
package com.zalreto.landing.explore;

import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;

import rx.functions.Func1;

final class DfpBannerFunc implements Func1 {
    private final AdRequestData requestData;

    private DfpBannerFunc(AdRequestData requestData) {
        this.requestData = requestData;
    }

    public static Func1 of(AdRequestData requestData) {
        return new DfpBannerFunc(requestData);
    }

    @Override
    public Object call(Object o) {
        return DfpAdHelper.requestNativeAd((AdRequestData.AdUnit) o, requestData.dfpProjectId, "1");
    }
}
