/*
 * Converts a BusSeatingModel.SeatAlignment, together with its list of BusSeat entries, to and from
 * an Android Parcel through the Parceler ParcelWrapper interface. writeToParcel emits a presence
 * marker and then the alignment's fields. The Parcel constructor reads them back in the same
 * sequence, and getParcel hands the rebuilt object to the caller. A Parcel carries no field names,
 * so each read method must consume values in the same order and of the same type as its matching
 * write method.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$SeatAlignment$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingModel.SeatAlignment> {

    /**
     * Android finds this static field by name when unparcelling, and it routes to the Parcel
     * constructor.
     */
    public static final SeatAlignmentCreator CREATOR = new SeatAlignmentCreator();
    private BusSeatingModel.SeatAlignment seatAlignment;

    public BusSeatingModel$SeatAlignment$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker value starts a full read, which matches the 1
        // written by writeToParcel.
        seatAlignment = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatAlignment(parcel);
    }

    public BusSeatingModel$SeatAlignment$$Parcelable(BusSeatingModel.SeatAlignment alignment) {
        seatAlignment = alignment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (seatAlignment == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatAlignment(seatAlignment, parcel, flags);
        }
    }

    /**
     * Reads the seat count first: a negative count restores a null list, zero gives an empty list,
     * and otherwise each entry carries its own presence marker before its fields.
     */
    private BusSeatingModel.SeatAlignment readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatAlignment(Parcel parcel) {
        BusSeatingModel.SeatAlignment alignment = new BusSeatingModel.SeatAlignment();
        int size = parcel.readInt();
        if (size < 0) {
            alignment.busSeats = null;
        } else {
            ArrayList<BusSeatingModel.BusSeat> seats = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                seats.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
            alignment.busSeats = seats;
        }
        // These three values follow the seat list, so the list must be fully consumed before they
        // are read.
        alignment.columns = parcel.readInt();
        alignment.alignmentWidth = parcel.readFloat();
        alignment.rows = parcel.readInt();
        return alignment;
    }

    /**
     * Field order here must match the BusSeat writer one for one; inserting a field in only one of
     * the two places shifts every later value.
     */
    private BusSeatingModel.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(Parcel parcel) {
        BusSeatingModel.BusSeat seat = new BusSeatingModel.BusSeat();
        seat.columnSpan = parcel.readInt();
        seat.fare = parcel.readDouble();
        seat.baseFare = parcel.readDouble();
        // Booleans travel as ints, and only 1 reads back as true.
        seat.marker = parcel.readInt() == 1;
        seat.available = parcel.readInt() == 1;
        seat.column = parcel.readInt();
        seat.length = parcel.readInt();
        seat.name = parcel.readString();
        seat.width = parcel.readInt();
        seat.isLastRow = parcel.readInt() == 1;
        seat.row = parcel.readInt();
        seat.ladiesSeat = parcel.readInt() == 1;
        seat.notSelectedDrawable = parcel.readInt();
        seat.selectedDrawable = parcel.readInt();
        // The writer always stores the berth as a one-element char array, so index 0 exists on a
        // parcel it wrote.
        seat.berth = parcel.createCharArray()[0];
        seat.adapterViewType = parcel.readInt();
        seat.isSelected = parcel.readInt() == 1;
        return seat;
    }

    /**
     * Example: seats [A, null], 4 columns, width 1.5f and 10 rows are written as 2, 1, A's fields,
     * -1, 4, 1.5f, 10.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatAlignment(BusSeatingModel.SeatAlignment alignment, Parcel parcel, int flags) {
        if (alignment.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(alignment.busSeats.size());
            for (BusSeatingModel.BusSeat seat : alignment.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(seat, parcel, flags);
                }
            }
        }
        parcel.writeInt(alignment.columns);
        parcel.writeFloat(alignment.alignmentWidth);
        parcel.writeInt(alignment.rows);
    }

    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(BusSeatingModel.BusSeat seat, Parcel parcel, int flags) {
        parcel.writeInt(seat.columnSpan);
        parcel.writeDouble(seat.fare);
        parcel.writeDouble(seat.baseFare);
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
        parcel.writeCharArray(new char[] {seat.berth});
        parcel.writeInt(seat.adapterViewType);
        parcel.writeInt(seat.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public BusSeatingModel.SeatAlignment getParcel() {
        return seatAlignment;
    }

    public static final class SeatAlignmentCreator implements Parcelable.Creator<BusSeatingModel$SeatAlignment$$Parcelable> {
        @Override
        public BusSeatingModel$SeatAlignment$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$SeatAlignment$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$SeatAlignment$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$SeatAlignment$$Parcelable[size];
        }
    }
}
