/*
 * Lets Parceler write any object into a Parcel by wrapping it as a Parcelable, and read it back by
 * unwrapping it. The NullableParcelConverter base handles null values.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.converter.NullableParcelConverter;

public class ParcelableConverter extends NullableParcelConverter<Object> {
    @Override
    public void nullSafeToParcel(Object o, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(o), 0);
    }

    @Override
    public Object nullSafeFromParcel(Parcel parcel) {
        // The Parcelable is read back using this class's class loader.
        return Parcels.unwrap(parcel.readParcelable(ParcelableConverter.class.getClassLoader()));
    }
}
