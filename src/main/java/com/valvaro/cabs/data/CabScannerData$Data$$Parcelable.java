/*
 * Turns a CabScannerData.Data on its own into an Android Parcel and back. After a -1/1 presence
 * marker, it writes eight fields in a fixed order, with the two booleans stored as ints. The
 * Parcel constructor reads them in the same order. This layout matches the Data section inside
 * CabScannerData$$Parcelable.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabScannerData$Data$$Parcelable implements Parcelable, ParcelWrapper<CabScannerData.Data> {

    /**
     * May be null, which is written as a lone -1.
     */
    private CabScannerData.Data wrapped;
    public static final CabScannerData$Data$$Parcelable.CabScannerDataDataParcelableCreator CREATOR = new CabScannerData$Data$$Parcelable.CabScannerDataDataParcelableCreator();

    public CabScannerData$Data$$Parcelable(Parcel parcel$$1) {
        // A -1 marker means null; anything else is followed by the eight Data fields.
        this.wrapped = parcel$$1.readInt() == -1 ? null:this.readCabScannerDataData(parcel$$1);
    }

    public CabScannerData$Data$$Parcelable(CabScannerData.Data cabScannerDataData$$1) {
        this.wrapped = cabScannerDataData$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(this.wrapped == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            this.writeCabScannerDataData(this.wrapped, parcel$$0, flags);
        }

    }

    /**
     * The read order here must match writeCabScannerDataData field for field.
     */
    private CabScannerData.Data readCabScannerDataData(Parcel parcel$$1) {
        CabScannerData.Data data = new CabScannerData.Data();
        data.serviceType = parcel$$1.readString();
        // Reads back true only for 1. For example, a stored 0 gives false and a stored 5 also
        // gives false.
        data.authenticated = parcel$$1.readInt()==1;
        data.cta = parcel$$1.readString();
        data.externalCabId = parcel$$1.readString();
        data.name = parcel$$1.readString();
        data.share = parcel$$1.readInt()==1;
        data.type = parcel$$1.readString();
        data.cabId = parcel$$1.readString();

        return data;
    }

    /**
     * The write order is serviceType, authenticated, cta, externalCabId, name, share, type, cabId.
     */
    private void writeCabScannerDataData(CabScannerData.Data data, Parcel parcel$$1, int flags) {
        parcel$$1.writeString(data.serviceType);
        // authenticated is written as the int 1 or 0, and the reader compares against 1.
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

    public CabScannerData.Data getParcel() {
        return this.wrapped;
    }

    /**
     * Implements Parcelable.Creator for this wrapper by building from a parcel and allocating
     * typed arrays.
     */
    public static final class CabScannerDataDataParcelableCreator implements Creator<CabScannerData$Data$$Parcelable> {
        public CabScannerDataDataParcelableCreator() {
        }

        public CabScannerData$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CabScannerData$Data$$Parcelable(parcel$$2);
        }

        public CabScannerData$Data$$Parcelable[] newArray(int size) {
            return new CabScannerData$Data$$Parcelable[size];
        }
    }
}
