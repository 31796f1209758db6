/*
 * Turns a CabScanner.RemainingTime into an Android Parcel and back. It writes a presence marker,
 * then remainingSec, remainingSecStr and atMills, and the Parcel constructor reads them in that
 * same order. The -1/1 marker and this three-field layout match how the Data and CabScanner
 * wrappers embed RemainingTime, so all of them must change together.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScanner$RemainingTime$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabScanner.RemainingTime> {

    /**
     * May be null, which is written as a single -1.
     */
    private com.valvaro.cabs.data.CabScanner.RemainingTime wrapped;
    public static final CabScanner$RemainingTime$$Parcelable.RemainingTimeParcelableCreator CREATOR = new CabScanner$RemainingTime$$Parcelable.RemainingTimeParcelableCreator();

    public CabScanner$RemainingTime$$Parcelable(Parcel parcel$$1) {
        // A -1 marker yields null without reading further; anything else reads the three fields.
        this.wrapped = parcel$$1.readInt() == -1?null:this.readCabScannerRemainingTime(parcel$$1);
    }

    public CabScanner$RemainingTime$$Parcelable(com.valvaro.cabs.data.CabScanner.RemainingTime abstractBook$$1) {
        this.wrapped = abstractBook$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScannerRemainingTime(this.wrapped, parcel$$0, flags);
        }

    }

    /**
     * Creates a fresh RemainingTime, whose remainingSec starts at -1, and then replaces that value
     * with the written one.
     */
    private com.valvaro.cabs.data.CabScanner.RemainingTime readCabScannerRemainingTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.RemainingTime remainingTime = new com.valvaro.cabs.data.CabScanner.RemainingTime();
        remainingTime.remainingSec = parcel$$1.readLong();
        remainingTime.remainingSecStr = parcel$$1.readString();
        remainingTime.atMills = parcel$$1.readLong();
        return remainingTime;
    }


    /**
     * The order long, string, long is the wire layout. Changing one long to an int would misalign
     * the string read that follows.
     */
    private void writeCabScannerRemainingTime(com.valvaro.cabs.data.CabScanner.RemainingTime remainingTime, Parcel parcel$$1, int flags) {
        parcel$$1.writeLong(remainingTime.remainingSec);
        parcel$$1.writeString(remainingTime.remainingSecStr);
        parcel$$1.writeLong(remainingTime.atMills);
    }

    /**
     * Returns 0 because no file descriptors are involved.
     */
    public int describeContents() {
        return 0;
    }

    public com.valvaro.cabs.data.CabScanner.RemainingTime getParcel() {
        return this.wrapped;
    }

    /**
     * Android uses this to rebuild wrappers from a parcel and to allocate arrays of them.
     */
    public static final class RemainingTimeParcelableCreator implements Creator<CabScanner$RemainingTime$$Parcelable> {
        public RemainingTimeParcelableCreator() {
        }

        public CabScanner$RemainingTime$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScanner$RemainingTime$$Parcelable(parcel$$2);
        }

        public CabScanner$RemainingTime$$Parcelable[] newArray(int size) {
            return new CabScanner$RemainingTime$$Parcelable[size];
        }
    }
}
