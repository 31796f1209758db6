/*
 * Converts a BullionPartnershipInfoWrapper to an Android Parcel and back, so that Parceler can
 * pass the model between components. writeToParcel first writes a presence marker. For a present
 * wrapper it then writes the vendor entry and the trustee entry, each with its own marker followed
 * by three strings. The Parcel constructor reads the same sequence back through
 * readPartnershipInfoWrapper and readPartnershipInfo. A Parcel carries no field names, so every
 * read must stay in the exact order of its write.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionPartnershipInfoWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionPartnershipInfoWrapper> {

    /**
     * Android looks up this public static field by name when it rebuilds instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.valvaro.bullion.model.BullionPartnershipInfoWrapper partnershipInfoWrapper;

    /**
     * Any marker other than -1 counts as present, and writeToParcel only ever writes 1 for that
     * case.
     */
    public BullionPartnershipInfoWrapper$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null value
        com.valvaro.bullion.model.BullionPartnershipInfoWrapper wrapper;
        if (parcel.readInt() == -1) {
            wrapper = null;
        } else {
            wrapper = readPartnershipInfoWrapper(parcel);
        }
        partnershipInfoWrapper = wrapper;
    }

    public BullionPartnershipInfoWrapper$$Parcelable(com.valvaro.bullion.model.BullionPartnershipInfoWrapper wrapper) {
        partnershipInfoWrapper = wrapper;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Example: a wrapper with a vendor and no trustee writes 1, 1, iconUrl, label, desc, -1.
        if (partnershipInfoWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePartnershipInfoWrapper(partnershipInfoWrapper, parcel, flags);
        }
    }

    /**
     * Builds a new wrapper and fills vendorData before trusteeData, which is the order
     * writePartnershipInfoWrapper uses.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfoWrapper readPartnershipInfoWrapper(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionPartnershipInfoWrapper wrapper;
        wrapper = new com.valvaro.bullion.model.BullionPartnershipInfoWrapper();
        com.valvaro.bullion.model.BullionPartnershipInfo vendorData;
        if (parcel.readInt() == -1) {
            vendorData = null;
        } else {
            vendorData = readPartnershipInfo(parcel);
        }
        wrapper.vendorData = vendorData;
        com.valvaro.bullion.model.BullionPartnershipInfo trusteeData;
        if (parcel.readInt() == -1) {
            trusteeData = null;
        } else {
            trusteeData = readPartnershipInfo(parcel);
        }
        wrapper.trusteeData = trusteeData;
        return wrapper;
    }

    /**
     * Reads the three strings in the order writePartnershipInfo wrote them; a string written as
     * null comes back as null.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfo readPartnershipInfo(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionPartnershipInfo info;
        info = new com.valvaro.bullion.model.BullionPartnershipInfo();
        info.iconUrl = parcel.readString();
        info.label = parcel.readString();
        info.desc = parcel.readString();
        return info;
    }

    private void writePartnershipInfoWrapper(com.valvaro.bullion.model.BullionPartnershipInfoWrapper wrapper, android.os.Parcel parcel, int flags) {
        if (wrapper.vendorData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePartnershipInfo(wrapper.vendorData, parcel, flags);
        }
        if (wrapper.trusteeData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePartnershipInfo(wrapper.trusteeData, parcel, flags);
        }
    }

    /**
     * No null marker is written here because the caller writes it first, so info is never null on
     * this path.
     */
    private void writePartnershipInfo(com.valvaro.bullion.model.BullionPartnershipInfo info, android.os.Parcel parcel, int flags) {
        parcel.writeString(info.iconUrl);
        parcel.writeString(info.label);
        parcel.writeString(info.desc);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionPartnershipInfoWrapper getParcel() {
        return partnershipInfoWrapper;
    }

    public static final class ParcelCreator implements Parcelable.Creator<BullionPartnershipInfoWrapper$$Parcelable> {

        @Override
        public BullionPartnershipInfoWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionPartnershipInfoWrapper$$Parcelable(parcel);
        }

        @Override
        public BullionPartnershipInfoWrapper$$Parcelable[] newArray(int size) {
            return new BullionPartnershipInfoWrapper$$Parcelable[size];
        }
    }
}
