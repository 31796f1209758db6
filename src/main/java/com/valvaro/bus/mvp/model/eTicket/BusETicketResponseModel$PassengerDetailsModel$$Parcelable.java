/*
 * Lets a single PassengerDetailsModel travel inside an Android Parcel. writeToParcel writes a -1
 * for null, or a 1 followed by isCancelled, isPrimary, name and seatNumber, and the Parcel
 * constructor, reached through CREATOR, reads the same sequence back. getParcel returns the
 * rebuilt or wrapped passenger.
 */
package com.valvaro.bus.mvp.model.eTicket;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.PassengerDetailsModel;

import org.parceler.ParcelWrapper;

public class BusETicketResponseModel$PassengerDetailsModel$$Parcelable implements Parcelable, ParcelWrapper<PassengerDetailsModel> {

    public static final PassengerDetailsModelCreator CREATOR = new PassengerDetailsModelCreator();
    private PassengerDetailsModel passengerDetailsModel;

    @SuppressWarnings("unused")
    public BusETicketResponseModel$PassengerDetailsModel$$Parcelable(PassengerDetailsModel passengerDetailsModel) {
        this.passengerDetailsModel = passengerDetailsModel;
    }

    @SuppressWarnings("unused")
    public BusETicketResponseModel$PassengerDetailsModel$$Parcelable(Parcel in) {
        // Only the presence marker decides between null and a full read of the four fields.
        this.passengerDetailsModel = in.readInt() == -1 ? null : readPassengerDetailsModel(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(passengerDetailsModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePassengerDetailsModel(passengerDetailsModel, parcel, flags);
        }
    }

    /**
     * The two int fields come first, then the two strings; readPassengerDetailsModel relies on
     * this order because nothing in the parcel names the values.
     */
    private void writePassengerDetailsModel(PassengerDetailsModel passengerDetailsModel, Parcel parcel, int flags) {
        parcel.writeInt(passengerDetailsModel.isCancelled);
        parcel.writeInt(passengerDetailsModel.isPrimary);
        parcel.writeString(passengerDetailsModel.name);
        parcel.writeString(passengerDetailsModel.seatNumber);
    }

    /**
     * May return null, either when null was wrapped or when the parcel held -1.
     */
    public PassengerDetailsModel getParcel() {
        return passengerDetailsModel;
    }

    public static final class PassengerDetailsModelCreator implements Parcelable.Creator {

        public PassengerDetailsModelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return this.newWrapper(parcel);
        }

        public Object[] newArray(int size) {
            return this.newWrapperArray(size);
        }

        public BusETicketResponseModel$PassengerDetailsModel$$Parcelable newWrapper(Parcel parcel) {
            // Each call builds a new wrapper that reads from the Parcel's current position onward.
            return new BusETicketResponseModel$PassengerDetailsModel$$Parcelable(parcel);
        }

        public BusETicketResponseModel$PassengerDetailsModel$$Parcelable[] newWrapperArray(int size) {
            return new BusETicketResponseModel$PassengerDetailsModel$$Parcelable[size];
        }
    }

    /**
     * Reads in write order into a new object; an int such as 2 in isPrimary is kept as 2, with no
     * conversion to a flag.
     */
    private PassengerDetailsModel readPassengerDetailsModel(Parcel in) {
        PassengerDetailsModel passengerDetailsModel = new PassengerDetailsModel();
        passengerDetailsModel.isCancelled = in.readInt();
        passengerDetailsModel.isPrimary = in.readInt();
        passengerDetailsModel.name = in.readString();
        passengerDetailsModel.seatNumber = in.readString();
        return passengerDetailsModel;
    }
}
