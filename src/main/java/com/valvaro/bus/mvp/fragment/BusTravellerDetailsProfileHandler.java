package com.valvaro.bus.mvp.fragment;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import i.d.c_2;

final class BusTravellerDetailsProfileHandler implements c_2 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsProfileHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsProfileHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.onProfileDeselected(this.fragment, (CentralTravellerProfileModel) o);
    }
}
