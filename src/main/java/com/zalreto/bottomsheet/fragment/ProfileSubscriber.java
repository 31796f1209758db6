package com.zalreto.bottomsheet.fragment;

import i.d.c_2;

/**
 * Opens the add traveller form on any emitted click, ignoring the value.
 */
final class ProfileSubscriber implements c_2 {

    private final BaseTravellerBottomSheetFragment fragment;

    private ProfileSubscriber(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BaseTravellerBottomSheetFragment fragment) {
        return new ProfileSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.openAddTraveller();
    }
}
