/*
 * Converts a BullionLockerModel to and from an Android Parcel, together with its nested feature
 * items, vendor entries, partnership info and locker amounts. writeToParcel walks the object tree
 * through the write helpers. The Parcel constructor rebuilds the tree through the matching read
 * helpers. Each write/read pair must handle the same fields in the same order, or every later
 * value lands in the wrong field. A leading int marks each nullable object: -1 for null, 1 for
 * present. Lists are prefixed with their size, or with -1 when the list itself is null.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bullion.model.BullionLockerModel.VendorData;

import org.parceler.ParcelWrapper;

public class BullionLockerModel$$Parcelable
    implements Parcelable, ParcelWrapper<BullionLockerModel>
{

    /**
     * The wrapped model. It may be null, which is written as a single -1 and read back as null.
     */
    private BullionLockerModel bullionLockerModel;
    /**
     * Android looks up this public static CREATOR field by name to recreate the wrapper from a
     * Parcel.
     */
    public static final BullionLockerModel$$Parcelable.BullionLockerModelParcelCreator CREATOR = new BullionLockerModel$$Parcelable.BullionLockerModelParcelCreator();

    public BullionLockerModel$$Parcelable(Parcel parcel) {
        // Reads the presence flag written by writeToParcel. -1 yields null; any other value means
        // the model's fields follow.
        bullionLockerModel = ((parcel.readInt() == -1)?null:readBullionLockerModel(parcel));
    }

    public BullionLockerModel$$Parcelable(BullionLockerModel model) {
        bullionLockerModel = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (bullionLockerModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionLockerModel(bullionLockerModel, parcel, flags);
        }
    }

    /**
     * Reads in the exact order writeBullionLockerModel writes: feature list, then vendor list,
     * then title.
     */
    private BullionLockerModel readBullionLockerModel(Parcel parcel) {
        BullionLockerModel model = new BullionLockerModel();
        // The size prefix decides the list shape: -1 gives a null list, 0 an empty one, and n
        // makes the loop read n flagged elements. For example, a list [item, null] arrives as 2,
        // then 1 plus the item's six fields, then -1.
        int featureCount = parcel.readInt();
        java.util.ArrayList<BullionFeaturePanelItem> featurePanelList;
        if (featureCount < 0) {
            featurePanelList = null;
        } else {
            featurePanelList = new java.util.ArrayList<BullionFeaturePanelItem>();
            for (int i = 0
                    ; i < featureCount
                    ; i++ ) {
                BullionFeaturePanelItem item;
                // Each element carries its own flag, so a null entry comes back as a null entry in
                // the list.
                if (parcel .readInt() == -1) {
                    item = null;
                } else {
                    item = readBullionFeaturePanelItem(parcel);
                }
                featurePanelList .add(item);
            }
        }
        model .featurePanelList = featurePanelList;
        int vendorCount = parcel.readInt();
        java.util.ArrayList<VendorData> vendorDataList;
        if (vendorCount < 0) {
            vendorDataList = null;
        } else {
            vendorDataList = new java.util.ArrayList<BullionLockerModel.VendorData>();
            for (int i = 0
                    ; i < vendorCount
                    ; i++ ) {
                VendorData data;
                if (parcel .readInt() == -1) {
                    data = null;
                } else {
                    data = readVendorData(parcel);
                }
                vendorDataList .add(data);
            }
        }
        model .vendorData = vendorDataList;
        model .lockerScreenTitle = parcel.readString();
        return model;
    }

    private BullionFeaturePanelItem readBullionFeaturePanelItem(Parcel parcel) {
        BullionFeaturePanelItem item = new BullionFeaturePanelItem();
        item .superText = parcel.readString();
        // Booleans travel as ints, and only 1 reads as true.
        item .isAvailable = parcel.readInt() == 1;
        item .deeplink = parcel.readString();
        item .iconUrl = parcel.readString();
        item .label = parcel.readString();
        item .desc = parcel.readString();
        return item;
    }

    private VendorData readVendorData(Parcel parcel) {
        com.valvaro.bullion.model.BullionLockerModel.VendorData data = new com.valvaro.bullion.model.BullionLockerModel.VendorData();
        BullionPartnershipInfoWrapper wrapper;
        // The partnership wrapper and the locker data are each optional and flagged. The remaining
        // vendor fields are always present.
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
        // companyId is a plain int with no flag, so it has no null encoding.
        data .companyId = parcel.readInt();
        data .isAccountExisting = parcel.readInt() == 1;
        data .balanceAvailable = parcel.readInt() == 1;
        return data;
    }

    /**
     * Vendor info is read before trustee info, matching writeBullionPartnershipInfoWrapper.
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
     * Writes each list's size before its elements so the reader knows how many to read. The size
     * counts null elements too.
     */
    private void writeBullionLockerModel(BullionLockerModel model, Parcel parcel, int flags) {
        if (model .featurePanelList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .featurePanelList.size());
            for (BullionFeaturePanelItem item : model .featurePanelList) {
                if (item == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeBullionFeaturePanelItem(item, parcel, flags);
                }
            }
        }
        if (model .vendorData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .vendorData.size());
            for (VendorData data : model .vendorData) {
                if (data == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeVendorData(data, parcel, flags);
                }
            }
        }
        // The title is written last and read last. Parcel.writeString accepts null, so a missing
        // title needs no flag.
        parcel .writeString(model .lockerScreenTitle);
    }

    private void writeBullionFeaturePanelItem(BullionFeaturePanelItem item, Parcel parcel, int flags) {
        parcel .writeString(item .superText);
        // Written as 1 or 0 to mirror the == 1 check in readBullionFeaturePanelItem.
        parcel .writeInt(item .isAvailable?1 :0);
        parcel .writeString(item .deeplink);
        parcel .writeString(item .iconUrl);
        parcel .writeString(item .label);
        parcel .writeString(item .desc);
    }

    /**
     * Writes the two optional nested objects with flags, then itemType, companyId and the two
     * booleans, which is the order readVendorData expects.
     */
    private void writeVendorData(VendorData data, Parcel parcel, int flags) {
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
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped model, which is null when a null model was wrapped or read.
     */
    public BullionLockerModel getParcel() {
        return bullionLockerModel;
    }

    /**
     * Builds wrappers for Android's Parcelable machinery. createFromParcel defers to the Parcel
     * constructor.
     */
    public static class BullionLockerModelParcelCreator implements Parcelable.Creator<BullionLockerModel$$Parcelable>
    {


        public BullionLockerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionLockerModel$$Parcelable(parcel);
        }

        public BullionLockerModel$$Parcelable[] newArray(int size) {
            // Every slot in the returned array starts as null.
            return new BullionLockerModel$$Parcelable[size] ;
        }

    }

}
