/*
 * Holds one deal entry's kinds, source and URL, plus a data payload that Parceler serialises
 * through ParcelerObjectConverter.
 */
package com.valvaro.deals_v2.model;

import com.valvaro.deals_v2.search.ParcelerObjectConverter;

import org.parceler.Parcel;

@Parcel
public class DealMainData<T> {
    public int separatorType;
    public int type;
    public String source;
    public String url;
    @org.parceler.ParcelPropertyConverter(ParcelerObjectConverter.class)
    public Object data;
}
