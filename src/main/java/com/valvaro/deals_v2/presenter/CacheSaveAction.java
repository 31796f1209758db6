/*
 * A doOnNext side effect for a stale-cache refetch. It casts each emitted item to DealGenericList
 * and hands it to presenter.saveToCache under the key fixed at creation, leaving the stream itself
 * unchanged.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class CacheSaveAction implements Action1 {

    private final DealMainLandingPresenter presenter;
    private final String key;

    private CacheSaveAction(DealMainLandingPresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    public static Action1 create(DealMainLandingPresenter presenter, String key) {
        return new CacheSaveAction(presenter, key);
    }


    @Override
    public void call(Object o) {
        presenter.saveToCache((DealGenericList) o, key);
    }
}
