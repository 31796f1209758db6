/*
 * Click listener bound to one list fragment. Any click on the view it is set on calls the
 * fragment's onRetryClick, and the View argument is not used.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

final class DealGenericListRetryClickListener implements View.OnClickListener {

    private final DealGenericListFragment fragment;

    private DealGenericListRetryClickListener(final DealGenericListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final DealGenericListFragment fragment) {
        return new DealGenericListRetryClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.onRetryClick();
    }

}
