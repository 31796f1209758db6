package com.valvaro.cabs.events.model;

import com.valvaro.cabs.enums.CabsScreen;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

/**
 * A ride status change posted on the cab listing's location key: it carries no location, so the
 * listing keeps its current one, and names the screen it is for with an optional payload.
 */
public class CabsEvent<T> extends UserLocationEvent {
    public CabsScreen screen;
    public T data;

    public CabsEvent() {
        super(null);
    }
}
