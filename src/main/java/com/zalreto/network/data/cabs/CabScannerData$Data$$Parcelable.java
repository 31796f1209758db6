/*
 * Converts a standalone CabScannerData.CabScannerDataData scan record to and from an Android
 * Parcel. writeToParcel writes a presence marker and then, through writeData, six strings and two
 * booleans. The Parcel constructor reads them back through readData in the same order. The layout
 * matches the nested record in CabScannerData$$Parcelable. CREATOR lets the platform rebuild the
 * wrapper, and getParcel returns the wrapped record.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScannerData$Data$$Parcelable implements Parcelable, ParcelWrapper<CabScannerData.CabScannerDataData> {
    public static final CabScannerDataDataParcelCreator CREATOR = new CabScannerDataDataParcelCreator();
    private CabScannerData.CabScannerDataData data;

    @SuppressWarnings("unused")
    public CabScannerData$Data$$Parcelable(Parcel parcel) {
        // -1 means a null record was written and nothing else follows.
        this.data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    public CabScannerData$Data$$Parcelable(CabScannerData.CabScannerDataData data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * Reads in the order writeData writes, and booleans come back true only for a stored 1.
     */
    private CabScannerData.CabScannerDataData readData(Parcel parcel) {
        CabScannerData.CabScannerDataData result = new CabScannerData.CabScannerDataData();
        result.scanId = parcel.readString();
        result.isScanned = parcel.readInt() == 1;
        result.timestamp = parcel.readString();
        result.vehicleId = parcel.readString();
        result.plate = parcel.readString();
        result.isActive = parcel.readInt() == 1;
        result.location = parcel.readString();
        result.operator = parcel.readString();
        return result;
    }

    /**
     * The layout written here must stay in step with readData; for example, inserting a string
     * before timestamp would make readData load that string into timestamp.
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

    /**
     * Returning 0 declares that there are no file descriptors in the data.
     */
    public int describeContents() {
        return 0;
    }

    public CabScannerData.CabScannerDataData getParcel() {
        return data;
    }

    /**
     * The platform uses this creator to rebuild single wrappers and to allocate arrays of them.
     */
    public static final class CabScannerDataDataParcelCreator implements Parcelable.Creator<CabScannerData$Data$$Parcelable> {
        public CabScannerData$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new CabScannerData$Data$$Parcelable(parcel);
        }

        @Override
        public CabScannerData$Data$$Parcelable[] newArray(int size) {
            return new CabScannerData$Data$$Parcelable[size];
        }
    }
}
