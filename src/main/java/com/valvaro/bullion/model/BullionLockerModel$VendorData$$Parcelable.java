/*
 * Converts a single BullionLockerModel.VendorData to and from an Android Parcel. It uses the same
 * layout the locker model wrapper uses for each vendor entry. writeToParcel writes a presence flag
 * and then the vendor fields through the write helpers. The Parcel constructor reads them back
 * through the matching read helpers in the same order. Each nullable nested object is preceded by
 * -1 when null or 1 when present.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionLockerModel$VendorData$$Parcelable
    implements Parcelable, ParcelWrapper<BullionLockerModel.VendorData>
{

    /**
     * The wrapped vendor entry. A null entry is written as a lone -1.
     */
    private BullionLockerModel.VendorData vendorData;
    /**
     * Public static CREATOR that Android uses to rebuild this wrapper from a Parcel.
     */
    public static final BullionLockerModel$VendorData$$Parcelable.BullionLockerModelVendorDataParcelCreator CREATOR = new BullionLockerModel$VendorData$$Parcelable.BullionLockerModelVendorDataParcelCreator();

    public BullionLockerModel$VendorData$$Parcelable(Parcel parcel) {
        // -1 means null was written; otherwise the vendor fields follow and are read in write
        // order.
        vendorData = ((parcel.readInt() == -1)?null:readVendorData(parcel));
    }

    public BullionLockerModel$VendorData$$Parcelable(BullionLockerModel.VendorData data) {
        vendorData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (vendorData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeVendorData(vendorData, parcel, flags);
        }
    }

    /**
     * Field order is: partnership wrapper flag and body, locker data flag and body, itemType,
     * companyId, then the two booleans as ints.
     */
    private BullionLockerModel.VendorData readVendorData(Parcel parcel) {
        com.valvaro.bullion.model.BullionLockerModel.VendorData data = new com.valvaro.bullion.model.BullionLockerModel.VendorData();
        BullionPartnershipInfoWrapper wrapper;
        if (parcel.readInt() == -1) {
            wrapper = null;
        } else {
            wrapper = readBullionPartnershipInfoWrapper(parcel);
        }
        data .partnerInfoWrapper = wrapper;
        BullionLockerItemData itemData;
        if (parcel.readInt() == -1) {
            itemData = null;
        } else {
            itemData = readBullionLockerItemData(parcel);
        }
        data .lockerItemList = itemData;
        data .itemType = parcel.readString();
        // companyId has no flag, and each of the two booleans reads true only for 1.
        data .companyId = parcel.readInt();
        data .isAccountExisting = parcel.readInt() == 1;
        data .balanceAvailable = parcel.readInt() == 1;
        return data;
    }

    /**
     * Reads vendor info, then trustee info, each behind its own -1/1 flag, so either one can be
     * null on its own.
     */
    private BullionPartnershipInfoWrapper readBullionPartnershipInfoWrapper(Parcel parcel) {
        BullionPartnershipInfoWrapper wrapper = new BullionPartnershipInfoWrapper();
        BullionPartnershipInfo vendorInfo;
        if (parcel.readInt() == -1) {
            vendorInfo = null;
        } else {
            vendorInfo = readBullionPartnershipInfo(parcel);
        }
        wrapper .vendorData = vendorInfo;
        BullionPartnershipInfo trusteeInfo;
        if (parcel.readInt() == -1) {
            trusteeInfo = null;
        } else {
            trusteeInfo = readBullionPartnershipInfo(parcel);
        }
        wrapper .trusteeData = trusteeInfo;
        return wrapper;
    }

    private BullionPartnershipInfo readBullionPartnershipInfo(Parcel parcel) {
        BullionPartnershipInfo info = new BullionPartnershipInfo();
        info .iconUrl = parcel.readString();
        info .label = parcel.readString();
        info .desc = parcel.readString();
        return info;
    }

    /**
     * Reads five strings in a fixed order. A string written as null reads back as null.
     */
    private BullionLockerItemData readBullionLockerItemData(Parcel parcel) {
        BullionLockerItemData itemData = new BullionLockerItemData();
        itemData .amount = parcel.readString();
        itemData .quantity = parcel.readString();
        itemData .balanceTitle = parcel.readString();
        itemData .quantitySubtext = parcel.readString();
        itemData .amountSubtext = parcel.readString();
        return itemData;
    }

    /**
     * Mirrors readVendorData. Reordering any write here without the matching read shifts every
     * later field.
     */
    private void writeVendorData(BullionLockerModel.VendorData data, Parcel parcel, int flags) {
        if (data .partnerInfoWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionPartnershipInfoWrapper(data .partnerInfoWrapper, parcel, flags);
        }
        if (data .lockerItemList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionLockerItemData(data .lockerItemList, parcel, flags);
        }
        parcel .writeString(data .itemType);
        parcel .writeInt(data .companyId);
        // true becomes 1 and false becomes 0, matching the == 1 check on read.
        parcel .writeInt(data .isAccountExisting?1 :0);
        parcel .writeInt(data .balanceAvailable?1 :0);
    }

    private void writeBullionPartnershipInfoWrapper(BullionPartnershipInfoWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper .vendorData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionPartnershipInfo(wrapper .vendorData, parcel, flags);
        }
        if (wrapper .trusteeData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionPartnershipInfo(wrapper .trusteeData, parcel, flags);
        }
    }

    private void writeBullionPartnershipInfo(BullionPartnershipInfo info, Parcel parcel, int flags) {
        parcel .writeString(info .iconUrl);
        parcel .writeString(info .label);
        parcel .writeString(info .desc);
    }

    private void writeBullionLockerItemData(BullionLockerItemData itemData, Parcel parcel, int flags) {
        parcel .writeString(itemData .amount);
        parcel .writeString(itemData .quantity);
        parcel .writeString(itemData .balanceTitle);
        parcel .writeString(itemData .quantitySubtext);
        parcel .writeString(itemData .amountSubtext);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * May return null.
     */
    public BullionLockerModel.VendorData getParcel() {
        return vendorData;
    }

    /**
     * Used through CREATOR. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of null slots.
     */
    public static class BullionLockerModelVendorDataParcelCreator implements Parcelable.Creator<BullionLockerModel$VendorData$$Parcelable>
    {


        public BullionLockerModel$VendorData$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionLockerModel$VendorData$$Parcelable(parcel);
        }

        public BullionLockerModel$VendorData$$Parcelable[] newArray(int size) {
            return new BullionLockerModel$VendorData$$Parcelable[size] ;
        }

    }

}
