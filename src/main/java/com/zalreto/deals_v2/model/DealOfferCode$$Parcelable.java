/*
 * Wraps a DealOfferCode so it can pass through an Android Parcel under the Parceler ParcelWrapper
 * contract. writeToParcel writes a -1 or 1 presence marker and then, through writeOfferCode, the
 * code, title, description, validity and terms strings. The Parcel constructor, reached through
 * CREATOR, reads the marker and the five strings back in that same order through readOfferCode.
 * Every field is a string with no per-field marker, so reordering one side without the other
 * silently moves values into the wrong fields rather than failing.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealOfferCode$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealOfferCode>
{
    /**
     * The wrapped offer code; a null value round-trips as a single -1.
     */
    private DealOfferCode offerCode$$0;

    public DealOfferCode$$Parcelable(DealOfferCode offerCode$$0)
    {
        this.offerCode$$0 = offerCode$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // Only the marker is written for a null offer code, so the reader must check it before
        // reading any string.
        if (offerCode$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOfferCode(offerCode$$0, parcel, flags);
        }
    }

    private void writeOfferCode(DealOfferCode offerCode$$1, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(offerCode$$1.code);
        parcel$$0.writeString(offerCode$$1.title);
        parcel$$0.writeString(offerCode$$1.description);
        parcel$$0.writeString(offerCode$$1.validity);
        parcel$$0.writeString(offerCode$$1.terms);
    }

    public int describeContents()
    {
        return 0;
    }

    public DealOfferCode getParcel()
    {
        return offerCode$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealOfferCode$$Parcelable>
    {

        public DealOfferCode$$Parcelable[] newArray(int size)
        {
            return new DealOfferCode$$Parcelable[size];
        }

        public DealOfferCode$$Parcelable createFromParcel(android.os.Parcel parcel$$1)
        {
            return new DealOfferCode$$Parcelable(parcel$$1);
        }

    }

    public DealOfferCode$$Parcelable(android.os.Parcel parcel$$2)
    {
        if (parcel$$2.readInt() == -1) {
            offerCode$$0 = null;
        } else {
            offerCode$$0 = readOfferCode(parcel$$2);
        }
    }

    /**
     * Reads the five strings in write order and assigns them to a new DealOfferCode.
     */
    private DealOfferCode readOfferCode(android.os.Parcel parcel$$3)
    {
        DealOfferCode offerCode$$2 = new DealOfferCode();
        offerCode$$2.code = parcel$$3.readString();
        offerCode$$2.title = parcel$$3.readString();
        offerCode$$2.description = parcel$$3.readString();
        offerCode$$2.validity = parcel$$3.readString();
        offerCode$$2.terms = parcel$$3.readString();
        return offerCode$$2;
    }
}
