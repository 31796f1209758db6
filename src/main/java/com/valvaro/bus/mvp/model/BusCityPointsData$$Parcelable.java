/*
 * Flattens a BusCityPointsData tree into an Android Parcel and rebuilds it, covering its nested
 * Data, trip details, dropping and boarding points and cancellation policies. writeToParcel walks
 * the tree through the private write helpers, and the constructor that takes a Parcel walks the
 * same shape through the matching read helpers. The two sides share nothing but the Parcel cursor,
 * so every read must consume exactly the values its write produced, in the same order. Each
 * nullable object is preceded by an int marker (-1 for null, 1 otherwise) and each list by its
 * size or -1. Android reaches the reading constructor through CREATOR.
 */
package com.valvaro.bus.mvp.model;

import android.os.Parcelable;

public class BusCityPointsData$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<com.valvaro.bus.mvp.model.BusCityPointsData>
{

    /**
     * The wrapped value; a null here is written as the single int -1 and nothing else.
     */
    private com.valvaro.bus.mvp.model.BusCityPointsData busCityPointsData;

    /**
     * Reading constructor, reached through CREATOR; it expects the Parcel to be positioned at the
     * marker that writeToParcel wrote first.
     */
    public BusCityPointsData$$Parcelable(android.os.Parcel parcel)
    {
        // A leading -1 marks a null value
        com.valvaro.bus.mvp.model.BusCityPointsData value;
        if(parcel.readInt() == -1) {
            value = null;
        } else {
            value = readBusCityPointsData(parcel);
        }
        busCityPointsData = value;
    }

    /**
     * Wrapping constructor for the write side; the object is held as given and getParcel hands
     * back that same reference.
     */
    public BusCityPointsData$$Parcelable(com.valvaro.bus.mvp.model.BusCityPointsData busCityPointsData)
    {
        this.busCityPointsData = busCityPointsData;
    }

    /**
     * 0 because only ints, longs and strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The presence marker goes first and the body only after it, mirroring the reading
     * constructor.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(busCityPointsData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCityPointsData(busCityPointsData, parcel, flags);
        }
    }

    /**
     * Reads errFlag, the Data block and errMsg in the order writeBusCityPointsData wrote them;
     * errFlag travels as an int, so 1 becomes true and any other value false.
     */
    private com.valvaro.bus.mvp.model.BusCityPointsData readBusCityPointsData(android.os.Parcel parcel)
    {
        com.valvaro.bus.mvp.model.BusCityPointsData result = new com.valvaro.bus.mvp.model.BusCityPointsData();
        result.errFlag = (parcel.readInt() == 1);
        com.valvaro.bus.mvp.model.BusCityPointsData.Data data;
        if(parcel.readInt() == -1) {
            data = null;
        } else {
            data = readData(parcel);
        }
        result.data = data;
        // readString returns null where a null string was written, so a missing errMsg survives
        // the round trip.
        result.errMsg = parcel.readString();
        return result;
    }

    /**
     * Rebuilds Data in write order: trip details, partial-cancellation flag, dropping points,
     * boarding points, policies. A negative list size means null, so an empty list (size 0) comes
     * back as an empty ArrayList, not null. Each element carries its own -1/1 marker, so null
     * entries keep their place: size 2 followed by -1, then 1 and a point's fields, yields [null,
     * point].
     */
    private com.valvaro.bus.mvp.model.BusCityPointsData.Data readData(android.os.Parcel parcel)
    {
        java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy> policies;
        com.valvaro.bus.mvp.model.BusCityPointsData.Data data = new com.valvaro.bus.mvp.model.BusCityPointsData.Data();
        com.valvaro.bus.mvp.model.BusCityPointRequest.TripData tripData;
        if(parcel.readInt() == -1) {
            tripData = null;
        } else {
            tripData = readTripData(parcel);
        }
        data.tripDetails = tripData;
        // Tested with < 0 rather than == -1, but writeData only writes -1 or 1 in this slot, so
        // both tests agree.
        int nullMarker = parcel.readInt();
        java.lang.Integer partialCancellation;
        if(nullMarker < 0) {
            partialCancellation = null;
        } else {
            // The value follows the marker as a second int, so a non-null flag takes two ints in
            // the Parcel.
            partialCancellation = Integer.valueOf(parcel.readInt());
        }
        data.isPartialCancellationAllowed = partialCancellation;
        int dropCount = parcel.readInt();
        java.util.ArrayList<com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData> dropPoints;
        if(dropCount < 0) {
            dropPoints = null;
        } else {
            dropPoints = new java.util.ArrayList<com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData>();
            for(int i = 0; i < dropCount; i++) {
                com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData point;
                if(parcel.readInt() == -1) {
                    point = null;
                } else {
                    point = readBusCityData(parcel);
                }
                dropPoints.add(point);
            }
        }
        data.dropPoints = dropPoints;
        int boardingCount = parcel.readInt();
        java.util.ArrayList<com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData> boardingPoints;
        if(boardingCount < 0) {
            boardingPoints = null;
        } else {
            boardingPoints = new java.util.ArrayList<com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData>();
            for(int i = 0; i < boardingCount; i++) {
                com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData point;
                if(parcel.readInt() == -1) {
                    point = null;
                } else {
                    point = readBusCityData(parcel);
                }
                boardingPoints.add(point);
            }
        }
        data.boardingPoints = boardingPoints;
        int policyCount = parcel.readInt();
        if(policyCount < 0) {
            policies = null;
        } else {
            policies = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy>();
            for(int i = 0; i < policyCount; i++) {
                com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy;
                if(parcel.readInt() == -1) {
                    policy = null;
                } else {
                    policy = readCancellationPolicy(parcel);
                }
                policies.add(policy);
            }
        }
        data.cancellationPolicies = policies;
        return data;
    }

