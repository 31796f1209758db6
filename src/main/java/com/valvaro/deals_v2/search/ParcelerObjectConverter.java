/*
 * Parceler converter for fields typed as Object. It wraps the value with Parcels.wrap, writes it
 * as a Parcelable, and unwraps it on read using this class's class loader. The nullable base class
 * handles null, so these methods only receive non-null values.
 */
package com.valvaro.deals_v2.search;

import android.os.Parcel;

import org.parceler.Parcels;

public class ParcelerObjectConverter extends org.parceler.converter.NullableParcelConverter<Object> {

    @Override
    public void nullSafeToParcel(Object input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Object nullSafeFromParcel(Parcel parcel) {
        return org.parceler.Parcels.unwrap(parcel.readParcelable(ParcelerObjectConverter.class.getClassLoader()));
    }
}
