package com.zalreto.landing.explore;

import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;

import i.d.o;

/**
 * Maps each ad unit to a native-ad request using the project id of the request data it was built
 * with.
 */
final class DfpBannerFunc implements o {
    private final AdRequestData requestData;

    private DfpBannerFunc(AdRequestData requestData) {
        this.requestData = requestData;
    }

    public static o of(AdRequestData requestData) {
        return new DfpBannerFunc(requestData);
    }

    @Override
    public Object call(Object o) {
        return DfpAdHelper.requestNativeAd((AdRequestData.AdUnit) o, requestData.dfpProjectId, "1");
    }
}
