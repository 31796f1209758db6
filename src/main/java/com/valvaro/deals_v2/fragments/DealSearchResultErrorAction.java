/*
 * Error consumer bound to one search result fragment. Each Throwable goes, with the fragment's
 * current activity, to DealErrorHandler.handleError.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealSearchResultErrorAction implements Action1<Throwable> {

    private final DealSearchResultFragment fragment;

    private DealSearchResultErrorAction(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(final DealSearchResultFragment fragment) {
        return new DealSearchResultErrorAction(fragment);
    }

    @Override
    public void call(final Throwable error) {
        // getActivity is read when the error arrives, so it returns null if the fragment is no
        // longer attached.
        DealErrorHandler.handleError(fragment.getActivity(), error);
    }

}
