/*
 * Wraps a DealCategory so it can pass through an Android Parcel as a Parceler ParcelWrapper.
 * writeToParcel writes a -1 or 1 presence marker and, when the category is present, the name, slug
 * and imageUrl strings. The Parcel constructor, reached through CREATOR, reads the marker and then
 * the three strings in the same order, so adding or reordering a field means changing both sides
 * together.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealCategory$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealCategory>
{
    private DealCategory category$$0;

    public DealCategory$$Parcelable(DealCategory category$$0)
    {
        this.category$$0 = category$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // A null category is encoded as the lone int -1 and comes back as null without any strings
        // being read.
        if (category$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategory(category$$0, parcel, flags);
        }
    }

    private void writeCategory(DealCategory category$$1, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(category$$1.name);
        parcel$$0.writeString(category$$1.slug);
        parcel$$0.writeString(category$$1.imageUrl);
    }

    public int describeContents()
    {
        return 0;
    }

    public DealCategory getParcel()
    {
        return category$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealCategory$$Parcelable>
    {

        public DealCategory$$Parcelable[] newArray(int size)
        {
            return new DealCategory$$Parcelable[size];
        }

        public DealCategory$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
        {
            return new DealCategory$$Parcelable(parcel$$1);
        }

    }

    /**
     * Must consume exactly what writeToParcel wrote; a mismatch shifts every value read after it.
     */
    public DealCategory$$Parcelable(android.os.Parcel parcel$$2)
    {
        if (parcel$$2.readInt() == -1) {
            category$$0 = null;
        } else {
            category$$0 = readCategory(parcel$$2);
        }
    }

    private DealCategory readCategory(android.os.Parcel parcel$$3)
    {
        DealCategory category$$2 = new DealCategory();
        category$$2.name = parcel$$3.readString();
        category$$2.slug = parcel$$3.readString();
        category$$2.imageUrl = parcel$$3.readString();
        return category$$2;
    }
}
