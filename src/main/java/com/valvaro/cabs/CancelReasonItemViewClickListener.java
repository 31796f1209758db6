package com.valvaro.cabs;

import android.view.View;

/**
 * A tap anywhere on a cancel reason row selects that reason, as a tap on its radio button does.
 */
final class CancelReasonItemViewClickListener implements View.OnClickListener {

    private final CancelReasonAdapter.CancelReasonViewHolder holder;

    private CancelReasonItemViewClickListener(CancelReasonAdapter.CancelReasonViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(CancelReasonAdapter.CancelReasonViewHolder holder) {
        return new CancelReasonItemViewClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onRadioClick();
    }
}
