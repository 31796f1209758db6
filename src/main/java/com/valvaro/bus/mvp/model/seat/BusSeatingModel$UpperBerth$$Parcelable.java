/*
 * Moves a BusSeatingModel.UpperBerth into an Android Parcel and back. writeToParcel writes a
 * presence flag, then hands the model to the write helper, which emits the middle, left, bottom
 * and right sections (each a seat list plus sizes) mixed with the has* flags and totalColumns. The
 * Parcel constructor consumes the same sequence through the matching read helpers. The only state
 * is the wrapped upperBerth. The whole format rests on one rule: every value must be read in
 * exactly the order and type it was written, so any change to a writer must be mirrored in its
 * reader.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so Android can store it, for example in a Bundle or Intent, and Parceler's
 * ParcelWrapper so callers get the model back through getParcel.
 */
public class BusSeatingModel$UpperBerth$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingModel.UpperBerth> {

    /**
     * Android locates this field by name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final UpperBerthParcelableCreator CREATOR = new UpperBerthParcelableCreator();
    /**
     * The wrapped model; it may be null, and a null model round-trips as the -1 marker.
     */
    private BusSeatingModel.UpperBerth upperBerth;

    public BusSeatingModel$UpperBerth$$Parcelable(Parcel parcel) {
        // Reads the leading flag written by writeToParcel: -1 means the wrapper held null, and any
        // other value means a full UpperBerth follows.
        upperBerth = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$UpperBerth(parcel);
    }

    /**
     * Wraps a model for writing; the reference is stored as is.
     */
    public BusSeatingModel$UpperBerth$$Parcelable(BusSeatingModel.UpperBerth upperBerth) {
        this.upperBerth = upperBerth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The -1/1 prefix lets a null model survive the round trip without any other field.
        if (upperBerth == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$UpperBerth(upperBerth, parcel, flags);
        }
    }

    /**
     * Reads in the writer's order: middle, left and bottom, then hasLeft, hasMiddle, totalColumns
     * and hasRight, then right, then hasBottom. Each nested section is preceded by its own int
     * flag, where -1 means null.
     */
    private BusSeatingModel.UpperBerth readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$UpperBerth(Parcel parcel) {
        BusSeatingModel.UpperBerth upperberth = new BusSeatingModel.UpperBerth();
        upperberth.middle = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(parcel);
        upperberth.left = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(parcel);
        upperberth.bottom = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(parcel);
        // Booleans travel as ints, and only 1 reads back as true, so the writer's 0 gives false.
        upperberth.hasLeft = parcel.readInt() == 1;
        upperberth.hasMiddle = parcel.readInt() == 1;
        upperberth.totalColumns = parcel.readInt();
        upperberth.hasRight = parcel.readInt() == 1;
        upperberth.right = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(parcel);
        upperberth.hasBottom = parcel.readInt() == 1;
        return upperberth;
    }

    /**
     * Section layout: the seat count, then each seat behind its own null flag, then columns,
     * alignmentWidth as a float, and rows. Left, Bottom and Right use the same layout, so a change
     * to one section's format has to be made in all four readers and writers.
     */
    private BusSeatingModel.Middle readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(Parcel parcel) {
        BusSeatingModel.Middle middle = new BusSeatingModel.Middle();
        int count = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> busSeatList = null;
        // A count of -1 restores a null list and a count of 0 restores an empty one, so null and
        // empty stay distinct. For a list [seatA, null], the parcel holds 2, then 1 followed by
        // seatA's fields, then -1.
        if (count >= 0) {
            busSeatList = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < count; i ++) {
                busSeatList.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
        }
        middle.busSeats = busSeatList;
        middle.columns = parcel.readInt();
        middle.alignmentWidth = parcel.readFloat();
        middle.rows = parcel.readInt();
        return middle;
    }

    /**
     * Reads seat fields in the order the seat writer emits them. fare and baseFare are doubles,
     * name is a string, berth is a one-element char array, and the rest are ints or 0/1 booleans.
     */
    private BusSeatingModel.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(Parcel parcel) {
        BusSeatingModel.BusSeat busSeat = new BusSeatingModel.BusSeat();
        busSeat.columnSpan = parcel.readInt();
        busSeat.fare = parcel.readDouble();
        busSeat.baseFare = parcel.readDouble();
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
        // berth was written as a one-element char array, so element 0 is the stored char.
        busSeat.berth = parcel.createCharArray()[0];
        busSeat.adapterViewType = parcel.readInt();
        busSeat.isSelected = parcel.readInt() == 1;
        return busSeat;
    }

    /**
     * Same layout as the middle section; only the target type differs.
     */
    private BusSeatingModel.Left readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(Parcel parcel) {
        BusSeatingModel.Left left = new BusSeatingModel.Left();
        int count = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> busSeatList = null;
        if (count >= 0) {
            busSeatList = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < count; i ++) {
                busSeatList.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
        }
        left.busSeats = busSeatList;
        left.columns = parcel.readInt();
        left.alignmentWidth = parcel.readFloat();
        left.rows = parcel.readInt();
        return left;
    }

    private BusSeatingModel.Bottom readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(Parcel parcel) {
        BusSeatingModel.Bottom bottom = new BusSeatingModel.Bottom();
        int count = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> busSeatList = null;
        if (count >= 0) {
            busSeatList = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < count; i ++) {
                busSeatList.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
        }
        bottom.busSeats = busSeatList;
        bottom.columns = parcel.readInt();
        bottom.alignmentWidth = parcel.readFloat();
        bottom.rows = parcel.readInt();
        return bottom;
    }

