/*
 * Action1 bound to one BusTravellerDetailsFragment that casts each emitted value to
 * CentralTravellerProfileModel and passes it, with the fragment, to the static
 * BusTravellerDetailsFragment.onTravellerBackToBottomSheet.
 */
package com.valvaro.bus.mvp.fragment;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import rx.functions.Action1;

final class BusTravellerDetailsProfileHandler implements Action1 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsProfileHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsProfileHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // A value of another type throws ClassCastException before the fragment method runs.
        BusTravellerDetailsFragment.onTravellerBackToBottomSheet(this.fragment, (CentralTravellerProfileModel) o);
    }
}
