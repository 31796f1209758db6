package com.valvaro.deals_v2.search;

import android.os.Parcel;

import org.parceler.Parcels;

/**
 * Lets Parceler serialize a field of arbitrary type by wrapping it as a Parcelable.
 */
public class ParcelerObjectConverter extends org.parceler.a.k<Object> {

    @Override
    public void b(Object input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Object a(Parcel parcel) {
        // Uses this class's loader to find the wrapper class when unparcelling.
        return org.parceler.Parcels.unwrap(parcel.readParcelable(ParcelerObjectConverter.class.getClassLoader()));
    }
}
