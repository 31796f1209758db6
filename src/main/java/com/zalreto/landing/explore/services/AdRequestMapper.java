/*
 * Rx mapping step of the background banner fetch: each emitted ad unit becomes a native ad request
 * that uses the request data's project id and fixed source arguments, and concatMap consumes the
 * result.
 */
package com.zalreto.landing.explore.services;

import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;

import rx.functions.Func1;

final class AdRequestMapper implements Func1 {

    private final AdRequestData data;

    private AdRequestMapper(AdRequestData data) {
        this.data = data;
    }

    public static Func1 create(AdRequestData data) {
        return new AdRequestMapper(data);
    }

    @Override
    public Object call(Object o) {
        AdRequestData.AdUnit adUnit = (AdRequestData.AdUnit) o;

        // dfpProjectId is unboxed here, so the request data must carry a project id, or the call
        // throws and cacheBanners gives up.
        return DfpAdHelper.requestNativeAdWithSource(adUnit, data.dfpProjectId.longValue(), "1", "scheduler");
    }
}
