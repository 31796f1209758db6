/*
 * Converts a CabData.CabDataSurcharge, a record of three strings, to and from an Android Parcel.
 * writeToParcel writes a presence marker and then the name, value and unit strings, and the Parcel
 * constructor reads them back in the same order. CREATOR is how the platform rebuilds the wrapper,
 * and getParcel returns the wrapped object.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$Surcharge$$Parcelable implements Parcelable, ParcelWrapper<CabData.CabDataSurcharge> {
    /**
     * This must stay a public static field named CREATOR so the platform can find it.
     */
    public static final CabDataSurchargeParcelCreator CREATOR = new CabDataSurchargeParcelCreator();
    private CabData.CabDataSurcharge surcharge;

    @SuppressWarnings("unused")
    public CabData$Surcharge$$Parcelable(Parcel parcel) {
        // -1 means a null surcharge was written, so no strings follow it.
        this.surcharge = parcel.readInt() == -1 ? null : readSurcharge(parcel);
    }

    public CabData$Surcharge$$Parcelable(CabData.CabDataSurcharge surcharge) {
        this.surcharge = surcharge;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (surcharge == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSurcharge(surcharge, parcel, flags);
        }
    }

    /**
     * Reads name, value, then unit, the same order writeSurcharge writes them.
     */
    private CabData.CabDataSurcharge readSurcharge(Parcel parcel) {
        CabData.CabDataSurcharge result = new CabData.CabDataSurcharge();
        result.name = parcel.readString();
        result.value = parcel.readString();
        result.unit = parcel.readString();
        return result;
    }

    private void writeSurcharge(CabData.CabDataSurcharge surcharge, Parcel parcel, int flags) {
        parcel.writeString(surcharge.name);
        parcel.writeString(surcharge.value);
        parcel.writeString(surcharge.unit);
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public CabData.CabDataSurcharge getParcel() {
        return surcharge;
    }

    public static final class CabDataSurchargeParcelCreator implements Parcelable.Creator<CabData$Surcharge$$Parcelable> {
        public CabData$Surcharge$$Parcelable createFromParcel(Parcel parcel) {
            return new CabData$Surcharge$$Parcelable(parcel);
        }

        @Override
        public CabData$Surcharge$$Parcelable[] newArray(int size) {
            return new CabData$Surcharge$$Parcelable[size];
        }
    }
}
