/*
 * Maps each ad unit emitted by fetchAds to DfpAdHelper.requestNativeAd, passing the request's
 * project id and, as the ad space id, the category given to fetchAds.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.AdRequestData;

final class AdRequestMapper2 implements rx.functions.Func1 {
    private final AdRequestData data;
    private final String adSpaceId;

    private AdRequestMapper2(AdRequestData data, String adSpaceId) {
        this.data = data;
        this.adSpaceId = adSpaceId;
    }

    public static rx.functions.Func1 create(AdRequestData data, String adSpaceId) {
        return new AdRequestMapper2(data, adSpaceId);
    }

    @Override
    public Object call(Object o) {
        // dfpProjectId is unboxed here, so it must be non-null when a unit arrives.
        return DfpAdHelper.requestNativeAd((AdRequestData.AdUnit) o, this.data.dfpProjectId.longValue(), adSpaceId);
    }
}
