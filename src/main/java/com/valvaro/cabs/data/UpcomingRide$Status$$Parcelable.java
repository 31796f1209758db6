/*
 * Parcels a single UpcomingRide Status as an int marker, -1 for null and 1 for present, followed
 * by color and then text. The parcel constructor, reached through CREATOR, reads them back in that
 * order. Both fields are strings, so a null color or text round-trips through writeString and
 * readString with no extra marker.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UpcomingRide$Status$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.UpcomingRide.Status>
{

    /**
     * May be null; a null round-trips as the -1 marker alone.
     */
    private com.valvaro.cabs.data.UpcomingRide.Status status$$3;

    public UpcomingRide$Status$$Parcelable(android.os.Parcel parcel$$3) {
        // Any marker other than -1 is treated as present and is followed by the two strings.
        status$$3 = parcel$$3.readInt() == -1 ? null : readStatus(parcel$$3);
    }

    public UpcomingRide$Status$$Parcelable(com.valvaro.cabs.data.UpcomingRide.Status status) {
        status$$3 = status;
    }

    /**
     * Reads color before text, which must match the order in writeStatus.
     */
    private com.valvaro.cabs.data.UpcomingRide.Status readStatus(android.os.Parcel parcel$$3) {
        com.valvaro.cabs.data.UpcomingRide.Status status = new com.valvaro.cabs.data.UpcomingRide.Status();
        status.color = parcel$$3.readString();
        status.text = parcel$$3.readString();
        return status;
    }

    /**
     * Example: a Status with color set and text null is written as 1, the color string, then a
     * null string.
     */
    public void writeToParcel(android.os.Parcel parcel$$3, int flags$$3) {
        if (status$$3 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writeStatus(status$$3, parcel$$3, flags$$3);
        }
    }

    private void writeStatus(com.valvaro.cabs.data.UpcomingRide.Status status, android.os.Parcel parcel$$3, int flags$$3) {
        parcel$$3.writeString(status.color);
        parcel$$3.writeString(status.text);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.cabs.data.UpcomingRide.Status getParcel() {
        return status$$3;
    }

    /**
     * Android locates this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final UpcomingRide$Status$$Parcelable$StatusParcelCreator CREATOR = new UpcomingRide$Status$$Parcelable$StatusParcelCreator();

    public static final class UpcomingRide$Status$$Parcelable$StatusParcelCreator
        implements Parcelable.Creator<UpcomingRide$Status$$Parcelable>
    {


        @Override
        public UpcomingRide$Status$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new UpcomingRide$Status$$Parcelable(parcel$$3);
        }

        @Override
        public UpcomingRide$Status$$Parcelable[] newArray(int size) {
            return new UpcomingRide$Status$$Parcelable[size];
        }

    }

}
