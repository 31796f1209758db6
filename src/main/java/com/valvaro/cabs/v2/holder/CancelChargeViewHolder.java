package com.valvaro.cabs.v2.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CancellationCharge;

import app.res.generated.R;

/**
 * One row of the cancellation-charge list in the fare breakup dialog.
 */
public class CancelChargeViewHolder extends RecyclerView.ViewHolder {

    public CancelChargeViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(CancellationCharge cancellationCharge) {
        // A blank booking id or a blank amount hides both fields, so a half-filled row is never
        // shown; both fields are made visible again when the holder is reused for a later full row.
        if (StringUtils.isBlank(cancellationCharge.bookingId) || StringUtils.isBlank(cancellationCharge.amount)) {
            ViewUtils.hide(itemView.findViewById(R.id.tv_crn_number), itemView.findViewById(R.id.tv_amount));
            return;
        }

        itemView.findViewById(R.id.tv_crn_number).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.tv_amount).setVisibility(View.VISIBLE);
        ViewUtils.setText((TextView) itemView.findViewById(R.id.tv_crn_number), cancellationCharge.bookingId);
        ViewUtils.setText((TextView) itemView.findViewById(R.id.tv_amount), formatCancelCharge(cancellationCharge.amount));
    }

    /**
     * The amount is dropped into a localized format string as given, without any numeric parsing.
     */
    private String formatCancelCharge(@NonNull String cancellationCharge) {
        return ZalretoApplication.getInstanceContext().getString(R.string.tz_cab_cancel_charge_string, cancellationCharge);
    }
}
