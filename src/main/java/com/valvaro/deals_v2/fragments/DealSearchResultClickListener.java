/*
 * Click listener for the search result fragment. Any click on the view it is attached to calls the
 * fragment's onBackPress, and the View argument is ignored.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

final class DealSearchResultClickListener implements View.OnClickListener {

    private final DealSearchResultFragment fragment;

    private DealSearchResultClickListener(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final DealSearchResultFragment fragment) {
        return new DealSearchResultClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.onBackPress();
    }

}
