/*
 * Carries a BullionCategorySpecificUserAddress through an Android Parcel and back. writeToParcel
 * writes a presence flag and then hands the address to writeAddress, which writes each field in a
 * fixed order and passes each external mapping to writeExternalMapping. CREATOR rebuilds the
 * wrapper through the Parcel constructor, whose readAddress and readExternalMapping consume the
 * same values in the same order. getParcel returns the wrapped address. A Parcel carries no field
 * names, so any change to the order or type on one side must be made on the other side too, or
 * every later field is read from the wrong place.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import com.zalreto.location.data.CategorySpecificUserAddress;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionCategorySpecificUserAddress$$Parcelable implements Parcelable, ParcelWrapper<BullionCategorySpecificUserAddress> {

    private BullionCategorySpecificUserAddress bullionCategorySpecificUserAddress;
    /**
     * Android finds this public static field by name when it recreates the wrapper from a parcel,
     * so it must keep this name and type.
     */
    public static final BullionCategorySpecificUserAddress$$Parcelable.CategorySpecificUserAddressCreator CREATOR = new BullionCategorySpecificUserAddress$$Parcelable.CategorySpecificUserAddressCreator();

    public BullionCategorySpecificUserAddress$$Parcelable(android.os.Parcel parcel) {
        // Only -1 marks a null address. Any other int, normally the 1 written by writeToParcel,
        // means the address fields follow.
        bullionCategorySpecificUserAddress = parcel.readInt() == -1 ? null : readAddress(parcel);
    }

    public BullionCategorySpecificUserAddress$$Parcelable(BullionCategorySpecificUserAddress address) {
        this.bullionCategorySpecificUserAddress = address;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (bullionCategorySpecificUserAddress == null) {
            // -1 stands for a null address, and the reading constructor then reads no fields.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAddress(bullionCategorySpecificUserAddress, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public BullionCategorySpecificUserAddress getParcel() {
        return bullionCategorySpecificUserAddress;
    }

    /**
     * Builds a fresh address and fills it strictly in write order. Latitude and longitude are far
     * apart, with the mapping list and several other fields between them, so both must be moved
     * together with writeAddress.
     */
    private BullionCategorySpecificUserAddress readAddress(android.os.Parcel parcel) {
        BullionCategorySpecificUserAddress address = new BullionCategorySpecificUserAddress();

        address.country = parcel.readString();
        address.address = parcel.readString();
        address.city = parcel.readString();
        address.latitude = parcel.readDouble();
        address.locality = parcel.readString();
        address.vendorServiceable = parcel.readInt();

        int externalMappingsSize = parcel.readInt();
        ArrayList<CategorySpecificUserAddress.ExternalMapping> externalMappings;
        // Any negative count, such as the -1 written for a null list, gives a null list. A count
        // of 0 gives an empty list, so null and empty lists stay distinct after the round trip.
        if (externalMappingsSize < 0) {
            externalMappings = null;
        } else {
            externalMappings = new ArrayList<CategorySpecificUserAddress.ExternalMapping>();
            for (int index = 0; index < externalMappingsSize; ++index) {
                // Each element carries its own flag. For two mappings with the second one null,
                // the parcel holds 2, then 1 and three strings, then -1, and this loop rebuilds
                // [mapping, null].
                externalMappings.add(parcel.readInt() == -1 ? null : readExternalMapping(parcel));
            }
        }
        address.externalMappings = externalMappings;

        address.zipcode = parcel.readString();
        address.firstName = parcel.readString();
        address.isDefault = parcel.readInt();
        address.company = parcel.readString();
        address.id = parcel.readString();
        address.tag = parcel.readString();
        address.state = parcel.readString();
        address.category = parcel.readString();
        address.landmark = parcel.readString();
        address.longitude = parcel.readDouble();

        return address;
    }

    private CategorySpecificUserAddress.ExternalMapping readExternalMapping(android.os.Parcel parcel) {
        CategorySpecificUserAddress.ExternalMapping mapping = new CategorySpecificUserAddress.ExternalMapping();

        mapping.externalAddressId = parcel.readString();
        mapping.company = parcel.readString();
        mapping.tag = parcel.readString();

        return mapping;
    }

    private void writeAddress(BullionCategorySpecificUserAddress address, android.os.Parcel parcel, int flags) {
        parcel.writeString(address.country);
        parcel.writeString(address.address);
        parcel.writeString(address.city);
        parcel.writeDouble(address.latitude);
        parcel.writeString(address.locality);
        parcel.writeInt(address.vendorServiceable);

        // A null list is written as -1 in place of a size, with no elements after it.
        if (address.externalMappings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(address.externalMappings.size());
            for (CategorySpecificUserAddress.ExternalMapping mapping : address.externalMappings) {
                if (mapping == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeExternalMapping(mapping, parcel, flags);
                }
            }
        }

        parcel.writeString(address.zipcode);
        parcel.writeString(address.firstName);
        parcel.writeInt(address.isDefault);
        parcel.writeString(address.company);
        parcel.writeString(address.id);
        parcel.writeString(address.tag);
        parcel.writeString(address.state);
        parcel.writeString(address.category);
        parcel.writeString(address.landmark);
        parcel.writeDouble(address.longitude);
    }

    private void writeExternalMapping(CategorySpecificUserAddress.ExternalMapping mapping, android.os.Parcel parcel, int flags) {
        parcel.writeString(mapping.externalAddressId);
        parcel.writeString(mapping.company);
        parcel.writeString(mapping.tag);
    }

    /**
     * Creates wrappers from parcels by calling the reading constructor. newArray only allocates an
     * array whose slots are all null.
     */
    public static final class CategorySpecificUserAddressCreator implements Parcelable.Creator<BullionCategorySpecificUserAddress$$Parcelable> {

        @Override
        public BullionCategorySpecificUserAddress$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BullionCategorySpecificUserAddress$$Parcelable(parcel);
        }

        @Override
        public BullionCategorySpecificUserAddress$$Parcelable[] newArray(int size) {
            return new BullionCategorySpecificUserAddress$$Parcelable[size];
        }
    }
}
