/*
 * Click listener that treats any tap on its view as going back. It calls onBackPress on the list
 * fragment given to create and never reads the clicked View.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

final class DealGenericListClickListener implements View.OnClickListener {

    private final DealGenericListFragment fragment;

    private DealGenericListClickListener(final DealGenericListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final DealGenericListFragment fragment) {
        return new DealGenericListClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.onBackPress();
    }

}
