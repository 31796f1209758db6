package com.valvaro.bus.constants.seat;

import com.zalreto.directtalk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The seat map's icons by seat kind (seater, vertical or horizontal sleeper), ladies' seats and
 * state (empty, selected, booked); each is the R constant of the drawable of the same name. As an
 * annotation it marks an int that holds one of them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SeatIconResources {

    int GENERAL_HORIZONTAL_SLEEPER_EMPTY = R.drawable.tz_seat_general_horizontal_sleeper_empty;
    int GENERAL_HORIZONTAL_SLEEPER_SELECTED = R.drawable.tz_seat_general_horizontal_sleeper_selected;
    int GENERAL_SEATER_EMPTY = R.drawable.tz_seat_general_seater_empty;
    int GENERAL_SEATER_SELECTED = R.drawable.tz_seat_general_seater_selected;
    int GENERAL_VERTICAL_SLEEPER_EMPTY = R.drawable.tz_seat_general_vertical_sleeper_empty;
    int GENERAL_VERTICAL_SLEEPER_SELECTED = R.drawable.tz_seat_general_vertical_sleeper_selected;
    int HORIZONTAL_SLEEPER_BOOKED = R.drawable.tz_seat_horizontal_sleeper_booked;
    int LADIES_HORIZONTAL_SLEEPER_BOOKED = R.drawable.tz_seat_ladies_horizontal_sleeper_booked;
    int LADIES_HORIZONTAL_SLEEPER_EMPTY = R.drawable.tz_seat_ladies_horizontal_sleeper_empty;
    int LADIES_HORIZONTAL_SLEEPER_SELECTED = R.drawable.tz_seat_ladies_horizontal_sleeper_selected;
    int LADIES_SEATER_BOOKED = R.drawable.tz_seat_ladies_seater_booked;
    int LADIES_SEATER_EMPTY = R.drawable.tz_seat_ladies_seater_empty;
    int LADIES_SEATER_SELECTED = R.drawable.tz_seat_ladies_seater_selected;
    int LADIES_VERTICAL_SLEEPER_BOOKED = R.drawable.tz_seat_ladies_vertical_sleeper_booked;
    int LADIES_VERTICAL_SLEEPER_EMPTY = R.drawable.tz_seat_ladies_vertical_sleeper_empty;
    int LADIES_VERTICAL_SLEEPER_SELECTED = R.drawable.tz_seat_ladies_vertical_sleeper_selected;
    int SEATER_BOOKED = R.drawable.tz_seat_seater_booked;
    int VERTICAL_SLEEPER_BOOKED = R.drawable.tz_seat_vertical_sleeper_booked;
}
