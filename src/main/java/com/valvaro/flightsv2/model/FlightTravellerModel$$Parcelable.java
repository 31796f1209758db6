/*
 * Carries a FlightTravellerModel through an Android Parcel. writeToParcel writes a 1/-1 null
 * marker and then the model writer. CREATOR calls the Parcel constructor, which reads the marker
 * and the same sequence of values back. Strings rely on Parcel's own null handling, displayType is
 * a raw int, and age is the only value with its own null marker.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightTravellerModel$$Parcelable
    implements Parcelable, ParcelWrapper<FlightTravellerModel>
{

    /**
     * The wrapped passenger model; null is written as a single -1.
     */
    private FlightTravellerModel flightTravellerModel$$0;
    public static final FlightTravellerModel$$Parcelable.TravellerModelCreator CREATOR = new FlightTravellerModel$$Parcelable.TravellerModelCreator();

    /**
     * The parcel must start at the marker that writeToParcel wrote.
     */
    public FlightTravellerModel$$Parcelable(Parcel parcel) {
        flightTravellerModel$$0 = ((parcel.readInt()) == -1)?null:readcom_valvaro_flightsv2_model_FlightTravellerModel(parcel);
    }

    public FlightTravellerModel$$Parcelable(FlightTravellerModel flightTravellerModel$$0) {
        this.flightTravellerModel$$0 = flightTravellerModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (flightTravellerModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightTravellerModel(flightTravellerModel$$0, parcel, flags);
        }
    }

    /**
     * Reads fields in the writer's exact order, so reordering either side shifts later values into
     * the wrong field.
     */
    private FlightTravellerModel readcom_valvaro_flightsv2_model_FlightTravellerModel(Parcel parcel) {
        FlightTravellerModel flighttravellermodel = new FlightTravellerModel();
        flighttravellermodel.firstName = parcel.readString();
        flighttravellermodel.lastName = parcel.readString();
        // displayType is a primitive int with no marker, so it always takes one int.
        flighttravellermodel.displayType = parcel.readInt();
        flighttravellermodel.passengerType = parcel.readString();
        flighttravellermodel.gender = parcel.readString();
        flighttravellermodel.pnrNo = parcel.readString();
        flighttravellermodel.bookingStatus = parcel.readString();
        flighttravellermodel.seatNo = parcel.readString();
        // Example: age 30 was written as 1, 30. A null age was written as -1, and this reads it
        // back as null without reading a value.
        flighttravellermodel.age = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        return flighttravellermodel;
    }

    /**
     * Writes names, displayType, passengerType, gender, pnrNo, bookingStatus, seatNo, then age,
     * the order the reader above consumes.
     */
    private void writecom_valvaro_flightsv2_model_FlightTravellerModel(FlightTravellerModel flighttravellermodel, Parcel parcel, int i) {
        parcel.writeString(flighttravellermodel.firstName);
        parcel.writeString(flighttravellermodel.lastName);
        parcel.writeInt(flighttravellermodel.displayType);
        parcel.writeString(flighttravellermodel.passengerType);
        parcel.writeString(flighttravellermodel.gender);
        parcel.writeString(flighttravellermodel.pnrNo);
        parcel.writeString(flighttravellermodel.bookingStatus);
        parcel.writeString(flighttravellermodel.seatNo);
        if (flighttravellermodel.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(flighttravellermodel.age.intValue());
        }
    }

    /**
     * 0 flags no file descriptors; only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model, or null when the marker was -1.
     */
    @Override
    public FlightTravellerModel getParcel() {
        return flightTravellerModel$$0;
    }


    /**
     * Creator that Android uses to rebuild the wrapper and to allocate arrays of null slots.
     */
    public static final class TravellerModelCreator
        implements android.os.Parcelable.Creator<FlightTravellerModel$$Parcelable>
    {

        @Override
        public FlightTravellerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightTravellerModel$$Parcelable(parcel);
        }

        @Override
        public FlightTravellerModel$$Parcelable[] newArray(int i) {
            return new FlightTravellerModel$$Parcelable[i];
        }

    }

}
