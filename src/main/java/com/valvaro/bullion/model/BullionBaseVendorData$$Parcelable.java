/*
 * Parceler wrapper that carries a BullionBaseVendorData through a Parcel. It writes a -1 or 1
 * presence marker, then itemType, companyId and the two flags. Each boolean is stored as an int, 1
 * for true and 0 for false, and read back by comparing it with 1. The Parcel constructor and
 * writeToParcel must stay mirror images, and the nested creator calls that constructor when
 * Android rebuilds the object.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBaseVendorData$$Parcelable implements Parcelable, ParcelWrapper<BullionBaseVendorData> {

    private BullionBaseVendorData bullionBaseVendorData$$0;
    public static final BullionBaseVendorDataParcelCreator CREATOR = new BullionBaseVendorDataParcelCreator();

    public BullionBaseVendorData$$Parcelable(Parcel parcel) {
        BullionBaseVendorData bullionBaseVendorData$$2;
        if (parcel.readInt() == -1) {
            bullionBaseVendorData$$2 = null;
        } else {
            bullionBaseVendorData$$2 = readBullionBaseVendorData(parcel);
        }
        this.bullionBaseVendorData$$0 = bullionBaseVendorData$$2;
    }

    public BullionBaseVendorData$$Parcelable(BullionBaseVendorData bullionBaseVendorData) {
        this.bullionBaseVendorData$$0 = bullionBaseVendorData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bullionBaseVendorData$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBullionBaseVendorData(bullionBaseVendorData$$0, parcel, flags);
    }

    private BullionBaseVendorData readBullionBaseVendorData(Parcel parcel) {
        BullionBaseVendorData bullionBaseVendorData = new BullionBaseVendorData();
        bullionBaseVendorData.itemType = parcel.readString();
        bullionBaseVendorData.companyId = parcel.readInt();
        // Only an exact 1 becomes true. The value read replaces the model's default of true, so a
        // written false survives the round trip.
        bullionBaseVendorData.isAccountExisting = parcel.readInt() == 1;
        bullionBaseVendorData.balanceAvailable = parcel.readInt() == 1;
        return bullionBaseVendorData;
    }

    /**
     * The order itemType, companyId, isAccountExisting, balanceAvailable is the sequence in which
     * readBullionBaseVendorData consumes the values.
     */
    private void writeBullionBaseVendorData(BullionBaseVendorData bullionBaseVendorData, Parcel parcel, int flags) {
        parcel.writeString(bullionBaseVendorData.itemType);
        parcel.writeInt(bullionBaseVendorData.companyId);
        parcel.writeInt(bullionBaseVendorData.isAccountExisting ? 1 : 0);
        parcel.writeInt(bullionBaseVendorData.balanceAvailable ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BullionBaseVendorData getParcel() {
        return bullionBaseVendorData$$0;
    }

    public static final class BullionBaseVendorDataParcelCreator implements Creator<BullionBaseVendorData$$Parcelable> {

        @Override
        public BullionBaseVendorData$$Parcelable[] newArray(int size) {
            return new BullionBaseVendorData$$Parcelable[size];
        }

        @Override
        public BullionBaseVendorData$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionBaseVendorData$$Parcelable(parcel);
        }
    }
}
