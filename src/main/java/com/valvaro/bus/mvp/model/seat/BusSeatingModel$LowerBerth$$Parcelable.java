/*
 * Converts a LowerBerth seating section, with its nested Middle, Left, Bottom and Right column
 * groups and their BusSeat lists, to and from an Android Parcel so Parceler's ParcelWrapper can
 * carry it. writeToParcel and writeLowerBerth walk the object tree and emit a flat stream of ints,
 * floats, doubles, strings and char arrays. The parcel constructor and readLowerBerth consume that
 * stream in the same order to rebuild a fresh tree. A nullable reference is preceded by a marker
 * int, -1 for null and 1 for present. Any change to the write order must be mirrored in the read
 * order, or every later field is read from the wrong position.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Bottom;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeat;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Left;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.LowerBerth;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Middle;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel.Right;

import org.parceler.ParcelWrapper;

/**
 * Holds one LowerBerth and exposes it through getParcel, so Parceler callers can wrap a model
 * before passing it and unwrap it after it is restored.
 */
public class BusSeatingModel$LowerBerth$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModel.LowerBerth>
{

    /**
     * Android looks up a Parcelable's public static CREATOR field to rebuild instances; this one
     * hands the parcel to the parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * May be null; writeToParcel then writes only the -1 marker and no body.
     */
    private LowerBerth lowerBerth;

    /**
     * Reads the leading marker first; -1 leaves the field null, and any other value means the
     * LowerBerth body written by writeLowerBerth follows.
     */
    public BusSeatingModel$LowerBerth$$Parcelable(Parcel parcel) {
        lowerBerth = ((parcel.readInt() == -1)?null:readLowerBerth(parcel));
    }

    public BusSeatingModel$LowerBerth$$Parcelable(LowerBerth lowerBerth) {
        this.lowerBerth = lowerBerth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (lowerBerth == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLowerBerth(lowerBerth, parcel, flags);
        }
    }

    /**
     * Rebuilds the berth in the fixed writer order: middle, left, bottom, hasLeft, hasMiddle,
     * totalColumns, hasRight, right, hasBottom. Each section comes after its own marker, and each
     * flag is one int.
     */
    private LowerBerth readLowerBerth(Parcel parcel) {
        boolean hasLeft;
        boolean hasMiddle;
        boolean hasRight;
        LowerBerth berth;
        Middle middle;
        Left left;
        Bottom bottom;
        Right right;
        berth = new LowerBerth();
        boolean hasBottom;
        // A marker of -1 means the section was null when written; any other value means readMiddle
        // must consume its body next.
        if(parcel.readInt() == -1)
            middle = null;
        else
            middle = readMiddle(parcel);
        berth.middle = middle;
        if(parcel.readInt() == -1)
            left = null;
        else
            left = readLeft(parcel);
        berth.left = left;
        if(parcel.readInt() == -1)
            bottom = null;
        else
            bottom = readBottom(parcel);
        berth.bottom = bottom;
        // Only the value 1 becomes true; 0, or any other int, becomes false.
        if(parcel.readInt() == 1)
            hasLeft = true;
        else
            hasLeft = false;
        berth.hasLeft = hasLeft;
        if(parcel.readInt() == 1)
            hasMiddle = true;
        else
            hasMiddle = false;
        berth.hasMiddle = hasMiddle;
        // totalColumns sits between the hasMiddle and hasRight flags because writeLowerBerth
        // writes it there.
        berth.totalColumns = parcel.readInt();
        if(parcel.readInt() == 1)
            hasRight = true;
        else
            hasRight = false;
        berth.hasRight = hasRight;
        // The right section is read after hasRight, not beside left, to match its place in
        // writeLowerBerth.
        if(parcel.readInt() == -1)
            right = null;
        else
            right = readRight(parcel);
        berth.right = right;
        if(parcel.readInt() == 1)
            hasBottom = true;
        else
            hasBottom = false;
        berth.hasBottom = hasBottom;
        return berth;
    }

    /**
     * Reads a list size first: -1 gives a null list, 0 gives an empty list. Otherwise it reads
     * that many marker-plus-seat entries. For example, a stream of 2, 1, the seat fields, -1
     * yields a two-element list whose second slot is null.
     */
    private Middle readMiddle(Parcel parcel) {
        Middle middle;
        middle = new Middle();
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
        middle.busSeats = seats;
        // The three layout values follow the seat list in this order: columns as int,
        // alignmentWidth as float, rows as int.
        middle.columns = parcel.readInt();
        middle.alignmentWidth = parcel.readFloat();
        middle.rows = parcel.readInt();
        return middle;
    }

    /**
     * Reads the seat fields in exactly the order writeBusSeat writes them. Booleans are ints where
     * only 1 means true.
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
        // name is read with readString, which restores a null string written by writeString as
        // null.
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
        // berth was written as a one-element char array; the reader takes element 0 back as the
        // char.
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
     * Uses the same size, seats, columns, alignmentWidth, rows layout as readMiddle, so writeLeft
     * must keep that layout too.
     */
    private Left readLeft(Parcel parcel) {
        Left left;
        left = new Left();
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
        left.busSeats = seats;
        left.columns = parcel.readInt();
        left.alignmentWidth = parcel.readFloat();
        left.rows = parcel.readInt();
        return left;
    }

