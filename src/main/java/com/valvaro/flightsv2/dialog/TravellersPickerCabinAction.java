/*
 * Adapts an RxJava Action1 to TravellersPickerDialogFragment: create captures one fragment, and
 * each call passes its value, cast to Void, to the fragment's static access$3400. Void has no
 * instances, so only null passes the cast.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravellersPickerCabinAction implements Action1 {
    private final TravellersPickerDialogFragment fragment;

    private TravellersPickerCabinAction(TravellersPickerDialogFragment travellersPickerDialogFragment) {
        this.fragment = travellersPickerDialogFragment;
    }

    public static Action1 create(TravellersPickerDialogFragment travellersPickerDialogFragment) {
        return new TravellersPickerCabinAction(travellersPickerDialogFragment);
    }

    @Override
    public void call(Object obj) {
        TravellersPickerDialogFragment.access$3400(this.fragment, (Void) obj);
    }
}
