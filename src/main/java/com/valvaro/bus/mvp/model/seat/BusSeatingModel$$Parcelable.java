/*
 * Packs a BusSeatingModel tree into an Android Parcel and rebuilds it, so the seat map, trip id,
 * cancellation policies and error state can cross Parcelable boundaries. writeToParcel walks the
 * tree top-down through the private write helpers, and the Parcel constructor walks it through the
 * mirrored read helpers. The read helpers must consume values in exactly the order they were
 * written. Nullable objects are prefixed by an int marker (-1 absent, 1 present), lists by their
 * size or -1, and booleans as 1/0. The four seat regions share one seat encoder, and both berth
 * levels share one layout.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Wrapper holding one BusSeatingModel; as a ParcelWrapper it hands the rebuilt model back through
 * getParcel after transfer.
 */
public class BusSeatingModel$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingModel> {

    /**
     * The wrapped model may be null, in which case only the -1 marker is written and a null model
     * comes back.
     */
    private BusSeatingModel busSeatingModel;

    /**
     * Rebuilding constructor used by CREATOR; it reads the top-level presence marker first because
     * writeToParcel writes it first.
     */
    public BusSeatingModel$$Parcelable(Parcel parcel) {
        busSeatingModel = parcel.readInt() == -1 ? null : readBusSeatingModel(parcel);
    }

    /**
     * Wraps an existing model for writing; the model is held by reference, so changes made to it
     * before writeToParcel are what get written.
     */
    public BusSeatingModel$$Parcelable(BusSeatingModel model) {
        busSeatingModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null model writes a single -1 int; any other marker makes the reader expect the full
        // tree to follow.
        if (busSeatingModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusSeatingModel(busSeatingModel, parcel, flags);
        }
    }

    /**
     * Reads the top-level fields in the order writeBusSeatingModel writes them: trip details,
     * data, error flag, error message.
     */
    private BusSeatingModel readBusSeatingModel(Parcel parcel) {
        BusSeatingModel model = new BusSeatingModel();
        model.tripDetails = parcel.readInt() == -1 ? null : readTripDetails(parcel);
        model.data = parcel.readInt() == -1 ? null : readData(parcel);
        // Only the exact value 1 yields true, matching the writer's 1/0 encoding.
        model.errorFlag = parcel.readInt() == 1;
        // readString returns null when writeString was given null, so a missing message survives
        // the round trip.
        model.errorMsg = parcel.readString();
        return model;
    }

    /**
     * TripDetails carries just its id string.
     */
    private BusSeatingModel.TripDetails readTripDetails(Parcel parcel) {
        BusSeatingModel.TripDetails tripDetails = new BusSeatingModel.TripDetails();
        tripDetails.id = parcel.readString();
        return tripDetails;
    }

