/*
 * Shows one upcoming booking: the source and destination cities, the day of month and weekday of
 * the onward date, the journey dates, and an icon for a one-way or return trip. bind also makes
 * the whole row clickable, sending the booking's deeplink to the MessageView given to the
 * constructor. Dates come in as YYYY_MM_DD strings and are reformatted with AppUtils.convertDate.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.res.generated.R;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.mvp.contract.MessageView;

public class UpcomingBookingViewHolder2 extends RecyclerView.ViewHolder {
    private final View rootView;
    private final TextView dateNumber;
    private final TextView weekDay;
    private final TextView sourceCity;
    private final TextView destinationCity;
    private final ImageView arrowIcon;
    private final TextView journeyDates;
    /**
     * Package-visible so UpcomingBookingClickListener2 can reach it on click.
     */
    final MessageView navigator;

    public UpcomingBookingViewHolder2(final View itemView, final MessageView navigator) {
        super(itemView);
        rootView = itemView;
        dateNumber = (TextView) itemView.findViewById(R.id.tv_date_number);
        weekDay = (TextView) itemView.findViewById(R.id.tv_week_day);
        sourceCity = (TextView) itemView.findViewById(R.id.tv_src_city);
        destinationCity = (TextView) itemView.findViewById(R.id.tv_des_city);
        arrowIcon = (ImageView) itemView.findViewById(R.id.iv_trip_arrow);
        journeyDates = (TextView) itemView.findViewById(R.id.tv_journey_dates);
        this.navigator = navigator;
    }

    public void bind(final FlightsLandingUpcomingBookingItem item) {
        // Set on every bind so a recycled row opens the current booking, not a previous one.
        rootView.setOnClickListener(UpcomingBookingClickListener2.create(this, item));
        ViewUtils.setText(sourceCity, item.departureCity);
        ViewUtils.setText(destinationCity, item.destinationCity);
        String onwardDate = AppUtils.convertDate(item.onwardDate, AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.MMM_DD_YYYY);
        // Shows only the onward date at first; a return date replaces it with a range below.
        ViewUtils.setText(journeyDates, onwardDate);
        ViewUtils.setText(dateNumber, AppUtils.convertDate(item.onwardDate, AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.DD));
        ViewUtils.setText(weekDay, AppUtils.convertDate(item.onwardDate, AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.EEE));
        // A non-blank return date switches to the return arrow and shows both dates in MMM_DD_YYYY
        // form joined by " - "; otherwise the onward date stays alone with the one-way icon.
        if (!StringUtils.isBlank(item.returnDate)) {
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(arrowIcon.getContext(), R.drawable.tz_flight_return_arrow_icon));
            final String returnDate = AppUtils.convertDate(item.returnDate, AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.MMM_DD_YYYY);
            ViewUtils.setText(journeyDates, onwardDate + " - " + returnDate);
        } else {
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(arrowIcon.getContext(), R.drawable.tz_flight_one_way_icon));
        }
    }

}
