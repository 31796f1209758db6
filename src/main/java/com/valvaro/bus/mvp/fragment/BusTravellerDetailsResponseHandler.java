package com.valvaro.bus.mvp.fragment;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import i.d.c_2;

final class BusTravellerDetailsResponseHandler implements c_2 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsResponseHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsResponseHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.onTravellerResponse(this.fragment, (TravellerResponseModelWrapper) o);
    }
}
