/*
 * Pairs an int viewType with an untyped data object. The data object is written to and read from a
 * Parcel through ParcelableConverter instead of by its declared type.
 */
package com.valvaro.cricket.model;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class CricketPointTableData {
    public int viewType;
    @ParcelPropertyConverter(ParcelableConverter.class)
    public Object data;
}
