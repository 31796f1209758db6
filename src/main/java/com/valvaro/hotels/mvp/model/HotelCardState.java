/*
 * Groups one listing card with its list position and a selected flag.
 */
package com.valvaro.hotels.mvp.model;

public class HotelCardState {

    public HotelListingCardData card;

    public int position;

    public boolean selected;

}
