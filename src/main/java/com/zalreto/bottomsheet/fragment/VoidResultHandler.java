/*
 * An RxJava Action1 tied to one fragment: it casts each value to Void and forwards it, with that
 * fragment, to the fragment class's static onVoidResult.
 */
package com.zalreto.bottomsheet.fragment;

import rx.functions.Action1;

final class VoidResultHandler implements Action1 {

    private final BaseTravellerBottomSheetFragment fragment;

    private VoidResultHandler(BaseTravellerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 of(BaseTravellerBottomSheetFragment fragment) {
        return new VoidResultHandler(fragment);
    }

    @Override
    public void call(final Object result) {
        // Only null or a Void instance gets past this cast.
        BaseTravellerBottomSheetFragment.onVoidResult(fragment, (Void) result);

    }
}
