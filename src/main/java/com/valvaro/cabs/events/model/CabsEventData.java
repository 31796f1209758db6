package com.valvaro.cabs.events.model;

/**
 * An event of the cab listing: its type (for example 2 a scanner card click, 4 and 5 a card
 * refresh, 6 the accounts changed, 7 an account added) and the data it carries.
 */
public class CabsEventData<T> {
    public final int type;
    public final T data;

    public CabsEventData(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
