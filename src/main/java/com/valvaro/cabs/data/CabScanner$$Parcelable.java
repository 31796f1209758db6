/*
 * Turns a CabScanner and everything under it into an Android Parcel and back, so the object can
 * travel as a Parcelable. writeToParcel and the Parcel constructor mirror each other. The write
 * helpers and the read helpers walk the same tree: CabScanner, its Data, the nested
 * CabData.CabScanner, Time and RemainingTime. A Parcel carries no field names, so both sides must
 * touch the fields in exactly the same order and with the same types. Each nullable object is
 * preceded by an int marker, -1 for null and 1 for present. Android uses CREATOR to rebuild the
 * wrapper, and getParcel hands the rebuilt model back.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScanner$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabScanner> {

    /**
     * The object being carried. It may be null, in which case the parcel holds only a single -1
     * marker.
     */
    private com.valvaro.cabs.data.CabScanner wrapped;
    /**
     * Android looks this field up by reflection when unmarshalling, so it must stay public, static
     * and named CREATOR.
     */
    public static final CabScanner$$Parcelable.CabScannerParcelableCreator CREATOR = new CabScanner$$Parcelable.CabScannerParcelableCreator();

    public CabScanner$$Parcelable(Parcel parcel$$1) {
        // Consumes the leading marker written by writeToParcel. Only -1 yields null; any other
        // value goes on to read the full object.
        this.wrapped = parcel$$1.readInt() == -1?null:this.readCabScanner(parcel$$1);
    }

    /**
     * Keeps the reference rather than a copy, so changes made to the object before writeToParcel
     * runs are what get written.
     */
    public CabScanner$$Parcelable(com.valvaro.cabs.data.CabScanner abstractBook$$1) {
        this.wrapped = abstractBook$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScanner(this.wrapped, parcel$$0, flags);
        }

    }

    private com.valvaro.cabs.data.CabScanner readCabScanner(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner cabScanner = new com.valvaro.cabs.data.CabScanner();
        // The marker must be read before the Data body, matching writeCabScanner's order: marker,
        // Data, then the inherited type string.
        cabScanner.data = parcel$$1.readInt() == -1 ? null:readCabScannerData(parcel$$1);
        cabScanner.type = parcel$$1.readString();

        return cabScanner;
    }

    private com.valvaro.cabs.data.CabScanner.Data readCabScannerData(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.Data data = new com.valvaro.cabs.data.CabScanner.Data();
        data.ctaText = parcel$$1.readString();
        // Uses the same -1/1 convention as the outer object, so a null scanner costs one int on
        // the parcel.
        data.scanner = parcel$$1.readInt() == -1 ? null:readCabDataCabScanner(parcel$$1);
        data.subType = parcel$$1.readString();
        // id is a primitive int, so it has no marker and no null case.
        data.id = parcel$$1.readInt();
        data.time = parcel$$1.readInt() == -1 ? null:readCabScannerTime(parcel$$1);
        data.title = parcel$$1.readString();
        data.type = parcel$$1.readString();
        data.content = parcel$$1.readString();
        data.remainingTime = parcel$$1.readInt() == -1 ? null:readCabScannerRemainingTime(parcel$$1);

        return data;
    }

    /**
     * Reads in the order writeCabDataCabScanner writes: popup title, subType, id, type, popup
     * text. Reordering either side corrupts every field after the change.
     */
    private com.valvaro.cabs.data.CabData.CabScanner readCabDataCabScanner(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabData.CabScanner scanner = new com.valvaro.cabs.data.CabData.CabScanner();
        scanner.cancelPopupTitle = parcel$$1.readString();
        scanner.subType = parcel$$1.readString();
        scanner.id = parcel$$1.readInt();
        scanner.type = parcel$$1.readString();
        scanner.cancelPopupText = parcel$$1.readString();
        return scanner;
    }

    private com.valvaro.cabs.data.CabScanner.Time readCabScannerTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.Time time = new com.valvaro.cabs.data.CabScanner.Time();
        // readLong must pair with writeLong. Reading an int here would leave four bytes behind and
        // shift id and every later Data field.
        time.timeInSec = parcel$$1.readLong();
        time.id = parcel$$1.readInt();
        return time;
    }

    private com.valvaro.cabs.data.CabScanner.RemainingTime readCabScannerRemainingTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.RemainingTime remainingTime = new com.valvaro.cabs.data.CabScanner.RemainingTime();
        // This overwrites the -1 that RemainingTime starts with, so whatever value was written, -1
        // or otherwise, is what comes back.
        remainingTime.remainingSec = parcel$$1.readLong();
        remainingTime.remainingSecStr = parcel$$1.readString();
        remainingTime.atMills = parcel$$1.readLong();
        return remainingTime;
    }


    /**
     * Writes the Data marker and body first and the type string last; readCabScanner depends on
     * this order.
     */
    private void writeCabScanner(com.valvaro.cabs.data.CabScanner cabScanner, Parcel parcel$$1, int flags) {
        if (cabScanner.data == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCabScannerData(cabScanner.data, parcel$$1, flags);
        }
        parcel$$1.writeString(cabScanner.type);
    }

    /**
     * This field order is the parcel layout of Data. CabScanner$Data$$Parcelable uses the same
     * layout, so the two must change together.
     */
    private void writeCabScannerData(com.valvaro.cabs.data.CabScanner.Data data, Parcel parcel$$1, int flags) {
        parcel$$1.writeString(data.ctaText);
        if (data.scanner == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCabDataCabScanner(data.scanner, parcel$$1, flags);

        }
        parcel$$1.writeString(data.subType);
        parcel$$1.writeInt(data.id);
        if (data.time == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCabScannerTime(data.time, parcel$$1, flags);
        }
        parcel$$1.writeString(data.title);
        parcel$$1.writeString(data.type);
        parcel$$1.writeString(data.content);
        if (data.remainingTime == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCabScannerRemainingTime(data.remainingTime, parcel$$1, flags);
        }

    }

    private void writeCabDataCabScanner(com.valvaro.cabs.data.CabData.CabScanner cabScanner, Parcel parcel$$1, int flags) {
        parcel$$1.writeString(cabScanner.cancelPopupTitle);
        parcel$$1.writeString(cabScanner.subType);
        parcel$$1.writeInt(cabScanner.id);
        parcel$$1.writeString(cabScanner.type);
        parcel$$1.writeString(cabScanner.cancelPopupText);
    }

    private void writeCabScannerTime(com.valvaro.cabs.data.CabScanner.Time time, Parcel parcel$$1, int flags) {
        parcel$$1.writeLong(time.timeInSec);
        parcel$$1.writeInt(time.id);
    }

    private void writeCabScannerRemainingTime(com.valvaro.cabs.data.CabScanner.RemainingTime remainingTime, Parcel parcel$$1, int flags) {
        parcel$$1.writeLong(remainingTime.remainingSec);
        parcel$$1.writeString(remainingTime.remainingSecStr);
        parcel$$1.writeLong(remainingTime.atMills);
    }

    /**
     * Returns 0 because none of the written contents are file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.valvaro.cabs.data.CabScanner getParcel() {
        return this.wrapped;
    }

    /**
     * Implements the Parcelable.Creator contract: it builds a wrapper from a parcel and allocates
     * arrays of wrappers.
     */
    public static final class CabScannerParcelableCreator implements Creator<CabScanner$$Parcelable> {
        public CabScannerParcelableCreator() {
        }

        public CabScanner$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScanner$$Parcelable(parcel$$2);
        }

        public CabScanner$$Parcelable[] newArray(int size) {
            return new CabScanner$$Parcelable[size];
        }
    }
}
