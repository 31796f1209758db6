package com.valvaro.bus.mvp.fragment;

import com.zalreto.bottomsheet.models.BottomSheetEntry;
import i.d.c_2;

final class BusTravellerDetailsBottomSheetHandler implements c_2 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsBottomSheetHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsBottomSheetHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.onBottomSheetSelected(this.fragment, (BottomSheetEntry) o);
    }
}
