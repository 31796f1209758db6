/*
 * Declares typed event-bus keys: one whose payload is FlightFareDetails and four whose payload is
 * Boolean. Each key comes from its own builder call.
 */
package com.valvaro.flightsv2;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.flightsv2.model.FlightFareDetails;

public class FlightsEvents extends EventKeys {

    public static final EventKey<FlightFareDetails> FARE_DETAILS_EVENT = EventKey.newBuilder(FlightFareDetails.class).build();

    /**
     * These four keys share the Boolean payload type, so code must use the right constant rather
     * than the payload type to pick an event.
     */
    public static final EventKey<Boolean> FIRST_FLAG_EVENT = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> SECOND_FLAG_EVENT = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> THIRD_FLAG_EVENT = EventKey.newBuilder(Boolean.class).build();
    public static final EventKey<Boolean> FOURTH_FLAG_EVENT = EventKey.newBuilder(Boolean.class).build();

}
