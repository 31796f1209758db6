/*
 * Carries a OneWayFlightFareDetails object across an Android Parcel. writeToParcel writes a
 * presence marker for the whole object, then totalFare, tax and basicFare, each as a nullable
 * Integer. A nullable Integer is -1 alone, or 1 followed by the value. The Parcel constructor
 * reads the same three in the same order, so reordering them on only one side would swap the
 * fares.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OneWayFlightFareDetails$$Parcelable
implements Parcelable, ParcelWrapper<OneWayFlightFareDetails>
{

    /**
     * The wrapped fare object, returned by getParcel; null is encoded as a single -1.
     */
    private OneWayFlightFareDetails oneWayFlightFareDetails;
    /**
     * Android looks up this public static field by name when unparcelling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public OneWayFlightFareDetails$$Parcelable(Parcel parcel) {
        // A -1 marker means a null fare object and no further data.
        oneWayFlightFareDetails = ((parcel.readInt() == -1)?null:readOneWayFlightFareDetails(parcel));
    }

    public OneWayFlightFareDetails$$Parcelable(OneWayFlightFareDetails oneWayFlightFareDetails$$2) {
        oneWayFlightFareDetails = oneWayFlightFareDetails$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (oneWayFlightFareDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOneWayFlightFareDetails(oneWayFlightFareDetails, parcel, flags);
        }
    }

    private OneWayFlightFareDetails readOneWayFlightFareDetails(Parcel parcel) {
        OneWayFlightFareDetails oneWayFlightFareDetails = new OneWayFlightFareDetails();
        // A negative marker gives null and reads no value. For example, the ints 1, 500, -1, 1,
        // 500 give totalFare 500, tax null and basicFare 500.
        oneWayFlightFareDetails.totalFare = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        oneWayFlightFareDetails.tax = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        oneWayFlightFareDetails.basicFare = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        return oneWayFlightFareDetails;
    }

    private void writeOneWayFlightFareDetails(OneWayFlightFareDetails oneWayFlightFareDetails, Parcel parcel, int flags) {
        if (oneWayFlightFareDetails.totalFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneWayFlightFareDetails.totalFare.intValue());
        }
        if (oneWayFlightFareDetails.tax == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneWayFlightFareDetails.tax.intValue());
        }
        if (oneWayFlightFareDetails.basicFare == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneWayFlightFareDetails.basicFare.intValue());
        }
    }

    /**
     * 0 means no file descriptors or other special contents.
     */
    public int describeContents() {
        return 0;
    }

    public OneWayFlightFareDetails getParcel() {
        return oneWayFlightFareDetails;
    }

    /**
     * Lets Android rebuild the wrapper through the Parcel constructor; newArray returns an array
     * of null slots.
     */
    public static final class ParcelCreator implements Parcelable.Creator<OneWayFlightFareDetails$$Parcelable> {

        @Override
        public OneWayFlightFareDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new OneWayFlightFareDetails$$Parcelable(parcel);
        }

        @Override
        public OneWayFlightFareDetails$$Parcelable[] newArray(int size) {
            return new OneWayFlightFareDetails$$Parcelable[size] ;
        }
    }

}
