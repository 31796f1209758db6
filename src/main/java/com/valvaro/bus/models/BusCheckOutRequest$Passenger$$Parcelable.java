/*
 * Carries a single BusCheckOutRequest.Passenger through an Android Parcel. It uses the same layout
 * as the passengers nested in seats of the full request. writeToParcel writes a -1 or 1 marker for
 * the passenger, then first and last name as strings, then gender, id and age each behind its own
 * marker, then primary as a plain int. The Parcel constructor reads back in the same order, so
 * both sides must change together.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$Passenger$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest.Passenger>
{

    private BusCheckOutRequest.Passenger passenger;
    /**
     * Android finds this field by name when it recreates the wrapper.
     */
    public final static BusCheckOutRequest$Passenger$$Parcelable.Creator CREATOR = new BusCheckOutRequest$Passenger$$Parcelable.Creator();

    public BusCheckOutRequest$Passenger$$Parcelable(Parcel parcel) {
        BusCheckOutRequest.Passenger value;
        // A lone -1 means the passenger itself was null.
        if (parcel .readInt() == -1) {
            value = null;
        } else {
            value = readPassenger(parcel);
        }
        passenger = value;
    }

    /**
     * Stores the reference as given, so edits to that passenger before writing are included.
     */
    public BusCheckOutRequest$Passenger$$Parcelable(BusCheckOutRequest.Passenger passenger) {
        this.passenger = passenger;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (passenger == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writePassenger(passenger, parcel, flags);
        }
    }

    /**
     * Each boxed field is read as a marker followed by an int only when the marker is not
     * negative. For example, a passenger with gender 2, no id and age 30 produces the ints 1, 2,
     * -1, 1, 30 after the two names.
     */
    private BusCheckOutRequest.Passenger readPassenger(Parcel parcel) {
        BusCheckOutRequest.Passenger passenger = new BusCheckOutRequest.Passenger();
        passenger .firstName = parcel .readString();
        passenger .lastName = parcel .readString();
        int genderFlag = parcel .readInt();
        Integer gender;
        if (genderFlag < 0) {
            gender = null;
        } else {
            gender = parcel .readInt();
        }
        passenger .gender = gender;
        int idFlag = parcel .readInt();
        Integer id;
        if (idFlag < 0) {
            id = null;
        } else {
            id = parcel .readInt();
        }
        passenger .id = id;
        int ageFlag = parcel .readInt();
        Integer age;
        if (ageFlag < 0) {
            age = null;
        } else {
            age = parcel .readInt();
        }
        passenger .age = age;
        // primary has no marker because it is a primitive int. It is the last value for a
        // passenger.
        passenger .primary = parcel .readInt();
        return passenger;
    }

    /**
     * The field order here must match readPassenger exactly; a boxed value that is null writes
     * only -1.
     */
    private void writePassenger(BusCheckOutRequest.Passenger passenger, Parcel parcel, int flags) {
        parcel .writeString(passenger .firstName);
        parcel .writeString(passenger .lastName);
        if (passenger .gender == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .gender);
        }
        if (passenger .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .id);
        }
        if (passenger .age == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .age);
        }
        parcel .writeInt(passenger .primary);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return  0;
    }

    @Override
    public BusCheckOutRequest.Passenger getParcel() {
        return passenger;
    }

    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$Passenger$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$Passenger$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$Passenger$$Parcelable[] newArray(int size) {
            return new BusCheckOutRequest$Passenger$$Parcelable[size] ;
        }
    }

}