    /**
     * Each nested object is read behind its own marker, so null berths stay null rather than
     * becoming empty objects.
     */
    private BusSeatingModel.Data readData(Parcel parcel) {
        BusSeatingModel.Data data = new BusSeatingModel.Data();
        data.lowerBerth = parcel.readInt() == -1 ? null : readLowerBerth(parcel);
        data.upperBerth = parcel.readInt() == -1 ? null : readUpperBerth(parcel);
        data.onlyLadiesSeatLeft = parcel.readInt() == 1;
        // Size prefix for the cancellation list: -1 means the list itself was null, 0 an empty
        // list, and n means n elements follow, each with its own presence marker.
        int size = parcel.readInt();
        ArrayList<BusCancellationPolicy> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusCancellationPolicy>();
            for (int i = 0; i < size; i++) {
                BusCancellationPolicy policy;
                // Null policies are kept as null entries, so a list written as [policy, null]
                // reads back with size 2 and its null in place.
                policy = parcel.readInt() == -1 ? null : readBusCancellationPolicy(parcel);
                list.add(policy);
            }
        }
        data.cancellationPolicies = list;
        return data;
    }

    /**
     * Field order is interleaved: three regions, then flags with the column count among them, then
     * right, then the last flag. It must match writeLowerBerth value for value, because swapping
     * two reads shifts every later value.
     */
    private BusSeatingModel.LowerBerth readLowerBerth(Parcel parcel) {
        BusSeatingModel.LowerBerth lowerBerth = new BusSeatingModel.LowerBerth();
        lowerBerth.middle = parcel.readInt() == -1 ? null : readMiddle(parcel);
        lowerBerth.left = parcel.readInt() == -1 ? null : readLeft(parcel);
        lowerBerth.bottom = parcel.readInt() == -1 ? null : readBottom(parcel);
        lowerBerth.hasLeft = parcel.readInt() == 1;
        lowerBerth.hasMiddle = parcel.readInt() == 1;
        // totalColumns is a primitive int, so it carries no presence marker.
        lowerBerth.totalColumns = parcel.readInt();
        lowerBerth.hasRight = parcel.readInt() == 1;
        lowerBerth.right = parcel.readInt() == -1 ? null : readRight(parcel);
        lowerBerth.hasBottom = parcel.readInt() == 1;
        return lowerBerth;
    }

    /**
     * Middle, Left, Bottom and Right share one layout: a size-prefixed seat list, then columns,
     * alignmentWidth as a float, and rows.
     */
    private BusSeatingModel.Middle readMiddle(Parcel parcel) {
        BusSeatingModel.Middle middle = new BusSeatingModel.Middle();
        int size = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                BusSeatingModel.BusSeat busSeat;
                busSeat = parcel.readInt() == -1 ? null : readBusSeat(parcel);
                list.add(busSeat);
            }
        }
        middle.busSeats = list;
        // Scalars come after the seats, so the whole seat list must be consumed first; e.g. two
        // seats with the second null are written as 2, 1, seat fields, -1, then columns, width,
        // rows.
        middle.columns = parcel.readInt();
        // Read as a float because the writer uses writeFloat; reading it as an int would misalign
        // all later values.
        middle.alignmentWidth = parcel.readFloat();
        middle.rows = parcel.readInt();
        return middle;
    }

    /**
     * Reads the seventeen BusSeat fields in writeBusSeat's order: fare and baseFare are doubles,
     * name is a string, berth is a char, and the rest are ints or 1/0 booleans.
     */
    private BusSeatingModel.BusSeat readBusSeat(Parcel parcel) {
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
        // The drawable fields travel as raw ints and are read back unchanged.
        busSeat.notSelectedDrawable = parcel.readInt();
        busSeat.selectedDrawable = parcel.readInt();
        // The berth char travels as a one-element char array, so the reader takes index 0 of the
        // array writeBusSeat built.
        busSeat.berth = parcel.createCharArray()[0];
        busSeat.adapterViewType = parcel.readInt();
        busSeat.isSelected = parcel.readInt() == 1;
        return busSeat;
    }

    /**
     * Same layout as readMiddle; it is kept separate because Left is its own type.
     */
    private BusSeatingModel.Left readLeft(Parcel parcel) {
        BusSeatingModel.Left left = new BusSeatingModel.Left();
        int size = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                BusSeatingModel.BusSeat busSeat;
                busSeat = parcel.readInt() == -1 ? null : readBusSeat(parcel);
                list.add(busSeat);
            }
        }
        left.busSeats = list;
        left.columns = parcel.readInt();
        left.alignmentWidth = parcel.readFloat();
        left.rows = parcel.readInt();
        return left;
    }

    /**
     * Same layout as readMiddle, for the Bottom region.
     */
    private BusSeatingModel.Bottom readBottom(Parcel parcel) {
        BusSeatingModel.Bottom bottom = new BusSeatingModel.Bottom();
        int size = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                BusSeatingModel.BusSeat busSeat;
                busSeat = parcel.readInt() == -1 ? null : readBusSeat(parcel);
                list.add(busSeat);
            }
        }
        bottom.busSeats = list;
        bottom.columns = parcel.readInt();
        bottom.alignmentWidth = parcel.readFloat();
        bottom.rows = parcel.readInt();
        return bottom;
    }

    /**
     * Same layout as readMiddle, for the Right region, which both berth readers reach only after
     * their hasRight flag.
     */
    private BusSeatingModel.Right readRight(Parcel parcel) {
        BusSeatingModel.Right right = new BusSeatingModel.Right();
        int size = parcel.readInt();
        ArrayList<BusSeatingModel.BusSeat> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusSeatingModel.BusSeat>();
            for (int i = 0; i < size; i++) {
                BusSeatingModel.BusSeat busSeat;
                busSeat = parcel.readInt() == -1 ? null : readBusSeat(parcel);
                list.add(busSeat);
            }
        }
        right.busSeats = list;
        right.columns = parcel.readInt();
        right.alignmentWidth = parcel.readFloat();
        right.rows = parcel.readInt();
        return right;
    }

    /**
     * Mirrors readLowerBerth field for field, since writeUpperBerth writes the upper level in the
     * same interleaved order.
     */
    private BusSeatingModel.UpperBerth readUpperBerth(Parcel parcel) {
        BusSeatingModel.UpperBerth upperBerth = new BusSeatingModel.UpperBerth();
        upperBerth.middle = parcel.readInt() == -1 ? null : readMiddle(parcel);
        upperBerth.left = parcel.readInt() == -1 ? null : readLeft(parcel);
        upperBerth.bottom = parcel.readInt() == -1 ? null : readBottom(parcel);
        upperBerth.hasLeft = parcel.readInt() == 1;
        upperBerth.hasMiddle = parcel.readInt() == 1;
        upperBerth.totalColumns = parcel.readInt();
        upperBerth.hasRight = parcel.readInt() == 1;
        upperBerth.right = parcel.readInt() == -1 ? null : readRight(parcel);
        upperBerth.hasBottom = parcel.readInt() == 1;
        return upperBerth;
    }

    /**
     * A policy is two strings, charges then time, and either may be null.
     */
    private BusCancellationPolicy readBusCancellationPolicy(Parcel parcel) {
        BusCancellationPolicy policy = new BusCancellationPolicy();
        policy.charges = parcel.readString();
        policy.time = parcel.readString();
        return policy;
    }

    /**
     * Writing counterpart of readBusSeatingModel; each nullable child gets a -1 or 1 marker before
     * its contents.
     */
    private void writeBusSeatingModel(BusSeatingModel model, Parcel parcel, int flags) {
        if (model.tripDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripDetails(model.tripDetails, parcel, flags);
        }
        if (model.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(model.data, parcel, flags);
        }
        parcel.writeInt(model.errorFlag ? 1 : 0);
        parcel.writeString(model.errorMsg);
    }

    /**
     * Writes only the id string, which readTripDetails reads back.
     */
    private void writeTripDetails(BusSeatingModel.TripDetails tripDetails, Parcel parcel, int flags) {
        parcel.writeString(tripDetails.id);
    }

    /**
     * Writes lowerBerth, upperBerth, onlyLadiesSeatLeft and the policy list in the order readData
     * expects.
     */
    private void writeData(BusSeatingModel.Data data, Parcel parcel, int flags) {
        if (data.lowerBerth == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLowerBerth(data.lowerBerth, parcel, flags);
        }
        if (data.upperBerth == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUpperBerth(data.upperBerth, parcel, flags);
        }
        parcel.writeInt(data.onlyLadiesSeatLeft ? 1 : 0);
        if (data.cancellationPolicies == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before iterating so the reader knows how many marker-and-element
            // pairs follow.
            parcel.writeInt(data.cancellationPolicies.size());
            for (BusCancellationPolicy busCancellationPolicy : data.cancellationPolicies) {
                if (busCancellationPolicy == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusCancellationPolicy(busCancellationPolicy, parcel, flags);
                }
            }
        }
    }

    /**
     * Keeps the interleaved order readLowerBerth expects; a new field must be added at the same
     * position in both methods.
     */
    private void writeLowerBerth(BusSeatingModel.LowerBerth lowerBerth, Parcel parcel, int flags) {
        if (lowerBerth.middle == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMiddle(lowerBerth.middle, parcel, flags);
        }
        if (lowerBerth.left == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLeft(lowerBerth.left, parcel, flags);
        }
        if (lowerBerth.bottom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBottom(lowerBerth.bottom, parcel, flags);
        }
        parcel.writeInt(lowerBerth.hasLeft ? 1 : 0);
        parcel.writeInt(lowerBerth.hasMiddle ? 1 : 0);
        parcel.writeInt(lowerBerth.totalColumns);
        parcel.writeInt(lowerBerth.hasRight ? 1 : 0);
        // right is written after hasRight rather than with the other regions, which is why the
        // reader fetches it after totalColumns and hasRight.
        if (lowerBerth.right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRight(lowerBerth.right, parcel, flags);
        }
        parcel.writeInt(lowerBerth.hasBottom ? 1 : 0);
    }

    /**
     * Writes the seat list first, then columns, alignmentWidth and rows; writeLeft, writeBottom
     * and writeRight use the same sequence.
     */
    private void writeMiddle(BusSeatingModel.Middle middle, Parcel parcel, int flags) {
        if (middle.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(middle.busSeats.size());
            for (BusSeatingModel.BusSeat busSeat : middle.busSeats) {
                if (busSeat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusSeat(busSeat, parcel, flags);
                }
            }
        }
        parcel.writeInt(middle.columns);
        parcel.writeFloat(middle.alignmentWidth);
        parcel.writeInt(middle.rows);
    }

    /**
     * Every field is written unconditionally; name is the only reference field, and writeString
     * accepts null for it.
     */
    private void writeBusSeat(BusSeatingModel.BusSeat busSeat, Parcel parcel, int flags) {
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
        // The single char is wrapped in an array because Parcel offers a char-array writer;
        // readBusSeat unwraps it at index 0.
        parcel.writeCharArray(new char[] {busSeat.berth});
        parcel.writeInt(busSeat.adapterViewType);
        parcel.writeInt(busSeat.isSelected ? 1 : 0);
    }

    private void writeLeft(BusSeatingModel.Left left, Parcel parcel, int flags) {
        if (left.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(left.busSeats.size());
            for (BusSeatingModel.BusSeat busSeat : left.busSeats) {
                if (busSeat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusSeat(busSeat, parcel, flags);
                }
            }
        }
        parcel.writeInt(left.columns);
        parcel.writeFloat(left.alignmentWidth);
        parcel.writeInt(left.rows);
    }

    private void writeBottom(BusSeatingModel.Bottom bottom, Parcel parcel, int flags) {
        if (bottom.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bottom.busSeats.size());
            for (BusSeatingModel.BusSeat busSeat : bottom.busSeats) {
                if (busSeat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusSeat(busSeat, parcel, flags);
                }
            }
        }
        parcel.writeInt(bottom.columns);
        parcel.writeFloat(bottom.alignmentWidth);
        parcel.writeInt(bottom.rows);
    }

    private void writeRight(BusSeatingModel.Right right, Parcel parcel, int flags) {
        if (right.busSeats == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(right.busSeats.size());
            for (BusSeatingModel.BusSeat busSeat : right.busSeats) {
                if (busSeat == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusSeat(busSeat, parcel, flags);
                }
            }
        }
        parcel.writeInt(right.columns);
        parcel.writeFloat(right.alignmentWidth);
        parcel.writeInt(right.rows);
    }

    /**
     * Uses the same sequence as writeLowerBerth, so readUpperBerth can follow the lower level's
     * reading order.
     */
    private void writeUpperBerth(BusSeatingModel.UpperBerth upperBerth, Parcel parcel, int flags) {
        if (upperBerth.middle == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMiddle(upperBerth.middle, parcel, flags);
        }
        if (upperBerth.left == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLeft(upperBerth.left, parcel, flags);
        }
        if (upperBerth.bottom == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBottom(upperBerth.bottom, parcel, flags);
        }
        parcel.writeInt(upperBerth.hasLeft ? 1 : 0);
        parcel.writeInt(upperBerth.hasMiddle ? 1 : 0);
        parcel.writeInt(upperBerth.totalColumns);
        parcel.writeInt(upperBerth.hasRight ? 1 : 0);
        if (upperBerth.right == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRight(upperBerth.right, parcel, flags);
        }
        parcel.writeInt(upperBerth.hasBottom ? 1 : 0);
    }

    /**
     * Writes charges then time, which readBusCancellationPolicy reads back in the same order.
     */
    private void writeBusCancellationPolicy(BusCancellationPolicy policy, Parcel parcel, int flags) {
        parcel.writeString(policy.charges);
        parcel.writeString(policy.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusSeatingModel getParcel() {
        return busSeatingModel;
    }

    /**
     * Android looks up this public static CREATOR field to turn a Parcel back into this wrapper.
     */
    public static final Parcelable.Creator<BusSeatingModel$$Parcelable> CREATOR = new Creator<BusSeatingModel$$Parcelable>() {
        @Override
        public BusSeatingModel$$Parcelable[] newArray(int size) {
            // Allocates a typed array of the requested size with every slot null.
            return new BusSeatingModel$$Parcelable[size];
        }

        @Override
        public BusSeatingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$$Parcelable(parcel);
        }
    };
}
