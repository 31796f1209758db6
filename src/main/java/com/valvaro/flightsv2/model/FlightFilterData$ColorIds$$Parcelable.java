/*
 * Wraps a single FlightFilterData.ColorIds so it can pass through an Android Parcel. writeToParcel
 * writes a marker, -1 for a null wrapped object or 1 otherwise, followed by notSelected, disabled
 * and selected as strings. The Parcel constructor reads the marker and, unless it is -1, rebuilds
 * the object with readColorIds in the same order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightFilterData$ColorIds$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFilterData.ColorIds>
{

    private com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$0;
    /**
     * Public static field that Android looks up by name to rebuild the wrapper; it reads through
     * the Parcel constructor.
     */
    public final static FlightFilterData$ColorIds$$Parcelable.ColorIdsParcelableCreator CREATOR = new FlightFilterData$ColorIds$$Parcelable.ColorIdsParcelableCreator();

    public int describeContents() {
        return  0;
    }

    /**** One-way Constructor ****/
    public FlightFilterData$ColorIds$$Parcelable(com.valvaro.flightsv2.model.FlightFilterData.ColorIds _colorIds$$) {
        super();
        // Keeps the caller's reference rather than a copy, and getParcel returns this same object.
        colorIds$$0 = _colorIds$$;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (colorIds$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeColorIds(colorIds$$0, parcel, flags);
        }
    }

    /**
     * Writes three strings with no markers, since writeString and readString carry null
     * themselves. This order must match readColorIds.
     */
    private void writeColorIds(com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$1, Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(colorIds$$1 .notSelected);
        parcel$$0 .writeString(colorIds$$1 .disabled);
        parcel$$0 .writeString(colorIds$$1 .selected);
    }

    @Override
    public com.valvaro.flightsv2.model.FlightFilterData.ColorIds getParcel() {
        return colorIds$$0;
    }

    public FlightFilterData$ColorIds$$Parcelable(Parcel parcel$$2) {
        super();
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$1 = null;
        // When the marker is -1, the writer put nothing after it, so no strings are read and the
        // wrapped value stays null.
        if (parcel$$2 .readInt() == -1) {
            colorIds$$1 = null;
        } else {
            colorIds$$1 = readColorIds(parcel$$2);;
        }
        colorIds$$0 = colorIds$$1;
    }

    private com.valvaro.flightsv2.model.FlightFilterData.ColorIds readColorIds(Parcel parcel$$2) {
        com.valvaro.flightsv2.model.FlightFilterData.ColorIds colorIds$$2 = new com.valvaro.flightsv2.model.FlightFilterData.ColorIds();
        colorIds$$2 .notSelected = parcel$$2 .readString();
        colorIds$$2 .disabled = parcel$$2 .readString();
        colorIds$$2 .selected = parcel$$2 .readString();
        return colorIds$$2;
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public final static class ColorIdsParcelableCreator
        implements Parcelable.Creator<FlightFilterData$ColorIds$$Parcelable>
    {


        @Override
        public FlightFilterData$ColorIds$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FlightFilterData$ColorIds$$Parcelable(parcel$$3);
        }

        @Override
        public FlightFilterData$ColorIds$$Parcelable[] newArray(int size) {
            return new FlightFilterData$ColorIds$$Parcelable[size] ;
        }

    }

}
