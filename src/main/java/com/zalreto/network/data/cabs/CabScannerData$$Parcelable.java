/*
 * Converts a CabScannerData object and its nested scan record to and from an Android Parcel.
 * writeToParcel writes a presence marker, then writeCabScannerData writes the nested record behind
 * its own marker, followed by status. The Parcel constructor reads this back through
 * readCabScannerData and readData in the same order. Because a Parcel is read by position, each
 * read method must consume exactly what its write counterpart produced. CREATOR lets the platform
 * rebuild the wrapper, and getParcel returns the wrapped object.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScannerData$$Parcelable implements Parcelable, ParcelWrapper<CabScannerData> {
    /**
     * The platform resolves this field by name during unparceling.
     */
    public static final CabScannerDataParcelCreator CREATOR = new CabScannerDataParcelCreator();
    private CabScannerData cabScannerData;

    @SuppressWarnings("unused")
    public CabScannerData$$Parcelable(Parcel parcel) {
        // A leading -1 means a null object was written; otherwise the full record follows.
        this.cabScannerData = parcel.readInt() == -1 ? null : readCabScannerData(parcel);
    }

    public CabScannerData$$Parcelable(CabScannerData cabScannerData) {
        this.cabScannerData = cabScannerData;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (cabScannerData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabScannerData(cabScannerData, parcel, flags);
        }
    }

    /**
     * The nested record is read only when its marker is not -1, and status is read after it,
     * matching writeCabScannerData.
     */
    private CabScannerData readCabScannerData(Parcel parcel) {
        CabScannerData result = new CabScannerData();
        result.data = parcel.readInt() == -1 ? null : readData(parcel);
        result.status = parcel.readString();
        return result;
    }

    /**
     * Reads six strings and two booleans in write order, and each boolean is true only when the
     * stored int is 1.
     */
    private CabScannerData.CabScannerDataData readData(Parcel parcel) {
        CabScannerData.CabScannerDataData data = new CabScannerData.CabScannerDataData();
        data.scanId = parcel.readString();
        data.isScanned = parcel.readInt() == 1;
        data.timestamp = parcel.readString();
        data.vehicleId = parcel.readString();
        data.plate = parcel.readString();
        data.isActive = parcel.readInt() == 1;
        data.location = parcel.readString();
        data.operator = parcel.readString();
        return data;
    }

    /**
     * Writes the nested record behind a -1/1 marker and then status, so status is still written
     * and readable when the record is null.
     */
    private void writeCabScannerData(CabScannerData cabScannerData, Parcel parcel, int flags) {
        if (cabScannerData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(cabScannerData.data, parcel, flags);
        }
        parcel.writeString(cabScannerData.status);
    }

    /**
     * Booleans are written as 1 or 0 without a null marker, which matches the == 1 check in
     * readData.
     */
    private void writeData(CabScannerData.CabScannerDataData data, Parcel parcel, int flags) {
        parcel.writeString(data.scanId);
        parcel.writeInt(data.isScanned ? 1 : 0);
        parcel.writeString(data.timestamp);
        parcel.writeString(data.vehicleId);
        parcel.writeString(data.plate);
        parcel.writeInt(data.isActive ? 1 : 0);
        parcel.writeString(data.location);
        parcel.writeString(data.operator);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, or null if a null was wrapped or read.
     */
    public CabScannerData getParcel() {
        return cabScannerData;
    }

    public static final class CabScannerDataParcelCreator implements Parcelable.Creator<CabScannerData$$Parcelable> {
        public CabScannerData$$Parcelable createFromParcel(Parcel parcel) {
            return new CabScannerData$$Parcelable(parcel);
        }

        @Override
        public CabScannerData$$Parcelable[] newArray(int size) {
            return new CabScannerData$$Parcelable[size];
        }
    }
}
