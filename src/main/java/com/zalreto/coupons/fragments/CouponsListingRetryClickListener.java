/*
 * Click listener for one CouponsListingFragment that, on each click, passes that fragment and the
 * clicked View to the static CouponsListingFragment.onRetryClick.
 */
package com.zalreto.coupons.fragments;

import android.view.View;

final class CouponsListingRetryClickListener implements View.OnClickListener {

    private final CouponsListingFragment fragment;

    private CouponsListingRetryClickListener(CouponsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CouponsListingFragment fragment) {
        return new CouponsListingRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        CouponsListingFragment.onRetryClick(fragment, view);
    }

}
