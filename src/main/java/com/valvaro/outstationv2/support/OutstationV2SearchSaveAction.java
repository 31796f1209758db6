/*
 * Defers saving one search together with its listing result until subscription, by handing both to
 * a new interactor.
 */
package com.valvaro.outstationv2.support;

import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import rx.Observable;
import rx.Subscriber;

final class OutstationV2SearchSaveAction implements Observable.OnSubscribe {

    /**
     * Held for the lifetime of the Observable, so each subscription writes again and stamps the
     * price onto this same model again.
     */
    private final OutstationV2UserSearchModel searchModel;
    private final OutstationV2ListingResponseModel listingResponse;

    private OutstationV2SearchSaveAction(OutstationV2UserSearchModel searchModel, OutstationV2ListingResponseModel listingResponse) {
        this.searchModel = searchModel;
        this.listingResponse = listingResponse;
    }

    public static Observable.OnSubscribe create(OutstationV2UserSearchModel searchModel, OutstationV2ListingResponseModel listingResponse) {
        return new OutstationV2SearchSaveAction(searchModel, listingResponse);
    }

    @Override
    public void call(Object o) {
        Subscriber<? super java.lang.Boolean> subscriber = (Subscriber<? super java.lang.Boolean>) o;
        // The interactor emits true and completes on the subscribing thread.
        new OutstationV2SearchInteractor().saveSearchToDb(subscriber, searchModel, listingResponse);
    }
}
