package com.valvaro.cabs.v2;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Carries the dialog with the presenter so that handleItemClick receives the dialog the clicked
 * view belongs to.
 */
final class ItemClickListener implements View.OnClickListener {

    private final CabBookingOptionsPresenter owner;
    private final AppCompatActivity dialog;

    private ItemClickListener(CabBookingOptionsPresenter owner, AppCompatActivity dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CabBookingOptionsPresenter owner, AppCompatActivity dialog) {
        return new ItemClickListener(owner, dialog);
    }

    @Override
    public void onClick(View view) {
        CabBookingOptionsPresenter.handleItemClick(owner, dialog, view);
    }
}
