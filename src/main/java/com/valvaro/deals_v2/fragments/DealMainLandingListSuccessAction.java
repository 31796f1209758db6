/*
 * Pairs a landing fragment with one DealGenericList. When the Void event arrives, call passes that
 * list to loadListFragment. It differs from DealMainLandingListRefreshAction only in which
 * fragment method it calls.
 */
package com.valvaro.deals_v2.fragments;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class DealMainLandingListSuccessAction implements Action1<Void> {

    private final DealMainLandingFragment fragment;

    private final DealGenericList list;

    private DealMainLandingListSuccessAction(final DealMainLandingFragment fragment,
                                             final DealGenericList list){
        this.fragment = fragment;
        this.list = list;
    }

    public static Action1<Void> create(final DealMainLandingFragment fragment,
                                       final DealGenericList list){
        return new DealMainLandingListSuccessAction(fragment, list);
    }

    @Override
    public void call(final Void aVoid) {
        fragment.loadListFragment(list);
    }

}
