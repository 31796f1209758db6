/*
 * Wraps a TrackingCabResponse.Eta for parceling: an int null marker for the whole object, then a
 * second marker for the boxed minutes value, then text as a string. An eta of 7 minutes is written
 * as 1, 1, 7, text, and one with null minutes as 1, -1, text.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$Eta$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    private TrackingCabResponse.Eta eta;
    public static final TrackingCabResponse$Eta$$Parcelable.EtaCreator CREATOR = new TrackingCabResponse$Eta$$Parcelable.EtaCreator();

    @Override
	public Object getParcel() {
        return getEta();
    }

    public TrackingCabResponse$Eta$$Parcelable(Parcel parcel) {
        // This outer marker covers the whole Eta and is checked only for -1.
        TrackingCabResponse.Eta tmpEta = parcel.readInt() == -1 ? null : readEta(parcel);
        this.eta = tmpEta;
    }

    public TrackingCabResponse$Eta$$Parcelable(TrackingCabResponse.Eta eta) {
        this.eta = eta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (eta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEta(eta, parcel, flags);
        }
    }

    private TrackingCabResponse.Eta readEta(Parcel parcel) {
        TrackingCabResponse.Eta eta = new TrackingCabResponse.Eta();
        Integer tmpMinutes;
        // This inner marker is checked with less-than-zero, so any negative value means null
        // minutes.
        if (parcel.readInt() < 0) {
            tmpMinutes = null;
        } else {
            tmpMinutes = parcel.readInt();
        }
        eta.minutes = tmpMinutes;
        eta.text = parcel.readString();
        return eta;
    }

    /**
     * minutes can be null, so it needs its own marker; the int write then unboxes it.
     */
    private void writeEta(TrackingCabResponse.Eta eta, Parcel parcel, int flags) {
        if (eta.minutes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(eta.minutes);
        }
        parcel.writeString(eta.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrackingCabResponse.Eta getEta() {
        return this.eta;
    }

    public static final class EtaCreator
        implements Parcelable.Creator<TrackingCabResponse$Eta$$Parcelable>
    {
        @Override
        public TrackingCabResponse$Eta$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$Eta$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$Eta$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$Eta$$Parcelable(parcel);
        }
    }
}