    /**
     * Uses the same layout as readMiddle, for the bottom section.
     */
    private Bottom readBottom(Parcel parcel) {
        Bottom bottom;
        bottom = new Bottom();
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
        bottom.busSeats = seats;
        bottom.columns = parcel.readInt();
        bottom.alignmentWidth = parcel.readFloat();
        bottom.rows = parcel.readInt();
        return bottom;
    }

    /**
     * Uses the same layout as readMiddle, for the right section.
     */
    private Right readRight(Parcel parcel) {
        Right right;
        right = new Right();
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
        right.busSeats = seats;
        right.columns = parcel.readInt();
        right.alignmentWidth = parcel.readFloat();
        right.rows = parcel.readInt();
        return right;
    }

    /**
     * Writes the berth fields in the order readLowerBerth expects. Adding, removing or reordering
     * a field needs the same change on the read side.
     */
    private void writeLowerBerth(LowerBerth berth, Parcel parcel, int flags) {
        int hasLeft;
        int hasMiddle;
        int hasRight;
        int hasBottom;
        // A null section becomes a single -1; a present one becomes 1 followed by its full body.
        if(berth.middle == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeMiddle(berth.middle, parcel, flags);
        }
        if(berth.left == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeLeft(berth.left, parcel, flags);
        }
        if(berth.bottom == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeBottom(berth.bottom, parcel, flags);
        }
        // Each boolean is stored as an int, 1 or 0, which readLowerBerth turns back with a
        // comparison to 1.
        if(berth.hasLeft)
            hasLeft = 1;
        else
            hasLeft = 0;
        parcel.writeInt(hasLeft);
        if(berth.hasMiddle)
            hasMiddle = 1;
        else
            hasMiddle = 0;
        parcel.writeInt(hasMiddle);
        parcel.writeInt(berth.totalColumns);
        if(berth.hasRight)
            hasRight = 1;
        else
            hasRight = 0;
        parcel.writeInt(hasRight);
        // right is written here, after hasRight, so its marker and body land where readLowerBerth
        // looks for them.
        if(berth.right == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeRight(berth.right, parcel, flags);
        }
        if(berth.hasBottom)
            hasBottom = 1;
        else
            hasBottom = 0;
        parcel.writeInt(hasBottom);
    }

    /**
     * Writes the list size, or -1 for a null list, then a marker and body for each seat. An empty
     * list writes 0 and no entries, and it reads back as an empty list, not null.
     */
    private void writeMiddle(Middle middle, Parcel parcel, int flags) {
        if(middle.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(middle.busSeats.size());
            for(BusSeat seat : middle.busSeats)
                if(seat == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, flags);
                }

        }
        parcel.writeInt(middle.columns);
        parcel.writeFloat(middle.alignmentWidth);
        parcel.writeInt(middle.rows);
    }

    /**
     * Writes the seat fields as ints, doubles, a string and a char array, in the order readBusSeat
     * reads them.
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
        // berth is wrapped in a one-element char array because Parcel has no single-char write.
        parcel.writeCharArray(new char[] { seat.berth });
        parcel.writeInt(seat.adapterViewType);
        if(seat.isSelected)
            isSelected = 1;
        else
            isSelected = 0;
        parcel.writeInt(isSelected);
    }

    /**
     * Same layout as writeMiddle, for the left section.
     */
    private void writeLeft(Left left, Parcel parcel, int flags) {
        if(left.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(left.busSeats.size());
            for(BusSeat seat : left.busSeats)
                if(seat == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, flags);
                }

        }
        parcel.writeInt(left.columns);
        parcel.writeFloat(left.alignmentWidth);
        parcel.writeInt(left.rows);
    }

    /**
     * Same layout as writeMiddle, for the bottom section.
     */
    private void writeBottom(Bottom bottom, Parcel parcel, int flags) {
        if(bottom.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bottom.busSeats.size());
            for(BusSeat seat : bottom.busSeats)
                if(seat == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, flags);
                }

        }
        parcel.writeInt(bottom.columns);
        parcel.writeFloat(bottom.alignmentWidth);
        parcel.writeInt(bottom.rows);
    }

    /**
     * Same layout as writeMiddle, for the right section.
     */
    private void writeRight(Right right, Parcel parcel, int flags) {
        if(right.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(right.busSeats.size());
            for(BusSeat seat : right.busSeats)
                if(seat == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeBusSeat(seat, parcel, flags);
                }

        }
        parcel.writeInt(right.columns);
        parcel.writeFloat(right.alignmentWidth);
        parcel.writeInt(right.rows);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the object passed to the constructor, or the tree rebuilt by the parcel constructor,
     * which may be null.
     */
    @Override
    public LowerBerth getParcel() {
        return lowerBerth;
    }

    /**
     * Builds wrappers for Android's Parcelable machinery; createFromParcel and newArray delegate
     * to the typed helpers below.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createWrapperArray(size);
        }

        public BusSeatingModel$LowerBerth$$Parcelable createWrapper(Parcel parcel) {
            return new BusSeatingModel$LowerBerth$$Parcelable(parcel);
        }

        public BusSeatingModel$LowerBerth$$Parcelable[] createWrapperArray(int size) {
            return new BusSeatingModel$LowerBerth$$Parcelable[size];
        }
    }
}
