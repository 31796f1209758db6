/*
 * Action1 bound to one BusTravellerDetailsFragment that casts each emitted value to
 * BottomSheetEntry and passes it, with the fragment, to the static
 * BusTravellerDetailsFragment.onBottomSheetEntry.
 */
package com.valvaro.bus.mvp.fragment;

import com.zalreto.bottomsheet.models.BottomSheetEntry;
import rx.functions.Action1;

final class BusTravellerDetailsBottomSheetHandler implements Action1 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsBottomSheetHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsBottomSheetHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // Any other value type throws ClassCastException here; a null passes through as a null
        // entry.
        BusTravellerDetailsFragment.onBottomSheetEntry(this.fragment, (BottomSheetEntry) o);
    }
}
