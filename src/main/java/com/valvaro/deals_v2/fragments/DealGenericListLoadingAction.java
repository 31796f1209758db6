/*
 * Maps a loading flag to the fragment's progress UI: true shows the progress dialog, passing false
 * to showProgressDialog, and false dismisses it.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealGenericListLoadingAction implements Action1<Boolean>{

    private final DealGenericListFragment fragment;

    private DealGenericListLoadingAction(final DealGenericListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Boolean> create(final DealGenericListFragment fragment) {
        return new DealGenericListLoadingAction(fragment);
    }

    @Override
    public void call(final Boolean loading) {
        // Unboxing a null Boolean throws NullPointerException here, so emitters must send only
        // true or false.
        if (loading) {
            fragment.showProgressDialog(false);
        } else {
            fragment.dismissProgress();
        }
    }

}
