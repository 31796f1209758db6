/*
 * RxJava action that casts each emitted value to OutstationV2UserSearchModel and passes it, with
 * the fragment captured at creation, to OutstationV2ListingFragment.onUserDataFetched; values of
 * any other type fail the cast.
 */
package com.valvaro.outstationv2.fragments;

import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

final class ListingUserSearchAction implements rx.functions.Action1 {

    private final OutstationV2ListingFragment fragment;

    private ListingUserSearchAction(OutstationV2ListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(OutstationV2ListingFragment fragment) {
        return new ListingUserSearchAction(fragment);
    }

    @Override
    public void call(Object o) {
        OutstationV2ListingFragment.onUserDataFetched(fragment, (OutstationV2UserSearchModel) o);
    }
}
