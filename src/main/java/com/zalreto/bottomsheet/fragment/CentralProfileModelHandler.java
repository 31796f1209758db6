package com.zalreto.bottomsheet.fragment;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import i.d.c_2;

/**
 * Forwards one profile model to the fragment's edit-traveller step.
 */
final class CentralProfileModelHandler implements c_2 {

    private final BaseTravellerBottomSheetFragment fragment;

    private CentralProfileModelHandler(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 of(BaseTravellerBottomSheetFragment fragment) {
        return new CentralProfileModelHandler(fragment);
    }

    @Override
    public void call(final Object result) {

        // The cast assumes the emitted value is a CentralTravellerProfileModel.
        BaseTravellerBottomSheetFragment.openEditTraveller(fragment, (CentralTravellerProfileModel) result);

    }
}
