/*
 * Parcels a single UpcomingRide Cta as an int marker, -1 for null and 1 for present, followed by
 * actionType and then text. The parcel constructor, reached through CREATOR, reads the fields back
 * in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UpcomingRide$Cta$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.UpcomingRide.Cta>
{

    /**
     * May be null; a null round-trips as the -1 marker alone.
     */
    private com.valvaro.cabs.data.UpcomingRide.Cta cta$$2;

    public UpcomingRide$Cta$$Parcelable(android.os.Parcel parcel$$2) {
        cta$$2 = parcel$$2.readInt() == -1 ? null : readCta(parcel$$2);
    }

    public UpcomingRide$Cta$$Parcelable(com.valvaro.cabs.data.UpcomingRide.Cta cta) {
        cta$$2 = cta;
    }

    /**
     * Reads actionType before text, which must match the order in writeCta.
     */
    private com.valvaro.cabs.data.UpcomingRide.Cta readCta(android.os.Parcel parcel$$2) {
        com.valvaro.cabs.data.UpcomingRide.Cta cta = new com.valvaro.cabs.data.UpcomingRide.Cta();
        cta.actionType = parcel$$2.readInt();
        cta.text = parcel$$2.readString();
        return cta;
    }

    /**
     * Example: a Cta with actionType 3 and null text is written as 1, 3, then a null string.
     */
    public void writeToParcel(android.os.Parcel parcel$$2, int flags$$2) {
        if (cta$$2 == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeCta(cta$$2, parcel$$2, flags$$2);
        }
    }

    private void writeCta(com.valvaro.cabs.data.UpcomingRide.Cta cta, android.os.Parcel parcel$$2, int flags$$2) {
        parcel$$2.writeInt(cta.actionType);
        parcel$$2.writeString(cta.text);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.cabs.data.UpcomingRide.Cta getParcel() {
        return cta$$2;
    }

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final UpcomingRide$Cta$$Parcelable$CtaParcelCreator CREATOR = new UpcomingRide$Cta$$Parcelable$CtaParcelCreator();

    public static final class UpcomingRide$Cta$$Parcelable$CtaParcelCreator
        implements Parcelable.Creator<UpcomingRide$Cta$$Parcelable>
    {


        @Override
        public UpcomingRide$Cta$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new UpcomingRide$Cta$$Parcelable(parcel$$2);
        }

        @Override
        public UpcomingRide$Cta$$Parcelable[] newArray(int size) {
            return new UpcomingRide$Cta$$Parcelable[size];
        }

    }

}
