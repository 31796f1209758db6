package com.valvaro.cabs.v2;

import android.support.v7.app.e_2;
import android.view.View;

/**
 * Carries the dialog with the presenter so that handleItemClick receives the dialog the clicked
 * view belongs to.
 */
final class ItemClickListener implements View.OnClickListener {

    private final CabBookingOptionsPresenter owner;
    private final e_2 dialog;

    private ItemClickListener(CabBookingOptionsPresenter owner, e_2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CabBookingOptionsPresenter owner, e_2 dialog) {
        return new ItemClickListener(owner, dialog);
    }

    @Override
    public void onClick(View view) {
        CabBookingOptionsPresenter.handleItemClick(owner, dialog, view);
    }
}
