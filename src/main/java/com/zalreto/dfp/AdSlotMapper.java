/*
 * Per-unit mapper for fetchAdsFromItems that makes the same requestNativeAd call as
 * AdRequestMapper2, with the request's project id and the category as the ad space id.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.AdRequestData;

final class AdSlotMapper implements rx.functions.Func1 {
    private final AdRequestData data;
    private final String adSpaceId;

    private AdSlotMapper(AdRequestData data, String adSpaceId) {
        this.data = data;
        this.adSpaceId = adSpaceId;
    }

    public static rx.functions.Func1 create(AdRequestData data, String adSpaceId) {
        return new AdSlotMapper(data, adSpaceId);
    }

    @Override
    public Object call(Object o) {
        // Each emitted item must be an AdRequestData.AdUnit, or the cast throws.
        return DfpAdHelper.requestNativeAd((AdRequestData.AdUnit) o, this.data.dfpProjectId.longValue(), adSpaceId);
    }
}
