/*
 * Wraps a single CategorySpecificUserAddress.ExternalMapping as an Android Parcelable.
 * writeToParcel emits -1 for a null mapping, or 1 followed by externalAddressId, company and tag.
 * The Parcel constructor, reached through CREATOR, reads the marker and then the three strings in
 * that order, and getParcel returns the result.
 */
package com.zalreto.location.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CategorySpecificUserAddress$ExternalMapping$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping> {

    /**
     * The static CREATOR field that Android requires to rebuild this wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$0;

    public CategorySpecificUserAddress$ExternalMapping$$Parcelable(android.os.Parcel parcel$$0) {
        // -1 restores null; any other marker value means three strings follow.
        externalMapping$$0 = parcel$$0.readInt() == -1 ? null : readCategorySpecificUserAddressExternalMapping(parcel$$0);
    }

    /**
     * Keeps the given mapping as is, null included; writeToParcel later records whatever state it
     * has at that time.
     */
    public CategorySpecificUserAddress$ExternalMapping$$Parcelable(com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$2) {
        externalMapping$$0 = externalMapping$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // A null mapping writes only the -1 marker, so a reader consumes nothing else for this
        // entry.
        if (externalMapping$$0 == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCategorySpecificUserAddressExternalMapping(externalMapping$$0, parcel$$1, flags);
        }
    }

    /**
     * Must read in the same order that writeCategorySpecificUserAddressExternalMapping writes,
     * because the Parcel stores values by position without names.
     */
    private com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping readCategorySpecificUserAddressExternalMapping(android.os.Parcel parcel$$2) {
        com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$1 = new com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping();
        externalMapping$$1.externalAddressId = parcel$$2.readString();
        externalMapping$$1.company = parcel$$2.readString();
        externalMapping$$1.tag = parcel$$2.readString();
        return externalMapping$$1;
    }

    private void writeCategorySpecificUserAddressExternalMapping(com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping externalMapping$$3, android.os.Parcel parcel$$3, int i) {
        parcel$$3.writeString(externalMapping$$3.externalAddressId);
        parcel$$3.writeString(externalMapping$$3.company);
        parcel$$3.writeString(externalMapping$$3.tag);
    }

    @Override
    public com.zalreto.location.data.CategorySpecificUserAddress.ExternalMapping getParcel() {
        // Null when the unparcelled marker was -1.
        return externalMapping$$0;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<CategorySpecificUserAddress$ExternalMapping$$Parcelable> {
        @Override
        public CategorySpecificUserAddress$ExternalMapping$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
            return new CategorySpecificUserAddress$ExternalMapping$$Parcelable(parcel$$4);
        }

        @Override
        public CategorySpecificUserAddress$ExternalMapping$$Parcelable[] newArray(int size) {
            // Every slot starts null.
            return new CategorySpecificUserAddress$ExternalMapping$$Parcelable[size];
        }
    }
}
