/*
 * Action1 bound to one BusTravellerDetailsFragment that casts each emitted value to
 * TravellerResponseModelWrapper and hands it, with the fragment, to the static
 * BusTravellerDetailsFragment.onTravellerResponse.
 */
package com.valvaro.bus.mvp.fragment;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import rx.functions.Action1;

final class BusTravellerDetailsResponseHandler implements Action1 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsResponseHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsResponseHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // A value of another type throws ClassCastException here, so the fragment never sees it.
        BusTravellerDetailsFragment.onTravellerResponse(this.fragment, (TravellerResponseModelWrapper) o);
    }
}
