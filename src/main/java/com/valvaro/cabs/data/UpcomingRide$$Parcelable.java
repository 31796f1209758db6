/*
 * Writes an UpcomingRide, with its rides and each ride's call-to-action and status, into an
 * Android Parcel and reads it back as a Parceler ParcelWrapper. writeToParcel and the parcel
 * constructor mirror each other. Each nullable object is preceded by an int marker, -1 for null
 * and 1 for present, and the ride list is preceded by its size, or -1 when null. Reads must take
 * fields in exactly the order they were written, so a field added or moved must change in both the
 * write and the read helper for its type. CREATOR lets Android rebuild the wrapper from a parcel.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UpcomingRide$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.UpcomingRide>
{

    /**
     * May be null; a null is written as the -1 marker alone.
     */
    private com.valvaro.cabs.data.UpcomingRide upcomingRide$$0;

    /**
     * Used by CREATOR; reads the leading marker and builds the object only when the marker is not
     * -1.
     */
    public UpcomingRide$$Parcelable(android.os.Parcel parcel$$0) {
        upcomingRide$$0 = parcel$$0.readInt() == -1 ? null : readUpcomingRide(parcel$$0);
    }

    public UpcomingRide$$Parcelable(com.valvaro.cabs.data.UpcomingRide upcomingRide) {
        upcomingRide$$0 = upcomingRide;
    }

    private com.valvaro.cabs.data.UpcomingRide.Status readStatus(android.os.Parcel parcel$$0) {
        com.valvaro.cabs.data.UpcomingRide.Status upcomingRide$Status = new com.valvaro.cabs.data.UpcomingRide.Status();
        upcomingRide$Status.color = parcel$$0.readString();
        upcomingRide$Status.text = parcel$$0.readString();
        return upcomingRide$Status;
    }

    /**
     * Reads the list size, then one marker and ride for each entry, then totalRides, mirroring
     * writeUpcomingRide. A negative size gives a null list and a size of 0 gives an empty list.
     */
    private com.valvaro.cabs.data.UpcomingRide readUpcomingRide(android.os.Parcel parcel$$0) {
        com.valvaro.cabs.data.UpcomingRide upcomingRide = new com.valvaro.cabs.data.UpcomingRide();
        java.util.ArrayList<com.valvaro.cabs.data.UpcomingRide.Ride> arrayList$$0;
        int int$$0 = parcel$$0.readInt();
        if (int$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<com.valvaro.cabs.data.UpcomingRide.Ride>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                // An entry with marker -1 becomes a null element, so the list keeps the size and
                // positions it had when written.
                arrayList$$0.add(parcel$$0.readInt() == -1 ? null : readRide(parcel$$0));
            }
        }
        upcomingRide.rideList = arrayList$$0;
        // Read separately after the list, so it need not equal the list size.
        upcomingRide.totalRides = parcel$$0.readInt();
        return upcomingRide;
    }

    private com.valvaro.cabs.data.UpcomingRide.Cta readCta(android.os.Parcel parcel$$0) {
        com.valvaro.cabs.data.UpcomingRide.Cta upcomingRide$Cta = new com.valvaro.cabs.data.UpcomingRide.Cta();
        upcomingRide$Cta.actionType = parcel$$0.readInt();
        upcomingRide$Cta.text = parcel$$0.readString();
        return upcomingRide$Cta;
    }

    /**
     * Field order is iconId, cta marker and cta, bookingTime, pickupAddress, displayName, id,
     * type, cancelPopupText, dropAddress, status marker and status; writeRide uses the same order.
     */
    private com.valvaro.cabs.data.UpcomingRide.Ride readRide(android.os.Parcel parcel$$0) {
        com.valvaro.cabs.data.UpcomingRide.Ride upcomingRide$Ride = new com.valvaro.cabs.data.UpcomingRide.Ride();
        upcomingRide$Ride.iconId = parcel$$0.readInt();
        upcomingRide$Ride.cta = parcel$$0.readInt() == -1 ? null : readCta(parcel$$0);
        upcomingRide$Ride.bookingTime = parcel$$0.readString();
        upcomingRide$Ride.pickupAddress = parcel$$0.readString();
        upcomingRide$Ride.displayName = parcel$$0.readString();
        upcomingRide$Ride.id = parcel$$0.readInt();
        upcomingRide$Ride.type = parcel$$0.readString();
        upcomingRide$Ride.cancelPopupText = parcel$$0.readString();
        upcomingRide$Ride.dropAddress = parcel$$0.readString();
        upcomingRide$Ride.status = parcel$$0.readInt() == -1 ? null : readStatus(parcel$$0);
        return upcomingRide$Ride;
    }

    /**
     * Example: a ride summary with two rides, the second null, and totalRides 2 is written as 1,
     * 2, 1, the first ride's fields, -1, 2.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
        if (upcomingRide$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeUpcomingRide(upcomingRide$$0, parcel$$0, flags$$0);
        }
    }

    private void writeStatus(com.valvaro.cabs.data.UpcomingRide.Status upcomingRide$Status, android.os.Parcel parcel$$0, int flags$$0) {
        parcel$$0.writeString(upcomingRide$Status.color);
        parcel$$0.writeString(upcomingRide$Status.text);
    }

    private void writeUpcomingRide(com.valvaro.cabs.data.UpcomingRide upcomingRide, android.os.Parcel parcel$$0, int flags$$0) {
        // A null list is written as -1 in place of a size, and readUpcomingRide turns it back into
        // null.
        if (upcomingRide.rideList == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(upcomingRide.rideList.size());
            for (com.valvaro.cabs.data.UpcomingRide.Ride ride : upcomingRide.rideList) {
                if (ride == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeRide(ride, parcel$$0, flags$$0);
                }
            }
        }
        parcel$$0.writeInt(upcomingRide.totalRides);
    }

    private void writeCta(com.valvaro.cabs.data.UpcomingRide.Cta upcomingRide$Cta, android.os.Parcel parcel$$0, int flags$$0) {
        parcel$$0.writeInt(upcomingRide$Cta.actionType);
        parcel$$0.writeString(upcomingRide$Cta.text);
    }

    /**
     * Strings go through writeString, which carries null by itself, so only the nested cta and
     * status need their own markers.
     */
    private void writeRide(com.valvaro.cabs.data.UpcomingRide.Ride ride, android.os.Parcel parcel$$0, int flags$$0) {
        parcel$$0.writeInt(ride.iconId);
        if (ride.cta == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeCta(ride.cta, parcel$$0, flags$$0);
        }
        parcel$$0.writeString(ride.bookingTime);
        parcel$$0.writeString(ride.pickupAddress);
        parcel$$0.writeString(ride.displayName);
        parcel$$0.writeInt(ride.id);
        parcel$$0.writeString(ride.type);
        parcel$$0.writeString(ride.cancelPopupText);
        parcel$$0.writeString(ride.dropAddress);
        if (ride.status == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeStatus(ride.status, parcel$$0, flags$$0);
        }
    }

    /**
     * 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null when null was wrapped or the marker read was -1.
     */
    @Override
    public com.valvaro.cabs.data.UpcomingRide getParcel() {
        return upcomingRide$$0;
    }

    /**
     * Android looks this field up by name to unmarshal the wrapper, so it must stay public, static
     * and named CREATOR.
     */
    public static final UpcomingRide$$Parcelable$UpcomingRideParcelCreator CREATOR = new UpcomingRide$$Parcelable$UpcomingRideParcelCreator();

    public static final class UpcomingRide$$Parcelable$UpcomingRideParcelCreator
        implements Parcelable.Creator<UpcomingRide$$Parcelable>
    {


        @Override
        public UpcomingRide$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new UpcomingRide$$Parcelable(parcel$$0);
        }

        @Override
        public UpcomingRide$$Parcelable[] newArray(int size) {
            return new UpcomingRide$$Parcelable[size];
        }

    }

}
