/*
 * Error counterpart to AdCityAction: the subscriber's error value is cast to Throwable and
 * forwarded, together with the captured search box presenter, to the static onCityError handler.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class AdErrorAction implements Action1 {
    private final OutstationV2SearchBoxPresenter adPresenter;

    private AdErrorAction(OutstationV2SearchBoxPresenter outstationV2SearchBoxPresenter) {
        this.adPresenter = outstationV2SearchBoxPresenter;
    }

    public static Action1 create(OutstationV2SearchBoxPresenter outstationV2SearchBoxPresenter) {
        return new AdErrorAction(outstationV2SearchBoxPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2SearchBoxPresenter.onCityError(this.adPresenter, (Throwable) obj);
    }
}
