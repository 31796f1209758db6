/*
 * Rx click callback that ignores the emitted item and opens the add-traveller form on the fragment
 * it was created for.
 */
package com.zalreto.bottomsheet.fragment;

import rx.functions.Action1;

final class ProfileSubscriber implements Action1 {

    private final BaseTravellerBottomSheetFragment fragment;

    private ProfileSubscriber(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseTravellerBottomSheetFragment fragment) {
        return new ProfileSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.openAddTraveller();
    }
}
