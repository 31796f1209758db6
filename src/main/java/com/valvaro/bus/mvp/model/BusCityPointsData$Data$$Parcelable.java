/*
 * Parcels a BusCityPointsData.Data on its own, without the outer errFlag and errMsg; its body
 * layout is the same one the full BusCityPointsData wrapper writes after its Data marker.
 * writeToParcel emits a presence marker and then the fields through the private write helpers, and
 * the Parcel-taking constructor reads them back through the matching read helpers in the same
 * order. Nullable objects carry a -1/1 marker and lists a size or -1, with a marker per element.
 */
package com.valvaro.bus.mvp.model;

import android.os.Parcelable;

public class BusCityPointsData$Data$$Parcelable
        implements Parcelable, org.parceler.ParcelWrapper<com.valvaro.bus.mvp.model.BusCityPointsData.Data>
{

    /**
     * The wrapped Data; a null here is written as a lone -1.
     */
    private com.valvaro.bus.mvp.model.BusCityPointsData.Data data;

    /**
     * Reading constructor used by CREATOR; it consumes the marker and, unless it is -1, the whole
     * Data body.
     */
    public BusCityPointsData$Data$$Parcelable(android.os.Parcel parcel)
    {
        // A leading -1 marks a null value
        com.valvaro.bus.mvp.model.BusCityPointsData.Data value;
        if(parcel.readInt() == -1) {
            value = null;
        } else {
            value = readData(parcel);
        }
        data = value;
    }

    /**
     * Write-side constructor; the reference is kept as given and returned by getParcel.
     */
    public BusCityPointsData$Data$$Parcelable(com.valvaro.bus.mvp.model.BusCityPointsData.Data data)
    {
        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Marker first, then the body, so the reading constructor can stop after a single int for
     * null.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * Reads the five fields in the order writeData writes them. Lists read a count first: a
     * negative count gives null, 0 gives an empty ArrayList, and n is followed by n element
     * markers, each -1 for a null entry or 1 followed by that element's fields.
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
        // writeData writes -1 for a null flag or 1 followed by the value, so any negative marker
        // means null.
        int nullMarker = parcel.readInt();
        java.lang.Integer partialCancellation;
        if(nullMarker < 0) {
            partialCancellation = null;
        } else {
            partialCancellation = Integer.valueOf(parcel.readInt());
        }
        data.isPartialCancellationAllowed = partialCancellation;
        // The count comes from List.size(), so it is 0 or more unless the list was null.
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
        // Same count-then-elements scheme as the two point lists, with readCancellationPolicy for
        // each present element.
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
        // Arguments are evaluated left to right, so the reads match writeTripData's order of id,
        // source, destination, doj, ota.
        com.valvaro.bus.mvp.model.BusCityPointRequest.TripData tripData = new com.valvaro.bus.mvp.model.BusCityPointRequest.TripData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
        return tripData;
    }

    private com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData readBusCityData(android.os.Parcel parcel)
    {
        // Constructor takes id, name and time; address and contactNumbers are read afterwards and
        // assigned, mirroring writeBusCityData.
        com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData = new com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData(parcel.readString(), parcel.readString(), parcel.readLong());
        cityData.address = parcel.readString();
        cityData.contactNumbers = parcel.readString();
        return cityData;
    }

    private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readCancellationPolicy(android.os.Parcel parcel)
    {
        // charges is read before time because writeCancellationPolicy writes it first.
        com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
        policy.charges = parcel.readString();
        policy.time = parcel.readString();
        return policy;
    }

    /**
     * Example: tripDetails present, flag null, dropPoints holding one null, boardingPoints empty
     * and policies null give 1, the five trip values, then -1, 1, -1, 0, -1.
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
            // The value follows the 1 marker as a separate int; readData reads both.
            parcel.writeInt(data.isPartialCancellationAllowed.intValue());
        }
        if(data.dropPoints == null) {
            parcel.writeInt(-1);
        } else {
            // Element count first so readData knows how many markers and elements follow.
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
        // Any change to this order must also be made in readTripData, since the Parcel has no
        // field names.
        parcel.writeLong(tripData.id);
        parcel.writeString(tripData.source);
        parcel.writeString(tripData.destination);
        parcel.writeLong(tripData.doj);
        parcel.writeString(tripData.ota);
    }

    private void writeBusCityData(com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData cityData, android.os.Parcel parcel, int flags)
    {
        // The first three values feed BusCityData's constructor on the read side.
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
     * Returns the wrapped Data, or null after a -1 marker.
     */
    @SuppressWarnings("unchecked")
    public com.valvaro.bus.mvp.model.BusCityPointsData.Data getParcel() {
        return data;
    }

    /**
     * Android uses this static field to rebuild the wrapper from a Parcel; newArray only allocates
     * the array.
     */
    public static final Parcelable.Creator<BusCityPointsData$Data$$Parcelable> CREATOR = new Parcelable.Creator<BusCityPointsData$Data$$Parcelable>()
    {


        public BusCityPointsData$Data$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new BusCityPointsData$Data$$Parcelable(parcel);
        }

        public BusCityPointsData$Data$$Parcelable[] newArray(int size)
        {
            return new BusCityPointsData$Data$$Parcelable[size];
        }
    }
    ;
}
