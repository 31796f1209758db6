/*
 * Converts a BusSeatingModel.TripDetails, whose only parcelled field is the id string, to and from
 * an Android Parcel through the Parceler ParcelWrapper interface. writeToParcel writes a presence
 * marker and then the id, and the Parcel constructor reads them back in the same order.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$TripDetails$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingModel.TripDetails> {

    /**
     * Android looks up this static field by name to rebuild the wrapper.
     */
    public static final TripDetailsCreator CREATOR = new TripDetailsCreator();
    private BusSeatingModel.TripDetails tripDetails;

    public BusSeatingModel$TripDetails$$Parcelable(Parcel parcel) {
        // A -1 marker restores null; any other marker means the id string follows.
        tripDetails = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$TripDetails(parcel);
    }

    public BusSeatingModel$TripDetails$$Parcelable(BusSeatingModel.TripDetails details) {
        tripDetails = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (tripDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$TripDetails(tripDetails, parcel, flags);
        }
    }

    private BusSeatingModel.TripDetails readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$TripDetails(Parcel parcel) {
        BusSeatingModel.TripDetails details = new BusSeatingModel.TripDetails();
        // writeString and readString keep a null id as null, so a TripDetails that is present may
        // still hold a null id.
        details.id = parcel.readString();
        return details;
    }

    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$TripDetails(BusSeatingModel.TripDetails details, Parcel parcel, int flags) {
        parcel.writeString(details.id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public BusSeatingModel.TripDetails getParcel() {
        // Null when the wrapped object was null or the parcel marker was -1.
        return tripDetails;
    }

    public static final class TripDetailsCreator implements Parcelable.Creator<BusSeatingModel$TripDetails$$Parcelable> {
        @Override
        public BusSeatingModel$TripDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$TripDetails$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$TripDetails$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$TripDetails$$Parcelable[size];
        }
    }
}
