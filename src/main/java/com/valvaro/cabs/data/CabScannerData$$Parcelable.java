/*
 * Turns a CabScannerData into an Android Parcel and back. It writes a presence marker, then the
 * nested Data behind its own -1/1 marker, and finally the inherited type string. The Parcel
 * constructor reads in that same order. Booleans are written as 1 or 0 ints, because the layout
 * has no dedicated boolean slot. The Data layout here is repeated in
 * CabScannerData$Data$$Parcelable, and the two must stay identical.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScannerData$$Parcelable implements Parcelable, ParcelWrapper<CabScannerData> {

    /**
     * The wrapped model. It may be null, which is written as a single -1.
     */
    private CabScannerData wrapped;
    public static final CabScannerData$$Parcelable.CabScannerDataParcelableCreator CREATOR = new CabScannerData$$Parcelable.CabScannerDataParcelableCreator();

    public CabScannerData$$Parcelable(Parcel parcel$$1) {
        // Only -1 yields null; any other marker leads to a full read.
        this.wrapped = parcel$$1.readInt() == -1?null:this.readCabScannerData(parcel$$1);
    }

    /**
     * Keeps the reference without copying it.
     */
    public CabScannerData$$Parcelable(CabScannerData cabScannerData$$1) {
        this.wrapped = cabScannerData$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScannerData(this.wrapped, parcel$$0, flags);
        }

    }

    private CabScannerData readCabScannerData(Parcel parcel$$1) {
        CabScannerData cabScannerData = new CabScannerData();
        // The Data marker comes first and type comes last, mirroring writeCabScannerData.
        cabScannerData.data = parcel$$1.readInt() == -1 ? null:this.readCabScannerDataData(parcel$$1);
        cabScannerData.type = parcel$$1.readString();

        return cabScannerData;
    }

    private CabScannerData.Data readCabScannerDataData(Parcel parcel$$1) {
        CabScannerData.Data data = new CabScannerData.Data();
        data.serviceType = parcel$$1.readString();
        // Only 1 reads back as true. Any other stored int, such as 0 or 2, becomes false.
        data.authenticated = parcel$$1.readInt()==1;
        data.cta = parcel$$1.readString();
        data.externalCabId = parcel$$1.readString();
        data.name = parcel$$1.readString();
        // share uses the same 1/0 encoding as authenticated.
        data.share = parcel$$1.readInt()==1;
        data.type = parcel$$1.readString();
        data.cabId = parcel$$1.readString();

        return data;
    }

    /**
     * The order is marker, Data body, then type. readCabScannerData relies on this order.
     */
    private void writeCabScannerData(CabScannerData cabScannerData$$1, Parcel parcel$$1, int flags) {

        if (cabScannerData$$1.data == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            this.writeCabScannerDataData(cabScannerData$$1.data, parcel$$1, flags);
        }

        parcel$$1.writeString(cabScannerData$$1.type);
    }

    private void writeCabScannerDataData(CabScannerData.Data data, Parcel parcel$$1, int flags) {
        parcel$$1.writeString(data.serviceType);
        // Each boolean occupies a full int: 1 for true, 0 for false.
        parcel$$1.writeInt(data.authenticated ? 1 : 0);
        parcel$$1.writeString(data.cta);
        parcel$$1.writeString(data.externalCabId);
        parcel$$1.writeString(data.name);
        parcel$$1.writeInt(data.share ? 1 : 0);
        parcel$$1.writeString(data.type);
        parcel$$1.writeString(data.cabId);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public CabScannerData getParcel() {
        return this.wrapped;
    }

    /**
     * Rebuilds wrappers from a parcel and allocates arrays of them for Android.
     */
    public static final class CabScannerDataParcelableCreator implements Creator<CabScannerData$$Parcelable> {
        public CabScannerDataParcelableCreator() {
        }

        public CabScannerData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScannerData$$Parcelable(parcel$$2);
        }

        public CabScannerData$$Parcelable[] newArray(int size) {
            return new CabScannerData$$Parcelable[size];
        }
    }
}
