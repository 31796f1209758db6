/*
 * Wraps a single DealMainLandingContent.DealMainLandingModelTags so it can pass through an Android
 * Parcel under the Parceler ParcelWrapper contract. writeToParcel writes a -1 or 1 presence
 * marker, and when the tag is present writeTag adds label, the highlighted flag, colorCode and
 * order. The Parcel constructor, reached through CREATOR, reads them back in the same order
 * through readTag. The field layout is the one the landing-content wrapper uses for each tag in
 * its array.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealMainLandingModel$Tags$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealMainLandingContent.DealMainLandingModelTags>
{
    /**
     * The wrapped tag; a null tag round-trips as a single -1.
     */
    private DealMainLandingContent.DealMainLandingModelTags tag$$0;

    public DealMainLandingModel$Tags$$Parcelable(DealMainLandingContent.DealMainLandingModelTags tag$$0)
    {
        this.tag$$0 = tag$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (tag$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTag(tag$$0, parcel, flags);
        }
    }

    private void writeTag(DealMainLandingContent.DealMainLandingModelTags tag$$1, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(tag$$1.label);
        // The flag goes out as the int 1 for true or 0 for false, taking one int slot between
        // label and colorCode.
        parcel$$0.writeInt(tag$$1.highlighted ? 1 : 0);
        parcel$$0.writeString(tag$$1.colorCode);
        parcel$$0.writeInt(tag$$1.order);
    }

    public int describeContents()
    {
        return 0;
    }

    public DealMainLandingContent.DealMainLandingModelTags getParcel()
    {
        return tag$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealMainLandingModel$Tags$$Parcelable>
    {

        public DealMainLandingModel$Tags$$Parcelable[] newArray(int size)
        {
            return new DealMainLandingModel$Tags$$Parcelable[size];
        }

        public DealMainLandingModel$Tags$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
        {
            return new DealMainLandingModel$Tags$$Parcelable(parcel$$1);
        }

    }

    public DealMainLandingModel$Tags$$Parcelable(android.os.Parcel parcel$$2)
    {
        // A -1 marker leaves the tag null and nothing more is read.
        if (parcel$$2.readInt() == -1) {
            tag$$0 = null;
        } else {
            tag$$0 = readTag(parcel$$2);
        }
    }

    private DealMainLandingContent.DealMainLandingModelTags readTag(android.os.Parcel parcel$$3)
    {
        DealMainLandingContent.DealMainLandingModelTags tag$$2 = new DealMainLandingContent.DealMainLandingModelTags();
        tag$$2.label = parcel$$3.readString();
        // Only an exact 1 restores true; 0 or any other value gives false.
        tag$$2.highlighted = parcel$$3.readInt() == 1;
        tag$$2.colorCode = parcel$$3.readString();
        tag$$2.order = parcel$$3.readInt();
        return tag$$2;
    }
}
