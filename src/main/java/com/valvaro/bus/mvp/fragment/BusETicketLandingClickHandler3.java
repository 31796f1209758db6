/*
 * Adapts a click on an Android view into a call on the owning fragment, passing that fragment and
 * the clicked view to its static access$4200 hook.
 */
package com.valvaro.bus.mvp.fragment;

import android.view.View;

final class BusETicketLandingClickHandler3 implements android.view.View.OnClickListener {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingClickHandler3(BusETicketLandingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new listener bound to the given fragment.
     */
    public static android.view.View.OnClickListener create(BusETicketLandingFragment fragment) {
        return new BusETicketLandingClickHandler3(fragment);
    }

    @Override
    public void onClick(View view) {
        BusETicketLandingFragment.access$4200(this.fragment, view);
        return;
    }
}
