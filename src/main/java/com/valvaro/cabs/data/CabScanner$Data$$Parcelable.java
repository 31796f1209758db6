/*
 * Turns a CabScanner.Data on its own into an Android Parcel and back, using the same layout that
 * CabScanner$$Parcelable uses for the Data inside a CabScanner. The Parcel constructor reads a
 * presence marker and then rebuilds Data through its read helpers, one per nested type.
 * writeToParcel walks the same fields in the same order. Nested nullable objects get the -1/1
 * marker convention, and primitives and strings are written directly. The write helpers and read
 * helpers must stay in lockstep, or every field after a mismatch is misread.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScanner$Data$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabScanner.Data> {

    /**
     * The Data being carried. Null is allowed and is written as a lone -1.
     */
    private com.valvaro.cabs.data.CabScanner.Data wrapped;
    /**
     * Android finds this field by reflection when rebuilding the wrapper, so its name and
     * modifiers matter.
     */
    public static final CabScanner$Data$$Parcelable.CabScannerDataParcelableCreator CREATOR = new CabScanner$Data$$Parcelable.CabScannerDataParcelableCreator();

    public CabScanner$Data$$Parcelable(Parcel parcel$$1) {
        // Only -1 means null; any other marker is followed by the full Data body.
        this.wrapped = parcel$$1.readInt() == -1?null:this.readCabScannerData(parcel$$1);
    }

    /**
     * Stores the reference as given, without copying.
     */
    public CabScanner$Data$$Parcelable(com.valvaro.cabs.data.CabScanner.Data abstractBook$$1) {
        this.wrapped = abstractBook$$1;
    }

    /**
     * Writes 1 before the body so the constructor knows a Data follows.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScannerData(this.wrapped, parcel$$0, flags);
        }

    }

    private com.valvaro.cabs.data.CabScanner.Data readCabScannerData(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.Data data = new com.valvaro.cabs.data.CabScanner.Data();
        data.ctaText = parcel$$1.readString();
        // The -1/1 marker must be read before the nested scanner fields, mirroring
        // writeCabScannerData.
        data.scanner = parcel$$1.readInt() == -1 ? null:readCabDataCabScanner(parcel$$1);
        data.subType = parcel$$1.readString();
        data.id = parcel$$1.readInt();
        // Time is optional too. A null Time costs only its -1 marker, and the next read is the
        // title string.
        data.time = parcel$$1.readInt() == -1 ? null:readCabScannerTime(parcel$$1);
        data.title = parcel$$1.readString();
        data.type = parcel$$1.readString();
        data.content = parcel$$1.readString();
        // RemainingTime is the last field in Data, so any extra read added after this point would
        // pull bytes belonging to whatever the caller wrote next.
        data.remainingTime = parcel$$1.readInt() == -1 ? null:readCabScannerRemainingTime(parcel$$1);

        return data;
    }

    /**
     * The field order must match writeCabDataCabScanner exactly: popup title, subType, id, type,
     * popup text.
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

    /**
     * The long comes before the int, matching writeCabScannerTime.
     */
    private com.valvaro.cabs.data.CabScanner.Time readCabScannerTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.Time time = new com.valvaro.cabs.data.CabScanner.Time();
        time.timeInSec = parcel$$1.readLong();
        time.id = parcel$$1.readInt();
        return time;
    }

    /**
     * The layout is long, string, long. A null remainingSecStr survives, because Parcel string
     * reads and writes keep null.
     */
    private com.valvaro.cabs.data.CabScanner.RemainingTime readCabScannerRemainingTime(Parcel parcel$$1) {
        com.valvaro.cabs.data.CabScanner.RemainingTime remainingTime = new com.valvaro.cabs.data.CabScanner.RemainingTime();
        remainingTime.remainingSec = parcel$$1.readLong();
        remainingTime.remainingSecStr = parcel$$1.readString();
        remainingTime.atMills = parcel$$1.readLong();
        return remainingTime;
    }


    /**
     * The write order here is the contract for readCabScannerData.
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
        // A primitive id has no marker, so it always occupies one int slot.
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
        // The marker is written even when RemainingTime is null, so readers always find an int
        // here.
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
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public com.valvaro.cabs.data.CabScanner.Data getParcel() {
        return this.wrapped;
    }

    /**
     * Satisfies Parcelable.Creator by building wrappers from a parcel and allocating typed arrays.
     */
    public static final class CabScannerDataParcelableCreator implements Creator<CabScanner$Data$$Parcelable> {
        public CabScannerDataParcelableCreator() {
        }

        public CabScanner$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScanner$Data$$Parcelable(parcel$$2);
        }

        public CabScanner$Data$$Parcelable[] newArray(int size) {
            return new CabScanner$Data$$Parcelable[size];
        }
    }
}
