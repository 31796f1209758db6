/*
 * Click listener that holds one BaseCouponsApplyFragment and, on each click, hands that fragment
 * and the clicked View to the static BaseCouponsApplyFragment.onApplyClicked.
 */
package com.zalreto.coupons.fragments;

import android.view.View;

final class CouponsApplyClickListener implements View.OnClickListener {

    private final BaseCouponsApplyFragment fragment;

    private CouponsApplyClickListener(BaseCouponsApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseCouponsApplyFragment fragment) {
        return new CouponsApplyClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        BaseCouponsApplyFragment.onApplyClicked(fragment, view);
    }

}
