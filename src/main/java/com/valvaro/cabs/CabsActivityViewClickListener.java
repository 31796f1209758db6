/*
 * Click listener that hands each click to CabsActivity.onToolbarUpClick with the clicked view; the
 * factory builds a new listener on each call, holding only the activity.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsActivityViewClickListener implements View.OnClickListener {

    private final CabsActivity activity;

    private CabsActivityViewClickListener(CabsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CabsActivity activity) {
        return new CabsActivityViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onToolbarUpClick(view);
    }
}
