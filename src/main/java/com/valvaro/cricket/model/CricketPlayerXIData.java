/*
 * Pairs an untyped data value with a view type; data is parcelled through ParcelableConverter,
 * while viewType is parcelled as an int.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelPropertyConverter;

@org.parceler.Parcel
public class CricketPlayerXIData {
    @ParcelPropertyConverter(ParcelableConverter.class)
    public Object data;
    public int viewType;

}
