/*
 * An RxJava Action1 tied to one fragment: it casts each value to a TravellerResponseModelWrapper
 * and passes it to that fragment's markTravellerChecked.
 */
package com.zalreto.bottomsheet.fragment;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;

import rx.functions.Action1;

final class TravellerResponseHandler implements Action1 {

    private final BaseTravellerBottomSheetFragment fragment;

    private TravellerResponseHandler(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(BaseTravellerBottomSheetFragment fragment) {
        return new TravellerResponseHandler(fragment);
    }

    @Override
    public void call(final Object result) {
        // A non-null value of another type throws ClassCastException here.
        fragment.markTravellerChecked((TravellerResponseModelWrapper) result);

    }
}
