package com.zalreto.utilities.rx.eventbus.events;

import com.valvaro.cabs.data.BookedCabDetails;

/**
 * Posted on the cab screens: the screen to show next (a CabsActivity.CabScreen), a value for it,
 * the cab concerned and the booking or tracking data.
 */
public class CabsEvent {
    public Object screen;
    public Object value;
    public Object cabData;
    public BookedCabDetails data;
    public Object response;
}