    private BusSeatingModel.Right readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(Parcel parcel) {
        BusSeatingModel.Right right = new BusSeatingModel.Right();
        int count = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> busSeatList = null;
        if (count >= 0) {
            busSeatList = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < count; i ++) {
                busSeatList.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
        }
        right.busSeats = busSeatList;
        right.columns = parcel.readInt();
        right.alignmentWidth = parcel.readFloat();
        right.rows = parcel.readInt();
        return right;
    }

    /**
     * The order here defines the format the UpperBerth reader expects. right is written after
     * hasRight rather than beside the other sections, and the reader follows that same position.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$UpperBerth(BusSeatingModel.UpperBerth upperberth, Parcel parcel, int flags) {
        if (upperberth.middle == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(upperberth.middle, parcel, flags);
        }
        if (upperberth.left == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(upperberth.left, parcel, flags);
        }
        if (upperberth.bottom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(upperberth.bottom, parcel, flags);
        }
        // hasLeft, hasMiddle and totalColumns sit between the bottom and right sections; moving
        // them on one side only would shift every later read.
        parcel.writeInt(upperberth.hasLeft ? 1 : 0);
        parcel.writeInt(upperberth.hasMiddle ? 1 : 0);
        parcel.writeInt(upperberth.totalColumns);
        parcel.writeInt(upperberth.hasRight ? 1 : 0);
        if (upperberth.right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(upperberth.right, parcel, flags);
        }
        parcel.writeInt(upperberth.hasBottom ? 1 : 0);
    }

    /**
     * Writes the count first, or -1 when the list is null. A 1 or -1 flag goes before each seat,
     * so null entries keep their positions in the rebuilt list.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(BusSeatingModel.Middle middle, Parcel parcel, int flags) {
        if (middle.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(middle.busSeats.size());
            for (BusSeatingModel.BusSeat busSeatItem : middle.busSeats) {
                if (busSeatItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(busSeatItem, parcel, flags);
                }
            }
        }
        parcel.writeInt(middle.columns);
        parcel.writeFloat(middle.alignmentWidth);
        parcel.writeInt(middle.rows);
    }

    /**
     * Every seat field is written unconditionally, so adding a seat field means adding it at the
     * same position in the seat reader.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(BusSeatingModel.BusSeat busSeat, Parcel parcel, int flags) {
        parcel.writeInt(busSeat.columnSpan);
        parcel.writeDouble(busSeat.fare);
        parcel.writeDouble(busSeat.baseFare);
        parcel.writeInt(busSeat.marker ? 1 : 0);
        parcel.writeInt(busSeat.available ? 1 : 0);
        parcel.writeInt(busSeat.column);
        parcel.writeInt(busSeat.length);
        parcel.writeString(busSeat.name);
        parcel.writeInt(busSeat.width);
        parcel.writeInt(busSeat.isLastRow ? 1 : 0);
        parcel.writeInt(busSeat.row);
        parcel.writeInt(busSeat.ladiesSeat ? 1 : 0);
        parcel.writeInt(busSeat.notSelectedDrawable);
        parcel.writeInt(busSeat.selectedDrawable);
        // Parcel has no single-char writer, so the char goes out as a one-element array, and the
        // reader unpacks it at index 0.
        parcel.writeCharArray(new char[]{busSeat.berth});
        parcel.writeInt(busSeat.adapterViewType);
        parcel.writeInt(busSeat.isSelected ? 1 : 0);
    }

    /**
     * Same layout as the middle writer: a count or -1, flagged seats, then columns, alignmentWidth
     * and rows.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(BusSeatingModel.Left left, Parcel parcel, int flags) {
        if (left.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(left.busSeats.size());
            for (BusSeatingModel.BusSeat busSeatItem :left.busSeats) {
                if (busSeatItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(busSeatItem, parcel, flags);
                }
            }
        }
        parcel.writeInt(left.columns);
        parcel.writeFloat(left.alignmentWidth);
        parcel.writeInt(left.rows);
    }

    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(BusSeatingModel.Bottom bottom, Parcel parcel, int flags) {
        if (bottom.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bottom.busSeats.size());
            for (BusSeatingModel.BusSeat busSeatItem : bottom.busSeats) {
                if (busSeatItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(busSeatItem, parcel, flags);
                }
            }
        }
        parcel.writeInt(bottom.columns);
        parcel.writeFloat(bottom.alignmentWidth);
        parcel.writeInt(bottom.rows);
    }

    /**
     * Right is written last among the sections, after hasRight, which matches where the reader
     * expects it.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(BusSeatingModel.Right right, Parcel parcel, int flags) {
        if (right.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(right.busSeats.size());
            for (BusSeatingModel.BusSeat busSeatItem : right.busSeats) {
                if (busSeatItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(busSeatItem, parcel, flags);
                }
            }
        }
        parcel.writeInt(right.columns);
        parcel.writeFloat(right.alignmentWidth);
        parcel.writeInt(right.rows);
    }

    /**
     * Returns 0 because the contents carry no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusSeatingModel.UpperBerth getParcel() {
        return upperBerth;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of the
     * requested size with every slot null.
     */
    public static final class UpperBerthParcelableCreator implements Parcelable.Creator<BusSeatingModel$UpperBerth$$Parcelable> {
        @Override
        public BusSeatingModel$UpperBerth$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$UpperBerth$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$UpperBerth$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$UpperBerth$$Parcelable[size];
        }
    }
}
