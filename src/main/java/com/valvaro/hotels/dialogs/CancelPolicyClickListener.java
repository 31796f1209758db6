/*
 * Click listener bound to one HotelCancelPolicyFragment: every click passes the fragment given to
 * create and the clicked view to the static HotelCancelPolicyFragment.handleClick.
 */
package com.valvaro.hotels.dialogs;

import android.view.View;

final class CancelPolicyClickListener implements View.OnClickListener {
    private final HotelCancelPolicyFragment owner;

    private CancelPolicyClickListener(HotelCancelPolicyFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HotelCancelPolicyFragment owner) {
        return new CancelPolicyClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        HotelCancelPolicyFragment.handleClick(this.owner, view);
    }
}
