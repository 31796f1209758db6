/*
 * Fills one passenger row of an e-ticket screen. The constructor looks up the name, seat and
 * divider views once. bind then writes a passenger's name and seat number into them through
 * ViewUtils.setTextOrVisibility, with INVISIBLE as the fallback visibility. A null model leaves
 * the row untouched.
 */
package com.valvaro.bus.mvp.adapter.eticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;

public class PassengerViewHolder extends RecyclerView.ViewHolder {
    private View view, dividerView;
    private TextView nameView, seatView;
    /**
     * Fixed per holder when it is built; bind hides the divider only when this is true and the row
     * is at position 0.
     */
    private boolean showDivider;

    public PassengerViewHolder(View itemView, boolean showDivider) {
        super(itemView);
        this.view = itemView;
        this.showDivider = showDivider;
        bindViews(view);
    }

    private void bindViews(View view) {
        nameView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_eticket_landing_passenger_list_passenger_name);
        seatView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_eticket_landing_passenger_list_passenger_seat_number);
        dividerView = view.findViewById(AppResources.IdRes.tz_divider);
    }

    public void bind(BusETicketResponseModel.PassengerDetailsModel model, int position) {
        if (model != null) {
            if (position == 0 && showDivider) {
                ViewUtils.hide(dividerView);
            }
            ViewUtils.setTextOrVisibility(nameView, model.name, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(seatView, model.seatNumber, View.INVISIBLE);
        }
    }
}
