/*
 * Error consumer bound to one detail fragment. Each Throwable is passed, together with the
 * fragment's current host activity, to DealErrorHandler.handleError.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealDetailFailureAction implements Action1<Throwable>{

    private final DealDetailFragment fragment;

    private DealDetailFailureAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(final DealDetailFragment fragment) {
        return new DealDetailFailureAction(fragment);
    }

    @Override
    public void call(final Throwable error) {
        // getActivity is read when the error arrives, not at creation, so it returns null if the
        // fragment has been detached by then.
        DealErrorHandler.handleError(fragment.getActivity(), error);
    }

}
