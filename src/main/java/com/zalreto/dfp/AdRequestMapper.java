/*
 * flatMap function that turns each AdRequestData into a new Observable backed by AdRequestAction,
 * carrying the ad space id and source type fixed at creation.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.AdRequestData;

import rx.Observable;
import rx.functions.Func1;

final class AdRequestMapper implements Func1{

    private final String adSpaceId;
    private final String sourceType;

    private AdRequestMapper(String adSpaceId, String sourceType) {
        this.adSpaceId = adSpaceId;
        this.sourceType = sourceType;
    }

    public static Func1 create(String adSpaceId, String sourceType) {
        return new AdRequestMapper(adSpaceId, sourceType);
    }

    @Override
    public Object call(Object object) {
        // Because the types are raw, an input that is not an AdRequestData throws
        // ClassCastException.
        return Observable.create(AdRequestAction.create((AdRequestData) object, adSpaceId, sourceType));
    }
}
