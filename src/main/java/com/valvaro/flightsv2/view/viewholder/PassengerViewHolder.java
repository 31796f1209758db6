/*
 * Binds one passenger row with a name, a status and a checkbox, and keeps the passenger's
 * isSelected flag in step with the checkbox through onCheckedChanged. bind registers this holder
 * as the listener before setting the check, so any state change it makes also updates the flag and
 * the name background. Passengers with displayType 1 or 2 are checked, disabled and show their
 * status. Rows with displayType 0 stay editable, hide the status and mirror isSelected.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.FlightPassenger;

import flights.config.res.R;

public class PassengerViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    public final CheckBox checkBox;
    public final View rootView;

    private final TextView nameText;
    private final TextView statusText;

    /**
     * Set by bind and written by onCheckedChanged, so bind must run before the checkbox can fire
     * the listener.
     */
    private FlightPassenger passenger;

    public PassengerViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        statusText = (TextView) itemView.findViewById(R.id.tv_status);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }

    public void bind(FlightPassenger passenger) {
        this.passenger = passenger;

        ViewUtils.setText(nameText, passenger.name);
        ViewUtils.setText(statusText, passenger.status);

        checkBox.setOnCheckedChangeListener(this);
        // Any other displayType leaves enabled state, status visibility and the check as the
        // previous binding left them.
        if (passenger.displayType == 2 || passenger.displayType == 1) {

            rx.Observable.just(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PassengerCheckAction.create(this));

            // Disabling the row recursively also disables the checkbox, so the user cannot uncheck
            // these passengers.
            ViewUtils.setEnabledRecursively(rootView, false);
            ViewUtils.setVisibility(statusText, View.VISIBLE);
        }else if (passenger.displayType == 0){
            ViewUtils.setEnabledRecursively(rootView, true);
            ViewUtils.setVisibility(statusText, View.GONE);
            // When this changes the box's state, the listener runs, writes the same value back to
            // isSelected and refreshes the name background.
            if (passenger.isSelected){
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passenger.isSelected = isChecked;

        // Strike-through applies only to editable passengers. Checked rows with displayType 1 or 2
        // keep the plain white background.
        if (isChecked && passenger.displayType == 0) {
            nameText.setBackgroundDrawable(ContextCompat.getDrawable(nameText.getContext(), R.drawable.tz_strike_through));
        } else {
            nameText.setBackgroundDrawable(ContextCompat.getDrawable(nameText.getContext(), R.drawable.tz_item_color_white_normal));
        }
    }
}
