/*
 * Binds one cancellation-mode row. The title always shows mode.text, while the subtitle and the
 * checked radio appear only when isSelected is 1. For a selected mode, the check is delivered
 * through an Rx emission on the main thread to CancelModeCheckAction, which reaches into the
 * package-visible radioButton field instead of being set inline.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.RadioButton;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.FlightsCancelMode;

import flights.config.res.R;

public class CancelModeViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    private final TextView titleText;

    private final TextView subtitleText;

    final RadioButton radioButton;

    public CancelModeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        titleText = (TextView) itemView.findViewById(R.id.tv_cancel_mode_text);
        subtitleText = (TextView) itemView.findViewById(R.id.tv_cancel_mode_subtext);
        radioButton = (RadioButton) itemView.findViewById(R.id.rb_cancel_mode_radio);
    }

    public void bind(FlightsCancelMode mode) {
        ViewUtils.setText(titleText, mode.text);

        if (mode.isSelected == 1) {
            ViewUtils.setTextOrVisibility(subtitleText, mode.subText, View.INVISIBLE);

            rx.Observable.just(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CancelModeCheckAction.create(this));
        } else {
            ViewUtils.setVisibility(subtitleText, View.INVISIBLE);
            // Unselected rows are unchecked right away, which clears a check left from this
            // holder's earlier binding.
            radioButton.setChecked(false);
        }
    }

}
