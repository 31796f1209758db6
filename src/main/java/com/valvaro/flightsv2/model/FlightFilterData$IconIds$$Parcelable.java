/*
 * Wraps a single FlightFilterData.IconIds so it can pass through an Android Parcel. The object has
 * three nullable Integers, so the stream is a top-level presence marker followed by one
 * marker-and-value pair per field: -1 for null, or 1 followed by the int. The Parcel constructor
 * reads the same sequence back through readIconIds.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightFilterData$IconIds$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFilterData.IconIds>
{

    /**
     * The wrapped IconIds, held by reference; null is written as a lone -1.
     */
    private com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$0;
    /**
     * Public static field that Android looks up by name to recreate the wrapper.
     */
    public final static FlightFilterData$IconIds$$Parcelable.IconIdsParcelableCreator CREATOR = new FlightFilterData$IconIds$$Parcelable.IconIdsParcelableCreator();

    public int describeContents() {
        return  0;
    }

    /**** One-way Constructor ****/
    public FlightFilterData$IconIds$$Parcelable(com.valvaro.flightsv2.model.FlightFilterData.IconIds _iconIds$$) {
        super();
        // Stores the caller's object itself, and getParcel hands back this same reference.
        iconIds$$0 = _iconIds$$;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (iconIds$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIconIds(iconIds$$0, parcel, flags);
        }
    }

    /**
     * Example: notSelected 5, disabled null, selected 7 writes 1, 5, -1, 1, 7, and readIconIds
     * must consume it in the same order.
     */
    private void writeIconIds(com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$1, Parcel parcel$$0, int flags) {
        if (iconIds$$1 .notSelected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$1 .notSelected);
        }
        if (iconIds$$1 .disabled == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$1 .disabled);
        }
        if (iconIds$$1 .selected == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(iconIds$$1 .selected);
        }
    }

    @Override
    public com.valvaro.flightsv2.model.FlightFilterData.IconIds getParcel() {
        return iconIds$$0;
    }

    public FlightFilterData$IconIds$$Parcelable(Parcel parcel$$2) {
        super();
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$1 = null;
        // Only exactly -1 means a null IconIds; any other marker leads into readIconIds.
        if (parcel$$2 .readInt() == -1) {
            iconIds$$1 = null;
        } else {
            iconIds$$1 = readIconIds(parcel$$2);;
        }
        iconIds$$0 = iconIds$$1;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.IconIds readIconIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.IconIds iconIds$$2 = new com.valvaro.flightsv2.model.FlightFilterData.IconIds();
        Integer int$$3 = null;
        // A negative marker means null and no value int follows it, so nothing more is read for
        // this field.
        if (parcel$$2 .readInt() < 0) {
            int$$3 = null;
        } else {
            int$$3 = parcel$$2 .readInt();
        }
        iconIds$$2 .notSelected = int$$3;
        Integer int$$4 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$4 = null;
        } else {
            int$$4 = parcel$$2 .readInt();
        }
        iconIds$$2 .disabled = int$$4;
        Integer int$$5 = null;
        if (parcel$$2 .readInt() < 0) {
            int$$5 = null;
        } else {
            int$$5 = parcel$$2 .readInt();
        }
        iconIds$$2 .selected = int$$5;
        return iconIds$$2;
    }

    /**
     * createFromParcel passes the Parcel to the reading constructor, and newArray allocates an
     * empty array of the requested size.
     */
    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public final static class IconIdsParcelableCreator
        implements Parcelable.Creator<FlightFilterData$IconIds$$Parcelable>
    {


        @Override
        public FlightFilterData$IconIds$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FlightFilterData$IconIds$$Parcelable(parcel$$3);
        }

        @Override
        public FlightFilterData$IconIds$$Parcelable[] newArray(int size) {
            return new FlightFilterData$IconIds$$Parcelable[size] ;
        }

    }

}
