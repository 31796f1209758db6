/*
 * Flattens a seating-layout Bottom, including its list of BusSeat entries, into an Android Parcel
 * and rebuilds it on the other side. writeToParcel writes a presence marker and then calls
 * writeBottom, which calls writeBusSeat for each non-null seat. The Parcel constructor reads the
 * same marker and follows the mirror path through readBottom and readBusSeat. Read and write order
 * must stay identical field for field, because Parcel values carry no names and any mismatch
 * shifts every later read.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Bottom;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$Bottom$$Parcelable implements Parcelable, ParcelWrapper<Bottom> {

    /**
     * Wrapped object, null when a null Bottom was parcelled; getParcel returns it unchanged.
     */
    private Bottom parcelBottom;
    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a Parcel.
     */
    public final static BottomParcelCreator CREATOR = new BottomParcelCreator();

    public BusSeatingModel$Bottom$$Parcelable(Parcel parcel) {
        // A leading -1 means a null Bottom was written; any other value means the Bottom's fields
        // follow.
        parcelBottom = (parcel.readInt() == -1) ? null : readBottom(parcel);
    }

    public BusSeatingModel$Bottom$$Parcelable(Bottom bottom) {
        parcelBottom = bottom;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelBottom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBottom(parcelBottom, parcel, flags);
        }
    }

    private Bottom readBottom(Parcel parcel) {
        Bottom bottom = new Bottom();
        // A count of -1 restores a null list while 0 restores an empty one, so the two cases stay
        // distinct across the round trip.
        int count = parcel.readInt();
        ArrayList<BusSeat> list = null;

        if (count >= 0) {
            list = new ArrayList<BusSeat>();
            for (int i = 0; i < count; i++) {
                BusSeat item;
                // Each element carries its own marker: -1 adds a null so later seats keep their
                // positions, and anything else is followed by that seat's fields.
                if (parcel.readInt() == -1) {
                    item = null;
                } else {
                    item = readBusSeat(parcel);
                }
                list.add(item);
            }
        }

        bottom.busSeats = list;
        bottom.columns = parcel.readInt();
        // These scalar fields come after the whole seat list, matching the order writeBottom uses.
        bottom.alignmentWidth = parcel.readFloat();
        bottom.rows = parcel.readInt();
        return bottom;
    }

    private BusSeat readBusSeat(Parcel parcel) {
        BusSeat busSeat = new BusSeat();
        busSeat.columnSpan = parcel.readInt();
        busSeat.fare = parcel.readDouble();
        busSeat.baseFare = parcel.readDouble();
        // Booleans travel as ints, and only 1 reads back as true.
        busSeat.marker = parcel.readInt() == 1;
        busSeat.available = parcel.readInt() == 1;
        busSeat.column = parcel.readInt();
        busSeat.length = parcel.readInt();
        busSeat.name = parcel.readString();
        busSeat.width = parcel.readInt();
        busSeat.isLastRow = parcel.readInt() == 1;
        busSeat.row = parcel.readInt();
        busSeat.ladiesSeat = parcel.readInt() == 1;
        busSeat.notSelectedDrawable = parcel.readInt();
        busSeat.selectedDrawable = parcel.readInt();
        // The berth char is sent as a one-element char array, so index 0 holds it.
        busSeat.berth = parcel.createCharArray()[0];
        busSeat.adapterViewType = parcel.readInt();
        busSeat.isSelected = parcel.readInt() == 1;
        return busSeat;
    }

    private void writeBottom(Bottom bottom, Parcel parcel, int i) {
        // Example: seats [A, null] with columns 4 are written as 2, 1, A's fields, -1, 4, then
        // alignmentWidth and rows.
        if (bottom.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bottom.busSeats.size());
            for (BusSeat seat : bottom.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, i);
                }
            }
        }
        parcel.writeInt(bottom.columns);
        parcel.writeFloat(bottom.alignmentWidth);
        parcel.writeInt(bottom.rows);
    }

    private void writeBusSeat(BusSeat seat, Parcel parcel, int i) {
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
        parcel.writeCharArray(new char[]{seat.berth});
        parcel.writeInt(seat.adapterViewType);
        parcel.writeInt(seat.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Zero reports that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public Bottom getParcel() {
        return parcelBottom;
    }

    /**
     * Supplies CREATOR; newArray returns an array of the requested size whose entries start as
     * null.
     */
    public static final class BottomParcelCreator
            implements Creator<BusSeatingModel$Bottom$$Parcelable> {

        @Override
        public BusSeatingModel$Bottom$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$Bottom$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$Bottom$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$Bottom$$Parcelable[size];
        }
    }
}
