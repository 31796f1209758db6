/*
 * An RxJava Action1 tied to one fragment: it casts each value to a
 * CentralTravellerProfileModelWrapper and passes it, together with that fragment, to the fragment
 * class's static handleProfiles.
 */
package com.zalreto.bottomsheet.fragment;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;

import rx.functions.Action1;

final class CentralTravellerProfileHandler implements Action1 {

    private final BaseTravellerBottomSheetFragment fragment;

    private CentralTravellerProfileHandler(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(BaseTravellerBottomSheetFragment fragment) {
        return new CentralTravellerProfileHandler(fragment);
    }

    @Override
    public void call(final Object result) {
        // handleProfiles is static, so the stored fragment has to be passed in explicitly. A
        // non-null value of another type fails the cast with ClassCastException.
        BaseTravellerBottomSheetFragment.handleProfiles(fragment, (CentralTravellerProfileModelWrapper) result);

    }
}
