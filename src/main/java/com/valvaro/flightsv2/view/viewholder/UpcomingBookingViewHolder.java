/*
 * Fills the upcoming booking card on the flights landing screen from the first entry of a
 * booking's data list. It shows the cities, the formatted travel dates, a return arrow when the
 * trip has a return date, nudge banners, and two click targets. Clicks go through
 * UpcomingBookingClickListener and UpcomingBookingMoreClickListener, which both call back into the
 * package-visible listener supplied at construction. A null booking, or a null or empty data list,
 * leaves the card as its previous binding left it.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.zalreto.view.genericnudgebanners.NudgeBannersRecyclerView;
import com.valvaro.flightsv2.mvp.contract.UpcomingBookingItemCallback;

import flights.config.res.R;

public class UpcomingBookingViewHolder extends BaseItemViewHolder<LandingBookingItem> {

    private final NudgeBannersRecyclerView nudgeBannersView;
    private final LinearLayout bookingLayout;
    private final RelativeLayout moreLayout;
    private final TextView dateNumberText;
    private final TextView weekDayText;
    private final TextView sourceCityText;
    private final ImageView tripArrowIcon;
    private final TextView destinationCityText;
    private final TextView journeyDatesText;

    /**
     * Read directly by the two click listener classes; it is set once in the constructor.
     */
    final UpcomingBookingItemCallback listener;

    private final ImageView upcomingArrowIcon;

    public UpcomingBookingViewHolder(View view, UpcomingBookingItemCallback listener) {
        super(view);
        this.listener = listener;

        dateNumberText = (TextView)
                view.findViewById(R.id.tv_date_number);
        weekDayText = (TextView)
                view.findViewById(R.id.tv_week_day);
        sourceCityText = (TextView)
                view.findViewById(R.id.tv_src_city);
        tripArrowIcon = (ImageView)
                view.findViewById(R.id.iv_trip_arrow);
        destinationCityText = (TextView)
                view.findViewById(R.id.tv_des_city);
        journeyDatesText = (TextView)
                view.findViewById(R.id.tv_journey_dates);
        bookingLayout = (LinearLayout)
                view.findViewById(R.id.ll_booking_item_layout);
        moreLayout = (RelativeLayout)
                view.findViewById(R.id.rl_view_more_booking);

        nudgeBannersView = (NudgeBannersRecyclerView) view.findViewById(R.id.rv_nudge_banners);
        upcomingArrowIcon = (ImageView) view.findViewById(R.id.flights_booking_upcoming_arrow);

        // Tints the arrow's background with the theme's primary color once, when the holder is
        // created, not on every bind.
        AppUtils.applyColorFilter(upcomingArrowIcon.getBackground(),
                AppUtils.getThemeAttributeValue(R.attr.colorPrimary, upcomingArrowIcon.getContext()));

    }

    @Override
    public void bind(LandingBookingItem bookingItem) {
        FlightsLandingUpcomingBooking booking = bookingItem.getBooking();

        if (null == booking) {
            return;
        }

        if (null != booking.data
                && booking.data.size() > 0) {
            // Only the first booking is shown, even when data holds several.
            FlightsLandingUpcomingBookingItem data = booking.data.get(0);

            ViewUtils.setText(sourceCityText,
                    data.departureCity);

            ViewUtils.setText(destinationCityText,
                    data.destinationCity);

            // The same onwardDate string is read as YYYY_MM_DD and converted three ways: to the
            // MMM_DD_YYYY journey text, the DD day number and the EEE weekday field.
            String onwardDate = AppUtils.convertDate(data.onwardDate,
                    AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.MMM_DD_YYYY);

            ViewUtils.setText(journeyDatesText, onwardDate);

            ViewUtils.setText(dateNumberText,
                    AppUtils.convertDate(data.onwardDate,
                            AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.DD));

            ViewUtils.setText(weekDayText,
                    AppUtils.convertDate(data.onwardDate,
                            AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.EEE));

            // Any non-blank returnDate marks a return trip. The arrow icon then switches, and
            // journeyDatesText is overwritten with the onward and return dates joined by " - ".
            boolean isReturnTrip = !StringUtils.isBlank(data.returnDate);

            if (isReturnTrip) {
                tripArrowIcon.setImageDrawable(
                        ContextCompat.getDrawable(tripArrowIcon.getContext(),
                                R.drawable.tz_flight_return_arrow_icon));

                String returnDate = AppUtils.convertDate(data.returnDate,
                        AppUtils.DatePattern.YYYY_MM_DD, AppUtils.DatePattern.MMM_DD_YYYY);
                ViewUtils.setText(journeyDatesText,
                        onwardDate + " - " + returnDate);
            }

            // Listeners are recreated on each bind, so a recycled card reports the booking it
            // currently shows.
            bookingLayout.setOnClickListener(UpcomingBookingClickListener.create(this, data));
            moreLayout.setOnClickListener(UpcomingBookingMoreClickListener.create(this));

            // JELLY_BEAN is API 16, so banners are bound only on API 17 and higher.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                nudgeBannersView.bindBanners(data.nudgeBanners, data.orderId, 2,
                        "flights_landing");
            }
        }
    }
}
