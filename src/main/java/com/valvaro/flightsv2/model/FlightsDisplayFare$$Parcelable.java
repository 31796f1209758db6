/*
 * Writes a FlightsDisplayFare into an Android Parcel as three ints and reads it back, exposing it
 * through Parceler's ParcelWrapper. The instance is prefixed by -1 when null and by 1 otherwise.
 * The reader expects isDiscounted, fare and companyId in the same order the writer emits them.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class FlightsDisplayFare$$Parcelable
    implements Parcelable, ParcelWrapper<FlightsDisplayFare>
{

    private FlightsDisplayFare displayFare;
    public final static FlightsDisplayFare$$Parcelable.DisplayFareCreator CREATOR = new FlightsDisplayFare$$Parcelable.DisplayFareCreator();

    /**
     * A leading -1 gives a null model, and any other flag means the three ints follow.
     */
    public FlightsDisplayFare$$Parcelable(android.os.Parcel parcel$$5) {
        displayFare = ((parcel$$5 .readInt() == -1)?null:readFlightsDisplayFare(parcel$$5));
    }

    public FlightsDisplayFare$$Parcelable(FlightsDisplayFare flightsDisplayFare$$2) {
        displayFare = flightsDisplayFare$$2;
    }

    @Override
    public FlightsDisplayFare getParcel() {
        return displayFare;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        // Example: a discounted fare of 4200 for company 3 is written as 1, 1, 4200, 3.
        if (displayFare == null) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(1);
            writeFlightsDisplayFare(displayFare, parcel$$4, flags);
        }
    }

    /**
     * The field order here must match writeFlightsDisplayFare exactly, because the ints carry no
     * names.
     */
    private FlightsDisplayFare readFlightsDisplayFare(android.os.Parcel parcel$$4) {
        FlightsDisplayFare flightsDisplayFare$$1 = new FlightsDisplayFare();
        flightsDisplayFare$$1 .isDiscounted = parcel$$4 .readInt();
        flightsDisplayFare$$1 .fare = parcel$$4 .readInt();
        flightsDisplayFare$$1 .companyId = parcel$$4 .readInt();
        return flightsDisplayFare$$1;
    }

    private void writeFlightsDisplayFare(FlightsDisplayFare flightsDisplayFare$$3, android.os.Parcel parcel$$6, int flags) {
        parcel$$6 .writeInt(flightsDisplayFare$$3 .isDiscounted);
        parcel$$6 .writeInt(flightsDisplayFare$$3 .fare);
        parcel$$6 .writeInt(flightsDisplayFare$$3 .companyId);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The platform factory, reached through the public static CREATOR field, which defers to the
     * Parcel constructor.
     */
    public static final class DisplayFareCreator
        implements Creator<FlightsDisplayFare$$Parcelable>
    {


        @Override
        public FlightsDisplayFare$$Parcelable createFromParcel(android.os.Parcel parcel$$7) {
            return new FlightsDisplayFare$$Parcelable(parcel$$7);
        }

        @Override
        public FlightsDisplayFare$$Parcelable[] newArray(int size) {
            return new FlightsDisplayFare$$Parcelable[size] ;
        }

    }

}
