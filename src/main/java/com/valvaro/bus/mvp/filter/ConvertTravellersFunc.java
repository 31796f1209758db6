/*
 * Raw Func1 used as the map step in fetchCentralTravellers: it casts each emitted item to
 * BusTravellerDetailsResponseModel and returns the presenter's converted profile list.
 */
package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel;

import rx.functions.Func1;

final class ConvertTravellersFunc implements Func1 {

    private final BusTravellerDetailsPresenter presenter;

    private ConvertTravellersFunc(BusTravellerDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 of(BusTravellerDetailsPresenter presenter) {
        return new ConvertTravellersFunc(presenter);
    }

    @Override
    public Object call(Object o) {
        // An item of another type throws ClassCastException, which RxJava's map turns into an
        // onError for the chain.
        return presenter.toCentralProfiles((BusTravellerDetailsResponseModel) o);
    }

}
