/*
 * Click listener that forwards every click, with the clicked view, to
 * CabsActivity.onActivityViewClick, so one instance can be set on several views and the handler
 * learns which one was clicked.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsViewClickListener implements View.OnClickListener {
    private final CabsActivity activity;

    private CabsViewClickListener(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static View.OnClickListener create(CabsActivity cabsActivity) {
        return new CabsViewClickListener(cabsActivity);
    }

    @Override
    public void onClick(View view) {
        CabsActivity.onActivityViewClick(this.activity, view);
    }
}
