package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcels a single UpcomingRide Ride. The wrapper writes a leading marker, -1 for null and 1 for
 * present, then the ride's fields in a fixed order. The nested cta and status each get their own
 * marker before their fields. The parcel constructor, reached through CREATOR, reads everything
 * back in that same order. The ride layout matches the one the UpcomingRide wrapper in this
 * package writes for each list entry.
 */
public class UpcomingRide$Ride$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.UpcomingRide.Ride>
{

    /**
     * May be null; a null is written as the -1 marker alone.
     */
    private com.valvaro.cabs.data.UpcomingRide.Ride ride$$1;

    /**
     * Reads the marker and builds a Ride only when the marker is not -1.
     */
    public UpcomingRide$Ride$$Parcelable(android.os.Parcel parcel$$1) {
        ride$$1 = parcel$$1.readInt() == -1 ? null : readRide(parcel$$1);
    }

    public UpcomingRide$Ride$$Parcelable(com.valvaro.cabs.data.UpcomingRide.Ride ride) {
        ride$$1 = ride;
    }

    private com.valvaro.cabs.data.UpcomingRide.Cta readCta(android.os.Parcel parcel$$1) {
        com.valvaro.cabs.data.UpcomingRide.Cta cta = new com.valvaro.cabs.data.UpcomingRide.Cta();
        cta.actionType = parcel$$1.readInt();
        cta.text = parcel$$1.readString();
        return cta;
    }

    private com.valvaro.cabs.data.UpcomingRide.Status readStatus(android.os.Parcel parcel$$1) {
        com.valvaro.cabs.data.UpcomingRide.Status status = new com.valvaro.cabs.data.UpcomingRide.Status();
        status.color = parcel$$1.readString();
        status.text = parcel$$1.readString();
        return status;
    }

    /**
     * Reads iconId, the cta marker and cta, bookingTime, pickupAddress, displayName, id, type,
     * cancelPopupText, dropAddress, then the status marker and status; writeRide must keep this
     * order.
     */
    private com.valvaro.cabs.data.UpcomingRide.Ride readRide(android.os.Parcel parcel$$1) {
        com.valvaro.cabs.data.UpcomingRide.Ride ride = new com.valvaro.cabs.data.UpcomingRide.Ride();
        ride.iconId = parcel$$1.readInt();
        // Any marker other than -1 means a Cta follows, read as actionType then text.
        ride.cta = parcel$$1.readInt() == -1 ? null : readCta(parcel$$1);
        ride.bookingTime = parcel$$1.readString();
        ride.pickupAddress = parcel$$1.readString();
        ride.displayName = parcel$$1.readString();
        ride.id = parcel$$1.readInt();
        ride.type = parcel$$1.readString();
        ride.cancelPopupText = parcel$$1.readString();
        ride.dropAddress = parcel$$1.readString();
        // The status marker comes last, followed by color and then text when present.
        ride.status = parcel$$1.readInt() == -1 ? null : readStatus(parcel$$1);
        return ride;
    }

    /**
     * Example: a ride with a cta and no status is written as 1, iconId, 1, actionType, text, the
     * seven remaining string and int fields, then -1.
     */
    public void writeToParcel(android.os.Parcel parcel$$1, int flags$$1) {
        if (ride$$1 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeRide(ride$$1, parcel$$1, flags$$1);
        }
    }

    private void writeStatus(com.valvaro.cabs.data.UpcomingRide.Status status, android.os.Parcel parcel$$1, int flags$$1) {
        parcel$$1.writeString(status.color);
        parcel$$1.writeString(status.text);
    }

    private void writeCta(com.valvaro.cabs.data.UpcomingRide.Cta cta, android.os.Parcel parcel$$1, int flags$$1) {
        parcel$$1.writeInt(cta.actionType);
        parcel$$1.writeString(cta.text);
    }

    /**
     * Strings use writeString, which carries null by itself, so only the cta and status objects
     * need markers.
     */
    private void writeRide(com.valvaro.cabs.data.UpcomingRide.Ride ride, android.os.Parcel parcel$$1, int flags$$1) {
        parcel$$1.writeInt(ride.iconId);
        if (ride.cta == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCta(ride.cta, parcel$$1, flags$$1);
        }
        parcel$$1.writeString(ride.bookingTime);
        parcel$$1.writeString(ride.pickupAddress);
        parcel$$1.writeString(ride.displayName);
        parcel$$1.writeInt(ride.id);
        parcel$$1.writeString(ride.type);
        parcel$$1.writeString(ride.cancelPopupText);
        parcel$$1.writeString(ride.dropAddress);
        if (ride.status == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeStatus(ride.status, parcel$$1, flags$$1);
        }
    }

    /**
     * 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when null was wrapped or the marker read was -1.
     */
    @Override
    public com.valvaro.cabs.data.UpcomingRide.Ride getParcel() {
        return ride$$1;
    }

    /**
     * Android locates this field by name to unmarshal the wrapper, so it must stay public, static
     * and named CREATOR.
     */
    public static final UpcomingRide$Ride$$Parcelable$RideParcelCreator CREATOR = new UpcomingRide$Ride$$Parcelable$RideParcelCreator();

    public static final class UpcomingRide$Ride$$Parcelable$RideParcelCreator
        implements Parcelable.Creator<UpcomingRide$Ride$$Parcelable>
    {


        @Override
        public UpcomingRide$Ride$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new UpcomingRide$Ride$$Parcelable(parcel$$1);
        }

        @Override
        public UpcomingRide$Ride$$Parcelable[] newArray(int size) {
            return new UpcomingRide$Ride$$Parcelable[size];
        }

    }

}
