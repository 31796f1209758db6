package com.valvaro.cabs;

import android.view.View;

/**
 * Hands a tap on a cancel reason's radio button to its row, which keeps one reason selected.
 */
final class CancelReasonRadioClickListener implements View.OnClickListener {

    private final CancelReasonAdapter.CancelReasonViewHolder holder;

    private CancelReasonRadioClickListener(CancelReasonAdapter.CancelReasonViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CancelReasonAdapter.CancelReasonViewHolder holder) {
        return new CancelReasonRadioClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onRadioClick();
    }
}
