package com.valvaro.bus.constants.seat;

import com.zalreto.directtalk.R;

/**
 * The seat map's icons by seat kind (seater, vertical or horizontal sleeper), ladies' seats and
 * state (empty, selected, booked); each is the R constant of the drawable of the same name.
 */
public final class SeatIconResources {

    private SeatIconResources() {}

    public static final int GENERAL_HORIZONTAL_SLEEPER_EMPTY = R.drawable.tz_seat_general_horizontal_sleeper_empty;
    public static final int GENERAL_HORIZONTAL_SLEEPER_SELECTED = R.drawable.tz_seat_general_horizontal_sleeper_selected;
    public static final int GENERAL_SEATER_EMPTY = R.drawable.tz_seat_general_seater_empty;
    public static final int GENERAL_SEATER_SELECTED = R.drawable.tz_seat_general_seater_selected;
    public static final int GENERAL_VERTICAL_SLEEPER_EMPTY = R.drawable.tz_seat_general_vertical_sleeper_empty;
    public static final int GENERAL_VERTICAL_SLEEPER_SELECTED = R.drawable.tz_seat_general_vertical_sleeper_selected;
    public static final int HORIZONTAL_SLEEPER_BOOKED = R.drawable.tz_seat_horizontal_sleeper_booked;
    public static final int LADIES_HORIZONTAL_SLEEPER_BOOKED = R.drawable.tz_seat_ladies_horizontal_sleeper_booked;
    public static final int LADIES_HORIZONTAL_SLEEPER_EMPTY = R.drawable.tz_seat_ladies_horizontal_sleeper_empty;
    public static final int LADIES_HORIZONTAL_SLEEPER_SELECTED = R.drawable.tz_seat_ladies_horizontal_sleeper_selected;
    public static final int LADIES_SEATER_BOOKED = R.drawable.tz_seat_ladies_seater_booked;
    public static final int LADIES_SEATER_EMPTY = R.drawable.tz_seat_ladies_seater_empty;
    public static final int LADIES_SEATER_SELECTED = R.drawable.tz_seat_ladies_seater_selected;
    public static final int LADIES_VERTICAL_SLEEPER_BOOKED = R.drawable.tz_seat_ladies_vertical_sleeper_booked;
    public static final int LADIES_VERTICAL_SLEEPER_EMPTY = R.drawable.tz_seat_ladies_vertical_sleeper_empty;
    public static final int LADIES_VERTICAL_SLEEPER_SELECTED = R.drawable.tz_seat_ladies_vertical_sleeper_selected;
    public static final int SEATER_BOOKED = R.drawable.tz_seat_seater_booked;
    public static final int VERTICAL_SLEEPER_BOOKED = R.drawable.tz_seat_vertical_sleeper_booked;
}
