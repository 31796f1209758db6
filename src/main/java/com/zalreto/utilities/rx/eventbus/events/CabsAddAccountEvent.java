package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.network.data.cabs.CabData;

import org.parceler.Parcel;

/**
 * Posted when the user has to connect a cab account: the cab, its type, the provider and the
 * screen to return to.
 */
@Parcel
public class CabsAddAccountEvent {
    public CabData cab;
    public String cabType;
    public String provider;
    public Object screen;
}
