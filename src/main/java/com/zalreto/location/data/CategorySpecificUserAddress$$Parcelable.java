/*
 * Lets a CategorySpecificUserAddress travel through an Android Parcel by wrapping it as a
 * Parcelable. writeToParcel writes a presence marker, then every field in a fixed order, with a
 * length-prefixed list of external mappings in the middle. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order into a fresh object, and getParcel hands that object
 * to callers. A Parcel stores values by position with no field names, so the read and write
 * sequences must match exactly.
 */
package com.zalreto.location.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CategorySpecificUserAddress$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.location.data.CategorySpecificUserAddress> {

    /**
     * Android finds this public static CREATOR field to rebuild the wrapper when unparcelling.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    /**
     * The wrapped address; it may be null, which is encoded as a single -1 marker with no fields
     * after it.
     */
    private com.zalreto.location.data.CategorySpecificUserAddress categorySpecificUserAddress$$0;

    public CategorySpecificUserAddress$$Parcelable(android.os.Parcel parcel$$0) {
        // Reads the marker int first: -1 means the wrapped object was null, and any other value
        // means its fields follow.
        categorySpecificUserAddress$$0 = parcel$$0.readInt() == -1 ? null : readCategorySpecificUserAddress(parcel$$0);
    }

    /**
     * Holds the caller's object by reference, so changes made before writeToParcel runs show up in
     * what gets written.
     */
    public CategorySpecificUserAddress$$Parcelable(com.zalreto.location.data.CategorySpecificUserAddress categorySpecificUserAddress$$2) {
        categorySpecificUserAddress$$0 = categorySpecificUserAddress$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // Writes -1 for null and 1 otherwise, matching the check in the reading constructor.
        if (categorySpecificUserAddress$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCategorySpecificUserAddress(categorySpecificUserAddress$$0, parcel$$1, flags);
        }
    }

    /**
     * Rebuilds the object field by field in exactly the order writeCategorySpecificUserAddress
     * writes them: country, address, city, latitude, locality, vendorServiceable, the mappings
     * list, then the remaining strings, with longitude last. Reordering either side shifts every
     * later value onto the wrong field.
     */
    private com.zalreto.location.data.CategorySpecificUserAddress readCategorySpecificUserAddress(android.os.Parcel parcel$$2) {
        int int$$0;
        double double$$0;
        java.util.ArrayList<com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping> arrayList$$0;
        // Uses the no-argument constructor, whose field initializer creates an empty
        // externalMappings list; the list read below then replaces it.
        com.zalreto.location.data.CategorySpecificUserAddress categorySpecificUserAddress$$1 = new com.zalreto.location.data.CategorySpecificUserAddress();
        categorySpecificUserAddress$$1.country = parcel$$2.readString();
        categorySpecificUserAddress$$1.address = parcel$$2.readString();
        categorySpecificUserAddress$$1.city = parcel$$2.readString();
        categorySpecificUserAddress$$1.latitude = parcel$$2.readDouble();
        categorySpecificUserAddress$$1.locality = parcel$$2.readString();
        categorySpecificUserAddress$$1.vendorServiceable = parcel$$2.readInt();
        // Length prefix for the mappings: a negative value (the writer uses -1) restores a null
        // list, and 0 gives an empty list, so null and empty stay distinct across the round trip.
        int$$0 = parcel$$2.readInt();
        if (int$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$1;
                // Each element carries its own -1 or 1 marker, so null entries inside the list
                // keep their positions.
                if (parcel$$2.readInt() == -1) {
                    externalMapping$$1 = null;
                } else {
                    externalMapping$$1 = readCategorySpecificUserAddressExternalMapping(parcel$$2);
                }
                arrayList$$0.add(externalMapping$$1);
            }
        }
        categorySpecificUserAddress$$1.externalMappings = arrayList$$0;
        categorySpecificUserAddress$$1.zipcode = parcel$$2.readString();
        categorySpecificUserAddress$$1.firstName = parcel$$2.readString();
        categorySpecificUserAddress$$1.isDefault = parcel$$2.readInt();
        categorySpecificUserAddress$$1.company = parcel$$2.readString();
        categorySpecificUserAddress$$1.id = parcel$$2.readString();
        categorySpecificUserAddress$$1.tag = parcel$$2.readString();
        categorySpecificUserAddress$$1.state = parcel$$2.readString();
        categorySpecificUserAddress$$1.category = parcel$$2.readString();
        categorySpecificUserAddress$$1.landmark = parcel$$2.readString();
        double$$0 = parcel$$2.readDouble();
        categorySpecificUserAddress$$1.longitude = double$$0;
        return categorySpecificUserAddress$$1;
    }

    /**
     * Reads externalAddressId, company and tag, mirroring the order of
     * writeCategorySpecificUserAddressExternalMapping.
     */
    private com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping readCategorySpecificUserAddressExternalMapping(android.os.Parcel parcel$$3) {
        com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$0 = new com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping();
        externalMapping$$0.externalAddressId = parcel$$3.readString();
        externalMapping$$0.company = parcel$$3.readString();
        externalMapping$$0.tag = parcel$$3.readString();
        return externalMapping$$0;
    }

    /**
     * Defines the wire order that readCategorySpecificUserAddress expects; doubles and ints go in
     * at the same positions they are read back from.
     */
    private void writeCategorySpecificUserAddress(com.zalreto.location.data.CategorySpecificUserAddress categorySpecificUserAddress$$3, android.os.Parcel parcel$$4, int i) {
        parcel$$4.writeString(categorySpecificUserAddress$$3.country);
        parcel$$4.writeString(categorySpecificUserAddress$$3.address);
        parcel$$4.writeString(categorySpecificUserAddress$$3.city);
        parcel$$4.writeDouble(categorySpecificUserAddress$$3.latitude);
        parcel$$4.writeString(categorySpecificUserAddress$$3.locality);
        parcel$$4.writeInt(categorySpecificUserAddress$$3.vendorServiceable);
        // Example: externalMappings of [m, null] writes 2, then 1 and m's three strings, then -1;
        // a null list writes only -1, and zipcode follows either way.
        if (categorySpecificUserAddress$$3.externalMappings == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(categorySpecificUserAddress$$3.externalMappings.size());
            for (com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$2 : categorySpecificUserAddress$$3.externalMappings) {
                if (externalMapping$$2 == null) {
                    parcel$$4.writeInt(-1);
                } else {
                    parcel$$4.writeInt(1);
                    writeCategorySpecificUserAddressExternalMapping(externalMapping$$2, parcel$$4, i);
                }
            }
        }
        parcel$$4.writeString(categorySpecificUserAddress$$3.zipcode);
        parcel$$4.writeString(categorySpecificUserAddress$$3.firstName);
        parcel$$4.writeInt(categorySpecificUserAddress$$3.isDefault);
        parcel$$4.writeString(categorySpecificUserAddress$$3.company);
        parcel$$4.writeString(categorySpecificUserAddress$$3.id);
        parcel$$4.writeString(categorySpecificUserAddress$$3.tag);
        parcel$$4.writeString(categorySpecificUserAddress$$3.state);
        parcel$$4.writeString(categorySpecificUserAddress$$3.category);
        parcel$$4.writeString(categorySpecificUserAddress$$3.landmark);
        parcel$$4.writeDouble(categorySpecificUserAddress$$3.longitude);
    }

    private void writeCategorySpecificUserAddressExternalMapping(com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$3, android.os.Parcel parcel$$5, int i) {
        parcel$$5.writeString(externalMapping$$3.externalAddressId);
        parcel$$5.writeString(externalMapping$$3.company);
        parcel$$5.writeString(externalMapping$$3.tag);
    }

    /**
     * Returns the wrapped object, which is null when the parcel's marker was -1.
     */
    @Override
    public com.zalreto.location.data.CategorySpecificUserAddress getParcel() {
        return categorySpecificUserAddress$$0;
    }

    /**
     * Android calls this to turn a Parcel back into a wrapper and to allocate typed arrays of
     * wrappers.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<CategorySpecificUserAddress$$Parcelable> {
        @Override
        public CategorySpecificUserAddress$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
            return new CategorySpecificUserAddress$$Parcelable(parcel$$6);
        }

        @Override
        public CategorySpecificUserAddress$$Parcelable[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CategorySpecificUserAddress$$Parcelable[size];
        }
    }
}
