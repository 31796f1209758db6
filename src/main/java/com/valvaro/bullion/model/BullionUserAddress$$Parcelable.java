/*
 * Moves a BullionUserAddress through an Android Parcel by wrapping it in a Parcelable that also
 * meets Parceler's ParcelWrapper contract. On the write side, writeToParcel writes a presence
 * marker and passes the address to writeBullionUserAddress. That method writes the list count and
 * then each address through writeBullionCategorySpecificUserAddress, which in turn calls
 * writeExternalMapping. The Parcel constructor undoes this through the matching read methods, so
 * each reader must take values in exactly the order its writer put them. A null object and a null
 * list are both written as -1.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionUserAddress$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionUserAddress> {

    /**
     * The wrapped address. It is null when the wrapper was built from null or read back from a -1
     * marker, and getParcel returns it unchanged.
     */
    private com.valvaro.bullion.model.BullionUserAddress bullionUserAddress$$0;

    /**
     * Reads the object marker first. -1 means a null address, and any other value means the
     * address body follows. CREATOR calls this when Android rebuilds the wrapper.
     */
    public BullionUserAddress$$Parcelable(Parcel parcel$$4) {
        bullionUserAddress$$0 = parcel$$4.readInt() == -1 ? null : readBullionUserAddress(parcel$$4);
    }

    /**
     * Wraps an existing address for writing. The field keeps the same reference that is passed in.
     */
    public BullionUserAddress$$Parcelable(com.valvaro.bullion.model.BullionUserAddress bullionUserAddress$$2) {
        bullionUserAddress$$0 = bullionUserAddress$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        // A single int before the body lets the reader tell a null address (-1) from a present one
        // (1) without reading further.
        if (bullionUserAddress$$0 == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeBullionUserAddress(bullionUserAddress$$0, parcel$$5, flags);
        }
    }

    private com.valvaro.bullion.model.BullionUserAddress readBullionUserAddress(Parcel parcel$$6) {
        com.valvaro.bullion.model.BullionUserAddress bullionUserAddress$$1 = new com.valvaro.bullion.model.BullionUserAddress();
        // A negative count gives back a null list, and 0 gives an empty ArrayList. Each element
        // then carries its own marker. For example, a list of 3 with a null in the middle reads 3,
        // then 1 and a body, then -1, then 1 and a body.
        int int$$1 = parcel$$6.readInt();
        java.util.ArrayList<com.valvaro.bullion.model.BullionCategorySpecificUserAddress> list$$1 = int$$1 < 0 ? null : new java.util.ArrayList<com.valvaro.bullion.model.BullionCategorySpecificUserAddress>();
        if (list$$1 != null) {
            for (int i = 0; i < int$$1; i++) {
                // -1 restores a null entry in the same position. Any other marker means a full
                // address body follows.
                list$$1.add(parcel$$6.readInt() == -1 ? null : readBullionCategorySpecificUserAddress(parcel$$6));
            }
        }
        bullionUserAddress$$1.categoryAddresses = list$$1;
        return bullionUserAddress$$1;
    }

    /**
     * Reads the address fields in the fixed order that writeBullionCategorySpecificUserAddress
     * writes them. A Parcel stores no field names, so swapping two readString calls would quietly
     * move values between fields. Swapping a readString with a readDouble or readInt would misread
     * every value after it.
     */
    private com.valvaro.bullion.model.BullionCategorySpecificUserAddress readBullionCategorySpecificUserAddress(Parcel parcel$$7) {
        com.valvaro.bullion.model.BullionCategorySpecificUserAddress bullionCategorySpecificUserAddress$$1 = new com.valvaro.bullion.model.BullionCategorySpecificUserAddress();
        bullionCategorySpecificUserAddress$$1.country = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.address = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.city = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.latitude = parcel$$7.readDouble();
        bullionCategorySpecificUserAddress$$1.locality = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.vendorServiceable = parcel$$7.readInt();
        // The external mapping list sits between vendorServiceable and zipcode. It uses the same
        // count-then-marker layout as the outer list.
        int int$$2 = parcel$$7.readInt();
        java.util.ArrayList<com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping> list$$2 = int$$2 < 0 ? null : new java.util.ArrayList<com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping>();
        if (list$$2 != null) {
            for (int i = 0; i < int$$2; i++) {
                list$$2.add(parcel$$7.readInt() == -1 ? null : readExternalMapping(parcel$$7));
            }
        }
        bullionCategorySpecificUserAddress$$1.externalMappings = list$$2;
        bullionCategorySpecificUserAddress$$1.zipcode = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.firstName = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.isDefault = parcel$$7.readInt();
        bullionCategorySpecificUserAddress$$1.company = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.id = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.tag = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.state = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.category = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.landmark = parcel$$7.readString();
        bullionCategorySpecificUserAddress$$1.longitude = parcel$$7.readDouble();
        return bullionCategorySpecificUserAddress$$1;
    }

    /**
     * Reads the three mapping strings in the order that writeExternalMapping writes them.
     */
    private com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping readExternalMapping(Parcel parcel$$8) {
        com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$1 = new com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping();
        externalMapping$$1.externalAddressId = parcel$$8.readString();
        externalMapping$$1.company = parcel$$8.readString();
        externalMapping$$1.tag = parcel$$8.readString();
        return externalMapping$$1;
    }

    /**
     * Writes -1 for a null list and the size otherwise. An empty list writes 0 and no elements, so
     * it reads back as an empty list, not as null.
     */
    private void writeBullionUserAddress(com.valvaro.bullion.model.BullionUserAddress bullionUserAddress$$3, Parcel parcel$$9, int flags) {
        if (bullionUserAddress$$3.categoryAddresses == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(bullionUserAddress$$3.categoryAddresses.size());
            for (com.valvaro.bullion.model.BullionCategorySpecificUserAddress bullionCategorySpecificUserAddress : bullionUserAddress$$3.categoryAddresses) {
                // A marker for each element lets null entries come back at their original index.
                if (bullionCategorySpecificUserAddress == null) {
                    parcel$$9.writeInt(-1);
                } else {
                    parcel$$9.writeInt(1);
                    writeBullionCategorySpecificUserAddress(bullionCategorySpecificUserAddress, parcel$$9, flags);
                }
            }
        }
    }

    /**
     * The order of the writes here is the layout that readBullionCategorySpecificUserAddress
     * expects. A new model field is carried only when it is added at the same position in both
     * methods.
     */
    private void writeBullionCategorySpecificUserAddress(com.valvaro.bullion.model.BullionCategorySpecificUserAddress bullionCategorySpecificUserAddress$$2, Parcel parcel$$10, int flags) {
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.country);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.address);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.city);
        parcel$$10.writeDouble(bullionCategorySpecificUserAddress$$2.latitude);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.locality);
        parcel$$10.writeInt(bullionCategorySpecificUserAddress$$2.vendorServiceable);
        // Same scheme as the outer list: -1 for a null list, otherwise the size followed by a
        // marker for each mapping.
        if (bullionCategorySpecificUserAddress$$2.externalMappings == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(bullionCategorySpecificUserAddress$$2.externalMappings.size());
            for (com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping : bullionCategorySpecificUserAddress$$2.externalMappings) {
                if (externalMapping == null) {
                    parcel$$10.writeInt(-1);
                } else {
                    parcel$$10.writeInt(1);
                    writeExternalMapping(externalMapping, parcel$$10, flags);
                }
            }
        }
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.zipcode);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.firstName);
        parcel$$10.writeInt(bullionCategorySpecificUserAddress$$2.isDefault);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.company);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.id);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.tag);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.state);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.category);
        parcel$$10.writeString(bullionCategorySpecificUserAddress$$2.landmark);
        parcel$$10.writeDouble(bullionCategorySpecificUserAddress$$2.longitude);
    }

    /**
     * Mirrors readExternalMapping, writing externalAddressId, company and tag in that order.
     */
    private void writeExternalMapping(com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$2, Parcel parcel$$11, int flags) {
        parcel$$11.writeString(externalMapping$$2.externalAddressId);
        parcel$$11.writeString(externalMapping$$2.company);
        parcel$$11.writeString(externalMapping$$2.tag);
    }

    /**
     * Returns 0 because nothing needing special handling, such as a file descriptor, is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionUserAddress getParcel() {
        return bullionUserAddress$$0;
    }

    /**
     * Android finds this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<BullionUserAddress$$Parcelable> {

        @Override
        public BullionUserAddress$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new BullionUserAddress$$Parcelable(parcel$$3);
        }

        @Override
        public BullionUserAddress$$Parcelable[] newArray(int size) {
            // Allocates an array of the requested size, with every entry starting as null.
            return new BullionUserAddress$$Parcelable[size];
        }
    }
}
