/*
 * Mutable pair of a list position and the bus ticket model found there.
 */
package com.valvaro.bus.listing.filters;

import com.valvaro.bus.models.BusTicketInfo;

public class FilterSelection {

    public int position;
    public BusTicketInfo model;


}
