package com.valvaro.cabs.events.model;

/**
 * An event of the cab listing: its type (for example 2 a scanner card click, 4 and 5 a card
 * refresh, 6 the accounts changed, 7 an account added) and the data it carries.
 */
public class CabsEventData<T> {
    public final int type;
    public final T data;
    /** The provider the event is about, for example on an account added event (7). */
    public String category;
    /** A second value, for example the adapter position of a scanner card (1). */
    public Object extra;

    public CabsEventData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
