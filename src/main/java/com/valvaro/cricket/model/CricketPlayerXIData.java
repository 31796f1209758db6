package com.valvaro.cricket.model;

import org.parceler.i_2;

@org.parceler.Parcel
public class CricketPlayerXIData {
    /**
     * data is declared as Object, so it is written and read through ParcelableConverter instead of
     * the default field handling.
     */
    @i_2(a = ParcelableConverter.class)
    public Object data;
    public int viewType;

}
