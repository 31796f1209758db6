package com.valvaro.outstationv2.support.common.constants;

import com.zalreto.utilities.rx.eventbus.EventKey;

/**
 * Event bus keys of the outstation module.
 */
public final class BookingEvents {

    /**
     * Posted with true once a booking has been placed, so screens showing bookings reload them.
     */
    public static final EventKey<Boolean> BOOLEAN_EVENT = EventKey.newBuilder(Boolean.class).build();

    private BookingEvents() {
    }
}
