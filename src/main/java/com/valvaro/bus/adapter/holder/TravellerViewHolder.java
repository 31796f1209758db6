/*
 * Binds one passenger into a traveller row: the name passed through BusHelper.truncate, the seat
 * number formatted through a string resource, and a primary marker. The three views are looked up
 * once, in the constructor.
 */
package com.valvaro.bus.adapter.holder;

import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

public class TravellerViewHolder {

    private TextView primaryView, seatView, nameView;

    public TravellerViewHolder(View itemView) {
        initViews(itemView);
    }

    private void initViews(View itemView) {
        primaryView = (TextView) itemView.findViewById(R.id.tz_bus_traveller_primary);
        nameView = (TextView) itemView.findViewById(R.id.tz_bus_traveller_name);
        seatView = (TextView) itemView.findViewById(R.id.tz_bus_traveller_seat_number);
    }

    public void bind(BusPassengerDetails details, int position) {
        ViewUtils.setTextOrVisibility(nameView, BusHelper.truncate(details.name), View.INVISIBLE);
        // The seat number is put into the resource's format string, resolved through the
        // application context rather than a view context.
        ViewUtils.setTextOrVisibility(seatView, String.format(ZalretoApplication.getInstanceContext().getString(R.string.tz_bus_cancellation_traveller_details_seat), details.seatNumber), View.INVISIBLE);

        // isPrimary is an int flag: only 1 shows the marker, and any other value hides it.
        if (details.isPrimary == 1) {
            ViewUtils.show(primaryView);
        } else {
            ViewUtils.hide(primaryView);
        }
    }
}
