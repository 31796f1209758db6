/*
 * An RxJava Action1 tied to one fragment: it casts each value it receives to a
 * CentralTravellerProfileModel and passes it to that fragment's openEditTraveller.
 */
package com.zalreto.bottomsheet.fragment;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import rx.functions.Action1;

final class CentralProfileModelHandler implements Action1 {

    private final BaseTravellerBottomSheetFragment fragment;

    private CentralProfileModelHandler(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(BaseTravellerBottomSheetFragment fragment) {
        return new CentralProfileModelHandler(fragment);
    }

    @Override
    public void call(final Object result) {

        // A null value passes the cast. A non-null value of any other type throws
        // ClassCastException here.
        fragment.openEditTraveller((CentralTravellerProfileModel) result);

    }
}
