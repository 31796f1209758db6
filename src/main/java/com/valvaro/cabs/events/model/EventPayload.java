/*
 * Mutable event carrier pairing a value of type T with a BookingCardType tag.
 */
package com.valvaro.cabs.events.model;

import com.valvaro.cabs.constants.BookingCardType;

public class EventPayload<T> {

    public T value;

    public BookingCardType type;

    public EventPayload() {}
    public EventPayload(BookingCardType type) {
        this.type = type;
    }

}
