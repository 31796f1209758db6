/*
 * Carries a single BusCheckOutRequest.Seat through an Android Parcel, including the passenger it
 * holds. It uses the same layout as each seat entry in the full request. writeToParcel writes a -1
 * or 1 marker for the seat, then the seat name, then ladiesSeat, passenger and fare each behind
 * its own marker. The passenger in turn uses the name, marker-int and primary layout of
 * writePassenger. The Parcel constructor reads through readSeat and readPassenger in the same
 * order, and the Seat is rebuilt through its four-argument constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$Seat$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest.Seat>
{

    private BusCheckOutRequest.Seat seat;
    /**
     * Android looks this field up by name when it recreates the wrapper from a Parcel.
     */
    public final static BusCheckOutRequest$Seat$$Parcelable.Creator CREATOR = new BusCheckOutRequest$Seat$$Parcelable.Creator();

    public BusCheckOutRequest$Seat$$Parcelable(Parcel parcel) {
        BusCheckOutRequest.Seat value;
        // A lone -1 means the whole seat was null.
        if (parcel .readInt() == -1) {
            value = null;
        } else {
            value = readSeat(parcel);
        }
        seat = value;
    }

    /**
     * Keeps the given seat reference without copying it.
     */
    public BusCheckOutRequest$Seat$$Parcelable(BusCheckOutRequest.Seat seat) {
        this.seat = seat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (seat == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSeat(seat, parcel, flags);
        }
    }

    /**
     * Values are collected into locals because Seat can be built only through its constructor, and
     * that needs all four at once.
     */
    private BusCheckOutRequest.Seat readSeat(Parcel parcel) {
        BusCheckOutRequest.Seat seat;
        String seatName;
        Boolean ladiesSeat;
        BusCheckOutRequest.Passenger passenger;
        Double fare;
        seatName = parcel .readString();
        int ladiesSeatFlag = parcel .readInt();
        if (ladiesSeatFlag < 0) {
            ladiesSeat = null;
        } else {
            // The Boolean arrives as a marker and then 1 or 0. Only 1 reads back as true, so a
            // stored 0 gives false.
            ladiesSeat = parcel .readInt()==1;
        }
        int passengerFlag = parcel .readInt();
        // The passenger marker is tested with == -1, like the other nested objects. Boxed values
        // such as ladiesSeat and fare are tested with < 0.
        if (passengerFlag == -1) {
            passenger = null;
        } else {
            passenger = readPassenger(parcel);
        }
        int fareFlag = parcel .readInt();
        if (fareFlag < 0) {
            fare = null;
        } else {
            fare = parcel .readDouble();
        }
        // Arguments must stay in seatName, ladiesSeat, passenger, fare order to match the Seat
        // constructor.
        seat = new BusCheckOutRequest.Seat(seatName, ladiesSeat, passenger, fare);
        return seat;
    }

    /**
     * Reads names, then gender, id and age behind markers, then the unmarked primary int, matching
     * writePassenger below.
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
        passenger .primary = parcel .readInt();
        return passenger;
    }

    /**
     * The seat name goes first. Each optional part then gets a -1 or 1 marker, and readSeat
     * depends on this order.
     */
    private void writeSeat(BusCheckOutRequest.Seat seat, Parcel parcel, int flags) {
        parcel .writeString(seat .seatName);
        if (seat .ladiesSeat == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // A seat marked for ladies is stored as 1 then 1. An unmarked seat is stored as 1 then
            // 0, and an unknown one as -1 alone.
            parcel .writeInt(seat .ladiesSeat ? 1 : 0);
        }
        if (seat .passenger == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writePassenger(seat .passenger, parcel, flags);
        }
        if (seat .fare == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // The fare is unboxed only after the null check, so a null fare never reaches
            // writeDouble.
            parcel .writeDouble(seat .fare);
        }
    }

    /**
     * Boxed fields get a marker each. primary is written last, without one.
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
    public BusCheckOutRequest.Seat getParcel() {
        return seat;
    }

    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$Seat$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$Seat$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$Seat$$Parcelable[] newArray(int size) {
            return new BusCheckOutRequest$Seat$$Parcelable[size] ;
        }
    }

}
