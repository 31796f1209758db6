/*
 * Click listener holding one CouponsListingFragment that, on each click, passes that fragment and
 * the clicked View to the static CouponsListingFragment.onListingClick.
 */
package com.zalreto.coupons.fragments;

import android.view.View;

final class CouponsListingClickListener implements View.OnClickListener {

    private final CouponsListingFragment fragment;

    private CouponsListingClickListener(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CouponsListingFragment fragment) {
        return new CouponsListingClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CouponsListingFragment.onListingClick(fragment, view);
    }

}