    private com.valvaro.bus.mvp.model.BusCityPointRequest.TripData readTripData(android.os.Parcel parcel)
    {
        // Java evaluates constructor arguments left to right, so the reads run long, string,
        // string, long, string, matching writeTripData's id, source, destination, doj, ota.
        com.valvaro.bus.mvp.model.BusCityPointRequest.TripData tripData = new com.valvaro.bus.mvp.model.BusCityPointRequest.TripData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
        return tripData;
    }

    private com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData readBusCityData(android.os.Parcel parcel)
    {
        // Arguments are read left to right as id, name, time for BusCityData(id, name, time);
        // address and contactNumbers are then set directly because the constructor does not take
        // them.
        com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData = new com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData(parcel.readString(), parcel.readString(), parcel.readLong());
        cityData.address = parcel.readString();
        cityData.contactNumbers = parcel.readString();
        return cityData;
    }

    private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readCancellationPolicy(android.os.Parcel parcel)
    {
        // Uses the no-arg constructor and fills charges then time, the order
        // writeCancellationPolicy writes them.
        com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
        policy.charges = parcel.readString();
        policy.time = parcel.readString();
        return policy;
    }

    /**
     * Counterpart of readBusCityPointsData: errFlag as 1 or 0, then the Data block behind a
     * presence marker, then errMsg.
     */
    private void writeBusCityPointsData(com.valvaro.bus.mvp.model.BusCityPointsData value, android.os.Parcel parcel, int flags)
    {
        parcel.writeInt((value.errFlag) ? 1 : 0);
        if(value.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(value.data, parcel, flags);
        }
        parcel.writeString(value.errMsg);
    }

    /**
     * Fixed order that readData expects. Example: tripDetails null, flag 0, dropPoints empty,
     * boardingPoints null and one policy give the ints -1, 1, 0, 0, -1, 1, 1, then that policy's
     * two strings.
     */
    private void writeData(com.valvaro.bus.mvp.model.BusCityPointsData.Data data, android.os.Parcel parcel, int flags)
    {
        if(data.tripDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripData(data.tripDetails, parcel, flags);
        }
        if(data.isPartialCancellationAllowed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isPartialCancellationAllowed.intValue());
        }
        if(data.dropPoints == null) {
            parcel.writeInt(-1);
        } else {
            // The size replaces the marker; readData treats only a negative count as null, so a
            // count of 0 still means an empty list.
            parcel.writeInt(data.dropPoints.size());
            for(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData point : data.dropPoints)
            {
                if(point == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusCityData(point, parcel, flags);
                }
            }
        }
        if(data.boardingPoints == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.boardingPoints.size());
            for(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData point : data.boardingPoints)
            {
                if(point == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusCityData(point, parcel, flags);
                }
            }
        }
        if(data.cancellationPolicies == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.cancellationPolicies.size());
            for(com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy : data.cancellationPolicies)
            {
                if(policy == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCancellationPolicy(policy, parcel, flags);
                }
            }
        }
    }

    private void writeTripData(com.valvaro.bus.mvp.model.BusCityPointRequest.TripData tripData, android.os.Parcel parcel, int flags)
    {
        // Changing the order of these five writes needs the same change in readTripData, or longs
        // and strings would be read from the wrong slots.
        parcel.writeLong(tripData.id);
        parcel.writeString(tripData.source);
        parcel.writeString(tripData.destination);
        parcel.writeLong(tripData.doj);
        parcel.writeString(tripData.ota);
    }

    private void writeBusCityData(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData, android.os.Parcel parcel, int flags)
    {
        // The first three writes feed the BusCityData constructor on the read side; address and
        // contactNumbers follow as plain fields.
        parcel.writeString(cityData.id);
        parcel.writeString(cityData.name);
        parcel.writeLong(cityData.time);
        parcel.writeString(cityData.address);
        parcel.writeString(cityData.contactNumbers);
    }

    private void writeCancellationPolicy(com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(policy.charges);
        parcel.writeString(policy.time);
    }

    /**
     * Returns the wrapped object, or null when the reading constructor met a -1 marker.
     */
    @SuppressWarnings("unchecked")
    public com.valvaro.bus.mvp.model.BusCityPointsData getParcel() {
        return busCityPointsData;
    }

    /**
     * Android looks up this static field to turn a Parcel back into the wrapper; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<BusCityPointsData$$Parcelable> CREATOR = new Parcelable.Creator<BusCityPointsData$$Parcelable>()
    {


        public BusCityPointsData$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new BusCityPointsData$$Parcelable(parcel);
        }

        public BusCityPointsData$$Parcelable[] newArray(int size)
        {
            return new BusCityPointsData$$Parcelable[size];
        }
    }
    ;
}
