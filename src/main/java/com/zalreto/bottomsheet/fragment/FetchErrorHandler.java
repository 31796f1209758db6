/*
 * A stateless RxJava Action1 that casts each value to Throwable and forwards it to the fragment
 * class's static logAddError. All callers share the one instance.
 */
package com.zalreto.bottomsheet.fragment;

import rx.functions.Action1;

final class FetchErrorHandler implements Action1 {

    private static final FetchErrorHandler instance = new FetchErrorHandler();

    private FetchErrorHandler() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object throwable) {
        BaseTravellerBottomSheetFragment.logAddError((Throwable) throwable);
    }
}
