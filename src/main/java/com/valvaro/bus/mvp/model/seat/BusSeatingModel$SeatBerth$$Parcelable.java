/*
 * Converts a BusSeatingModel.SeatBerth to and from an Android Parcel through the Parceler
 * ParcelWrapper interface. A berth holds up to four seat sections (middle, left, bottom and right)
 * plus boolean has-flags and a total column count. Each section is written as a presence marker,
 * then a seat list, columns, alignmentWidth and rows. writeToParcel and the Parcel constructor
 * walk the berth in one fixed order, using one reader and one writer per section type, and these
 * share the BusSeat reader and writer. Each reader must stay in step with its writer, because the
 * Parcel holds values only by position.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$SeatBerth$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingModel.SeatBerth> {

    /**
     * Android locates this static field by name to rebuild the wrapper from a Parcel.
     */
    public static final SeatBerthCreator CREATOR = new SeatBerthCreator();
    private BusSeatingModel.SeatBerth seatBerth;

    public BusSeatingModel$SeatBerth$$Parcelable(Parcel parcel) {
        // A -1 marker restores a null berth; any other value means a berth follows.
        seatBerth = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatBerth(parcel);
    }

    public BusSeatingModel$SeatBerth$$Parcelable(BusSeatingModel.SeatBerth berth) {
        // Keeps the given reference; writeToParcel serialises the field values it holds at the
        // time of the call.
        seatBerth = berth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null berth writes only the -1 marker and nothing else.
        if (seatBerth == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatBerth(seatBerth, parcel, flags);
        }
    }

    /**
     * Reads sections and flags in the interleaved order the writer uses: middle, left, bottom,
     * hasLeft, hasMiddle, totalColumns, hasRight, right, hasBottom. Right is read after hasRight
     * rather than with the other sections, so regrouping these lines would misalign every later
     * value.
     */
    private BusSeatingModel.SeatBerth readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatBerth(Parcel parcel) {
        BusSeatingModel.SeatBerth berth = new BusSeatingModel.SeatBerth();
        // Each section is preceded by its own marker, and -1 leaves that section null.
        berth.middle = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(parcel);
        berth.left = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(parcel);
        berth.bottom = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(parcel);
        // The has-flags are read separately from the section markers; nothing here ties hasLeft to
        // left being non-null.
        berth.hasLeft = parcel.readInt() == 1;
        berth.hasMiddle = parcel.readInt() == 1;
        berth.totalColumns = parcel.readInt();
        berth.hasRight = parcel.readInt() == 1;
        berth.right = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(parcel);
        berth.hasBottom = parcel.readInt() == 1;
        return berth;
    }

    /**
     * Reads the seat count first: a negative count restores a null list, zero gives an empty list,
     * and otherwise each seat is read after its own presence marker. The Left, Bottom and Right
     * readers use this same layout.
     */
    private BusSeatingModel.Middle readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(Parcel parcel) {
        BusSeatingModel.Middle middle = new BusSeatingModel.Middle();
        int size = parcel.readInt();
        if (size < 0) {
            middle.busSeats = null;
        } else {
            ArrayList<BusSeatingModel.BusSeat> seats = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                seats.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
            middle.busSeats = seats;
        }
        // These three values follow the seat list, so the whole list must be consumed first.
        middle.columns = parcel.readInt();
        middle.alignmentWidth = parcel.readFloat();
        middle.rows = parcel.readInt();
        return middle;
    }

    /**
     * Must read the BusSeat fields in exactly the order the BusSeat writer emits them, seventeen
     * values in all.
     */
    private BusSeatingModel.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(Parcel parcel) {
        BusSeatingModel.BusSeat seat = new BusSeatingModel.BusSeat();
        seat.columnSpan = parcel.readInt();
        seat.fare = parcel.readDouble();
        seat.baseFare = parcel.readDouble();
        // Booleans are stored as ints, and only 1 reads back as true.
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
        // The berth char is written as a one-element array, so element 0 is present when the data
        // came from this class's writer.
        seat.berth = parcel.createCharArray()[0];
        seat.adapterViewType = parcel.readInt();
        seat.isSelected = parcel.readInt() == 1;
        return seat;
    }

    /**
     * Same layout as the Middle reader, applied to the left section.
     */
    private BusSeatingModel.Left readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(Parcel parcel) {
        BusSeatingModel.Left left = new BusSeatingModel.Left();
        int size = parcel.readInt();
        if (size < 0) {
            left.busSeats = null;
        } else {
            ArrayList<BusSeatingModel.BusSeat> seats = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                seats.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
            left.busSeats = seats;
        }
        left.columns = parcel.readInt();
        left.alignmentWidth = parcel.readFloat();
        left.rows = parcel.readInt();
        return left;
    }

    private BusSeatingModel.Bottom readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(Parcel parcel) {
        BusSeatingModel.Bottom bottom = new BusSeatingModel.Bottom();
        int size = parcel.readInt();
        if (size < 0) {
            bottom.busSeats = null;
        } else {
            ArrayList<BusSeatingModel.BusSeat> seats = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                seats.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
            bottom.busSeats = seats;
        }
        bottom.columns = parcel.readInt();
        bottom.alignmentWidth = parcel.readFloat();
        bottom.rows = parcel.readInt();
        return bottom;
    }

    private BusSeatingModel.Right readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(Parcel parcel) {
        BusSeatingModel.Right right = new BusSeatingModel.Right();
        int size = parcel.readInt();
        if (size < 0) {
            right.busSeats = null;
        } else {
            ArrayList<BusSeatingModel.BusSeat> seats = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                seats.add(parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(parcel));
            }
            right.busSeats = seats;
        }
        right.columns = parcel.readInt();
        right.alignmentWidth = parcel.readFloat();
        right.rows = parcel.readInt();
        return right;
    }

    /**
     * Example: a berth with only a left section of two seats, hasLeft true and totalColumns 3
     * writes -1 for middle, then 1 and the left section, -1 for bottom, then 1, 0, 3, 0, then -1
     * for right, and finally 0 for hasBottom.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$SeatBerth(BusSeatingModel.SeatBerth berth, Parcel parcel, int flags) {
        if (berth.middle == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(berth.middle, parcel, flags);
        }
        if (berth.left == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(berth.left, parcel, flags);
        }
        if (berth.bottom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Bottom(berth.bottom, parcel, flags);
        }
        parcel.writeInt(berth.hasLeft ? 1 : 0);
        parcel.writeInt(berth.hasMiddle ? 1 : 0);
        parcel.writeInt(berth.totalColumns);
        parcel.writeInt(berth.hasRight ? 1 : 0);
        // Right is written after hasRight, not beside the other sections, because the reader
        // expects it at this position.
        if (berth.right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(berth.right, parcel, flags);
        }
        parcel.writeInt(berth.hasBottom ? 1 : 0);
    }

    /**
     * Writes the seat count, or -1 for a null list, then each seat behind a 1 or -1 marker, then
     * columns, alignmentWidth and rows.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Middle(BusSeatingModel.Middle middle, Parcel parcel, int flags) {
        if (middle.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(middle.busSeats.size());
            for (BusSeatingModel.BusSeat seat : middle.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(seat, parcel, flags);
                }
            }
        }
        parcel.writeInt(middle.columns);
        parcel.writeFloat(middle.alignmentWidth);
        parcel.writeInt(middle.rows);
    }

    /**
     * Writes seventeen values in the order the BusSeat reader consumes them; any field added here
     * needs the same position there.
     */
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
        // The single berth char is wrapped in a one-element array so that the reader can take
        // element 0.
        parcel.writeCharArray(new char[] {seat.berth});
        parcel.writeInt(seat.adapterViewType);
        parcel.writeInt(seat.isSelected ? 1 : 0);
    }

    /**
     * The Left, Bottom and Right writers use the same layout as the Middle writer.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Left(BusSeatingModel.Left left, Parcel parcel, int flags) {
        if (left.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(left.busSeats.size());
            for (BusSeatingModel.BusSeat seat : left.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(seat, parcel, flags);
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
            for (BusSeatingModel.BusSeat seat : bottom.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(seat, parcel, flags);
                }
            }
        }
        parcel.writeInt(bottom.columns);
        parcel.writeFloat(bottom.alignmentWidth);
        parcel.writeInt(bottom.rows);
    }

    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$Right(BusSeatingModel.Right right, Parcel parcel, int flags) {
        if (right.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(right.busSeats.size());
            for (BusSeatingModel.BusSeat seat : right.busSeats) {
                if (seat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_bus_mvp_model_seat_BusSeatingModel$BusSeat(seat, parcel, flags);
                }
            }
        }
        parcel.writeInt(right.columns);
        parcel.writeFloat(right.alignmentWidth);
        parcel.writeInt(right.rows);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public BusSeatingModel.SeatBerth getParcel() {
        // Returns the wrapped berth, which is null when the parcel marker was -1.
        return seatBerth;
    }

    /**
     * Builds wrappers for Android's Parcelable machinery; newArray only allocates an array of
     * nulls.
     */
    public static final class SeatBerthCreator implements Parcelable.Creator<BusSeatingModel$SeatBerth$$Parcelable> {
        @Override
        public BusSeatingModel$SeatBerth$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$SeatBerth$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$SeatBerth$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$SeatBerth$$Parcelable[size];
        }
    }
}
