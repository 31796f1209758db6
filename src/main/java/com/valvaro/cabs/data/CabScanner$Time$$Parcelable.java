/*
 * Turns a CabScanner.Time into an Android Parcel and back. After a -1/1 presence marker, it writes
 * timeInSec as a long and then id as an int, and the Parcel constructor reads them in that order.
 * This layout matches how the other wrappers embed Time, so any field change has to be made in
 * each of them.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScanner$Time$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabScanner.Time> {

    /**
     * Null is allowed and is written as a lone -1 marker.
     */
    private com.valvaro.cabs.data.CabScanner.Time wrapped;
    public static final CabScanner$Time$$Parcelable.TimeParcelableCreator CREATOR = new CabScanner$Time$$Parcelable.TimeParcelableCreator();

    public CabScanner$Time$$Parcelable(Parcel parcel$$1) {
        // Only -1 means null; any other marker reads timeInSec and id.
        this.wrapped = parcel$$1.readInt() == -1?null:this.readCabScannerTime(parcel$$1);
    }

    public CabScanner$Time$$Parcelable(com.valvaro.cabs.data.CabScanner.Time abstractBook$$1) {
        this.wrapped = abstractBook$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScannerTime(this.wrapped, parcel$$0, flags);
        }

    }

    /**
     * Reads the long before the int. Swapping them would read half of timeInSec as the id.
     */
    private com.valvaro.cabs.data.CabScanner.Time readCabScannerTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.Time time = new com.valvaro.cabs.data.CabScanner.Time();
        time.timeInSec = parcel$$1.readLong();
        time.id = parcel$$1.readInt();
        return time;
    }


    /**
     * Writes timeInSec before id, which is the order readCabScannerTime expects.
     */
    private void writeCabScannerTime(com.valvaro.cabs.data.CabScanner.Time time, Parcel parcel$$1, int flags) {
        parcel$$1.writeLong(time.timeInSec);
        parcel$$1.writeInt(time.id);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public com.valvaro.cabs.data.CabScanner.Time getParcel() {
        return this.wrapped;
    }

    /**
     * Builds wrappers from a parcel and sizes typed arrays for Android.
     */
    public static final class TimeParcelableCreator implements Creator<CabScanner$Time$$Parcelable> {
        public TimeParcelableCreator() {
        }

        public CabScanner$Time$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScanner$Time$$Parcelable(parcel$$2);
        }

        public CabScanner$Time$$Parcelable[] newArray(int size) {
            return new CabScanner$Time$$Parcelable[size];
        }
    }
}
