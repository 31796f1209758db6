/*
 * Teaches Parceler to write and read lists of FlightItem. The ArrayList converter base hands each
 * element to itemToParcel or itemFromParcel, and each element travels as a Parcels-wrapped
 * Parcelable.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;

import org.parceler.Parcels;

public class FlightItemParcelConverter extends org.parceler.converter.ArrayListParcelConverter<FlightItem> {

    @Override
    public void itemToParcel(FlightItem input, Parcel parcel) {
        writeItem((FlightItem) input, parcel);
    }

    @Override
    public FlightItem itemFromParcel(Parcel parcel) {
        return readItem(parcel);
    }

    public void writeItem(FlightItem item, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(item), 0);
    }

    public FlightItem readItem(Parcel parcel) {
        // Uses FlightItem's class loader to find the wrapper class, and must read exactly what
        // writeItem wrote.
        return (FlightItem) Parcels.unwrap(parcel.readParcelable(FlightItem.class.getClassLoader()));
    }
}
