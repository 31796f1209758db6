/*
 * Adapts an RxJava single-argument callback to the search box presenter: each emitted value is
 * cast to OutstationV2CityModel and passed, with the captured presenter, to its static
 * onCityResolved handler.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;

import rx.functions.Action1;

final class AdCityAction implements Action1 {
    private final OutstationV2SearchBoxPresenter adPresenter;

    private AdCityAction(OutstationV2SearchBoxPresenter outstationV2SearchBoxPresenter) {
        this.adPresenter = outstationV2SearchBoxPresenter;
    }

    public static Action1 create(OutstationV2SearchBoxPresenter outstationV2SearchBoxPresenter) {
        return new AdCityAction(outstationV2SearchBoxPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a city model.
        OutstationV2SearchBoxPresenter.onCityResolved(this.adPresenter, (OutstationV2CityModel) obj);
    }
}
