/*
 * Wraps a single BusSeat so it can travel through an Android Parcel, writing a -1 or 1 presence
 * marker and then the seat's fields, and reading them back in the same sequence. writeToParcel
 * calls writeBusSeat, and the Parcel constructor calls readBusSeat. The Bottom wrapper writes this
 * same per-seat sequence with its own copy of the logic, so the two layouts are kept in step
 * separately.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$BusSeat$$Parcelable implements Parcelable, ParcelWrapper<BusSeat> {

    private BusSeat parcelBusSeat;
    public final static BusSeatParcelCreator CREATOR = new BusSeatParcelCreator();

    public BusSeatingModel$BusSeat$$Parcelable(Parcel parcel) {
        // A -1 restores a null seat; the marker must be consumed here before readBusSeat starts on
        // the fields.
        parcelBusSeat = (parcel.readInt() == -1) ? null : readBusSeat(parcel);
    }

    public BusSeatingModel$BusSeat$$Parcelable(BusSeat seat) {
        parcelBusSeat = seat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelBusSeat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusSeat(parcelBusSeat, parcel, flags);
        }
    }

    private BusSeat readBusSeat(Parcel parcel) {
        BusSeat seat = new BusSeat();
        seat.columnSpan = parcel.readInt();
        seat.fare = parcel.readDouble();
        seat.baseFare = parcel.readDouble();
        seat.marker = parcel.readInt() == 1;
        seat.available = parcel.readInt() == 1;
        seat.column = parcel.readInt();
        seat.length = parcel.readInt();
        // readString returns null when writeString was given null, so a missing name survives the
        // round trip.
        seat.name = parcel.readString();
        seat.width = parcel.readInt();
        seat.isLastRow = parcel.readInt() == 1;
        seat.row = parcel.readInt();
        seat.ladiesSeat = parcel.readInt() == 1;
        seat.notSelectedDrawable = parcel.readInt();
        seat.selectedDrawable = parcel.readInt();
        // Relies on the one-element array that writeBusSeat writes; index 0 is the berth.
        seat.berth = parcel.createCharArray()[0];
        seat.adapterViewType = parcel.readInt();
        seat.isSelected = parcel.readInt() == 1;
        return seat;
    }

    private void writeBusSeat(BusSeat seat, Parcel parcel, int i) {
        parcel.writeInt(seat.columnSpan);
        parcel.writeDouble(seat.fare);
        parcel.writeDouble(seat.baseFare);
        // Each flag is stored as 1 or 0, and readBusSeat treats only 1 as true.
        parcel.writeInt(seat.marker ? 1 : 0);
        parcel.writeInt(seat.available ? 1 : 0);
        parcel.writeInt(seat.column);
        parcel.writeInt(seat.length);
        parcel.writeString(seat.name);
        parcel.writeInt(seat.width);
        parcel.writeInt(seat.isLastRow ? 1 : 0);
        parcel.writeInt(seat.row);
        parcel.writeInt(seat.ladiesSeat ? 1 : 0);
        parcel.writeInt(seat.notSelectedDrawable);
        parcel.writeInt(seat.selectedDrawable);
        parcel.writeCharArray(new char[]{seat.berth});
        parcel.writeInt(seat.adapterViewType);
        parcel.writeInt(seat.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the seat given to the constructor or read from the Parcel, which may be null.
     */
    @Override
    public BusSeat getParcel() {
        return parcelBusSeat;
    }

    public static final class BusSeatParcelCreator
            implements Creator<BusSeatingModel$BusSeat$$Parcelable> {

        @Override
        public BusSeatingModel$BusSeat$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$BusSeat$$Parcelable(parcel);
        }

        /**
         * Used to size arrays of wrappers; the entries start as null.
         */
        @Override
        public BusSeatingModel$BusSeat$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$BusSeat$$Parcelable[size];
        }
    }
}
