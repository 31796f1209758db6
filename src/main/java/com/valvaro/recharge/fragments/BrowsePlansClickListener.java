/*
 * Click listener holding a RechargeBrowsePlansBaseFragment. Each click calls that fragment's
 * loadPlans, so tapping the attached view reloads the plans every time.
 */
package com.valvaro.recharge.fragments;

import android.view.View;

final class BrowsePlansClickListener implements View.OnClickListener {
    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansClickListener(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.loadPlans();
    }
}
