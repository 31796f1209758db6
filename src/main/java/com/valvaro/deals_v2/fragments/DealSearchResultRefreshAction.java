/*
 * Each Void event reruns the search with the fragment's searchData field, read when the event
 * arrives. The latest stored query is therefore reused, not one captured at creation.
 */
package com.valvaro.deals_v2.fragments;

import rx.functions.Action1;

final class DealSearchResultRefreshAction implements Action1<Void>{

    private final DealSearchResultFragment fragment;

    private DealSearchResultRefreshAction(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(final DealSearchResultFragment fragment) {
        return new DealSearchResultRefreshAction(fragment);
    }

    @Override
    public void call(final Void event) {
        fragment.getSearchResult(fragment.searchData);
    }

}
