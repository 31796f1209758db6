/*
 * Holds an AppCompatActivity rather than a fragment. On click, it calls the static
 * OlaRideBaseDetailsFragment.showAppliedCoupon with that activity and the clicked view. The
 * activity stays referenced as long as the listener does.
 */
package com.valvaro.cabs.fragments;

import android.view.View;

final class OlaRideBaseDetailsClickListener implements View.OnClickListener {
    private final android.support.v7.app.AppCompatActivity editor;

    private OlaRideBaseDetailsClickListener(android.support.v7.app.AppCompatActivity editor) {
        this.editor = editor;
    }

    public static View.OnClickListener bind(android.support.v7.app.AppCompatActivity editor) {
        return new OlaRideBaseDetailsClickListener(editor);
    }

    @Override
    public void onClick(View view) {
        OlaRideBaseDetailsFragment.showAppliedCoupon(editor, view);
    }
}
