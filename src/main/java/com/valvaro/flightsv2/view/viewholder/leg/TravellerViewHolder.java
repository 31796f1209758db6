/*
 * Fills one traveller row of a flight leg with name, gender and passenger type, PNR, seat and
 * booking status. bind hides views whose values are empty, then bindStatus chooses the styling
 * from the model's displayType. Each branch sets both the backgrounds and the text colors of the
 * four detail views together, so the row's look is rebuilt on every bind.
 */
package com.valvaro.flightsv2.view.viewholder.leg;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.flights.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightTravellerModel;

public class TravellerViewHolder extends RecyclerView.ViewHolder {

    private final TextView travellerName;
    private final TextView age;
    private final TextView pnr;
    private final TextView seatNo;
    private final TextView status;

    public TravellerViewHolder(View itemView) {
        super(itemView);

        travellerName = (TextView) itemView.findViewById(R.id.travller_name_tv);
        age = (TextView) itemView.findViewById(R.id.age_tv);
        pnr = (TextView) itemView.findViewById(R.id.pnr_tv);
        seatNo = (TextView) itemView.findViewById(R.id.seat_no_tv);
        status = (TextView) itemView.findViewById(R.id.traveller_status_tv);
    }

    private Context getContext() {
        return itemView.getContext();
    }

    public void bind(FlightTravellerModel flightTravellerModel) {
        ViewUtils.setTextOrVisibility(travellerName, flightTravellerModel.getFullName(), View.GONE);
        // Gender and passenger type are joined into one string before the empty check, so the
        // check sees the combined text rather than each part.
        ViewUtils.setTextOrVisibility(age, flightTravellerModel.gender + ", " + flightTravellerModel.passengerType, View.GONE);

        // An empty PNR hides the view; otherwise the number is formatted into the tz_pnr string
        // resource through the application context.
        if (TextUtils.isEmpty(flightTravellerModel.pnrNo)) {
            ViewUtils.hide(pnr);
        } else {
            String pnrText = ZalretoApplication.getInstanceContext().getString(R.string.tz_pnr, flightTravellerModel.pnrNo);
            ViewUtils.setText(pnr, pnrText);
        }

        ViewUtils.setTextOrVisibility(seatNo, flightTravellerModel.seatNo, View.GONE);
        bindStatus(flightTravellerModel);
    }

    private void bindStatus(FlightTravellerModel model) {
        ViewUtils.setTextOrVisibility(status, model.bookingStatus, View.GONE);
        // displayType 2 strikes through the detail views and colors the status with the theme's
        // colorAccent85 attribute. displayType 1 keeps white backgrounds with dark gray details
        // and black status text. Any other value shows black details and hides the status.
        if (model.displayType == 2) {
            status.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
            setBackgroundDrawables(R.drawable.tz_strike_through, travellerName, pnr, age, seatNo);
            ViewUtils.setTextOrVisibility(status, model.bookingStatus, View.GONE);
            setTextColors(R.color.text_black, travellerName, pnr, age, seatNo);
        } else if (model.displayType == 1) {
            setBackgroundDrawables(R.drawable.tz_item_color_white_normal, travellerName, pnr, age, seatNo);
            status.setTextColor(getContext().getResources().getColor(R.color.text_black));
            setTextColors(R.color.gray_dark, travellerName, pnr, age, seatNo);
            ViewUtils.setTextOrVisibility(status, model.bookingStatus, View.GONE);
        } else {
            setBackgroundDrawables(R.drawable.tz_item_color_white_normal, travellerName, pnr, age, seatNo);
            setTextColors(R.color.text_black, travellerName, pnr, age, seatNo);
            ViewUtils.hide(status);
        }
    }

    /**
     * A separate drawable object is fetched for each view rather than sharing one instance across
     * them.
     */
    private void setBackgroundDrawables(int drawableResId, View... views) {
        for (View view : views) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), drawableResId));
        }
    }

    /**
     * Colors are resolved from resource IDs through the context's resources, not from theme
     * attributes, unlike the status color used for displayType 2.
     */
    private void setTextColors(int colorResId, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(getContext().getResources().getColor(colorResId));
        }
    }
}
