/*
 * Adapts an RxJava Action1 to TravellersPickerDialogFragment: create captures one fragment, and
 * each call passes its value, cast to Void, to the fragment's static access$3200. Void has no
 * instances, so only null passes the cast.
 */
package com.valvaro.flightsv2.dialog;

import rx.functions.Action1;

final class TravellersPickerChildrenAction implements Action1 {
    private final TravellersPickerDialogFragment fragment;

    private TravellersPickerChildrenAction(TravellersPickerDialogFragment travellersPickerDialogFragment) {
        this.fragment = travellersPickerDialogFragment;
    }

    public static Action1 create(TravellersPickerDialogFragment travellersPickerDialogFragment) {
        return new TravellersPickerChildrenAction(travellersPickerDialogFragment);
    }

    @Override
    public void call(Object obj) {
        TravellersPickerDialogFragment.access$3200(this.fragment, (Void) obj);
    }
}
