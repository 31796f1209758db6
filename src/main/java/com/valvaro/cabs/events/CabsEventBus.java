/*
 * Declares the cabs feature's typed event-bus keys; each key fixes the class its events carry and
 * is configured through EventKey's builder.
 */
package com.valvaro.cabs.events;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.events.model.CabsEventData;
import com.valvaro.cabs.events.model.EventPayload;

public class CabsEventBus extends EventKeys {

    public static final EventKey<CabsAddAccountEvent> addAccountEvent = EventKey.newBuilder(CabsAddAccountEvent.class).replay().build();
    /**
     * cabListEvent and cabDetailsEvent are separate keys with the same UserLocationEvent type,
     * both built with behavior().
     */
    public static final EventKey<UserLocationEvent> cabListEvent = EventKey.newBuilder(UserLocationEvent.class).behavior().build();
    public static final EventKey<UserLocationEvent> cabDetailsEvent = EventKey.newBuilder(UserLocationEvent.class).behavior().build();
    public static final EventKey<String> stringEvent = EventKey.newBuilder(String.class).replay().build();
    public static final EventKey<EventPayload> resultEvent = EventKey.newBuilder(EventPayload.class).replay().build();
    /**
     * Built with no replay or behavior option, unlike the keys above.
     */
    public static final EventKey<CabsEventData> cardTypeEvent = EventKey.newBuilder(CabsEventData.class).build();
    /**
     * Differs from resultEvent only in that its builder omits replay().
     */
    public static final EventKey<EventPayload> resultEventSticky = EventKey.newBuilder(EventPayload.class).build();
}
