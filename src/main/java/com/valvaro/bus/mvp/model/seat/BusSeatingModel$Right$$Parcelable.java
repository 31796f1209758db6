/*
 * Converts a single Right column group and its BusSeat list to and from an Android Parcel for
 * Parceler's ParcelWrapper. writeToParcel writes a -1 or 1 presence marker; for a present Right,
 * writeRight emits the list size, per-seat markers and seat fields, then columns, alignmentWidth
 * and rows. The parcel constructor checks the marker, and readRight reads the same sequence back
 * into a new Right. Both sides must keep the same order, because values are found by position
 * alone.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Right;

import org.parceler.ParcelWrapper;

/**
 * Keeps one Right and returns it from getParcel after construction or restoration.
 */
public class BusSeatingModel$Right$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModel.Right>
{

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private Right right;

    /**
     * A leading -1 leaves right null; any other value means readRight must consume the body next.
     */
    public BusSeatingModel$Right$$Parcelable(Parcel parcel) {
        right = ((parcel.readInt() == -1)?null:readRight(parcel));
    }

    public BusSeatingModel$Right$$Parcelable(Right right) {
        this.right = right;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRight(right, parcel, flags);
        }
    }

    /**
     * Reads the list size: -1 gives null, 0 gives an empty list, and n gives n marker-plus-seat
     * entries, with null slots kept where the marker is -1.
     */
    private Right readRight(Parcel parcel) {
        Right result;
        result = new Right();
        int size = parcel.readInt();
        ArrayList<BusSeat> seats;
        if(size < 0) {
            seats = null;
        } else {
            seats = new ArrayList<>();
            for(int j = 0; j < size; j++) {
                BusSeat seat;
                if(parcel.readInt() == -1)
                    seat = null;
                else
                    seat = readBusSeat(parcel);
                seats.add(seat);
            }
        }
        result.busSeats = seats;
        // columns, alignmentWidth and rows follow the seats, in the order writeRight writes them.
        result.columns = parcel.readInt();
        result.alignmentWidth = parcel.readFloat();
        result.rows = parcel.readInt();
        return result;
    }

    /**
     * Reads the fields in writeBusSeat order. Only an int of 1 becomes a true flag.
     */
    private BusSeat readBusSeat(Parcel parcel) {
        boolean marker;
        boolean available;
        boolean isLastRow;
        boolean ladiesSeat;
        boolean isSelected;
        BusSeat seat;
        seat = new BusSeat();
        seat.columnSpan = parcel.readInt();
        seat.fare = parcel.readDouble();
        seat.baseFare = parcel.readDouble();
        if(parcel.readInt() == 1)
            marker = true;
        else
            marker = false;
        seat.marker = marker;
        if(parcel.readInt() == 1)
            available = true;
        else
            available = false;
        seat.available = available;
        seat.column = parcel.readInt();
        seat.length = parcel.readInt();
        seat.name = parcel.readString();
        seat.width = parcel.readInt();
        if(parcel.readInt() == 1)
            isLastRow = true;
        else
            isLastRow = false;
        seat.isLastRow = isLastRow;
        seat.row = parcel.readInt();
        if(parcel.readInt() == 1)
            ladiesSeat = true;
        else
            ladiesSeat = false;
        seat.ladiesSeat = ladiesSeat;
        seat.notSelectedDrawable = parcel.readInt();
        seat.selectedDrawable = parcel.readInt();
        // berth is taken from index 0 of the one-element char array written for it.
        seat.berth = parcel.createCharArray()[0];
        seat.adapterViewType = parcel.readInt();
        if(parcel.readInt() == 1)
            isSelected = true;
        else
            isSelected = false;
        seat.isSelected = isSelected;
        return seat;
    }

    /**
     * A null list writes -1 alone; otherwise it writes the size, then 1 and the seat fields for
     * each seat, or -1 for each null seat.
     */
    private void writeRight(Right target, Parcel parcel, int flags) {
        if(target.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(target.busSeats.size());
            for(BusSeat seat : target.busSeats)
                if(seat == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, flags);
                }

        }
        parcel.writeInt(target.columns);
        parcel.writeFloat(target.alignmentWidth);
        parcel.writeInt(target.rows);
    }

    /**
     * Writes the seat fields in the order readBusSeat reads them, with each boolean as 1 or 0.
     */
    private void writeBusSeat(BusSeat seat, Parcel parcel, int flags) {
        int marker;
        int available;
        int isLastRow;
        int ladiesSeat;
        int isSelected;
        parcel.writeInt(seat.columnSpan);
        parcel.writeDouble(seat.fare);
        parcel.writeDouble(seat.baseFare);
        if(seat.marker)
            marker = 1;
        else
            marker = 0;
        parcel.writeInt(marker);
        if(seat.available)
            available = 1;
        else
            available = 0;
        parcel.writeInt(available);
        parcel.writeInt(seat.column);
        parcel.writeInt(seat.length);
        parcel.writeString(seat.name);
        parcel.writeInt(seat.width);
        if(seat.isLastRow)
            isLastRow = 1;
        else
            isLastRow = 0;
        parcel.writeInt(isLastRow);
        parcel.writeInt(seat.row);
        if(seat.ladiesSeat)
            ladiesSeat = 1;
        else
            ladiesSeat = 0;
        parcel.writeInt(ladiesSeat);
        parcel.writeInt(seat.notSelectedDrawable);
        parcel.writeInt(seat.selectedDrawable);
        // Parcel has no single-char write, so the char goes out as a one-element array.
        parcel.writeCharArray(new char[] { seat.berth });
        parcel.writeInt(seat.adapterViewType);
        if(seat.isSelected)
            isSelected = 1;
        else
            isSelected = 0;
        parcel.writeInt(isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Right getParcel() {
        return right;
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createWrapperArray(size);
        }

        public BusSeatingModel$Right$$Parcelable createWrapper(Parcel parcel) {
            return new BusSeatingModel$Right$$Parcelable(parcel);
        }

        public BusSeatingModel$Right$$Parcelable[] createWrapperArray(int size) {
            return new BusSeatingModel$Right$$Parcelable[size];
        }
    }
}
