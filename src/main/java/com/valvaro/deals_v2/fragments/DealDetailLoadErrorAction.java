package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

/**
 * Action that sends load errors to the shared deal error handler with the fragment's activity.
 */
final class DealDetailLoadErrorAction implements Action1<Throwable>{

    private final DealDetailFragment fragment;

    private DealDetailLoadErrorAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(final DealDetailFragment fragment) {
        return new DealDetailLoadErrorAction(fragment);
    }

    @Override
    public void call(final Throwable error) {
        DealErrorHandler.handleError(fragment.getActivity(), error);
    }

}
