/*
 * Wraps a DealCardData so it can pass through an Android Parcel, under both the Parcelable and
 * Parceler ParcelWrapper contracts. writeToParcel writes a presence marker and then, through
 * writeCard and writeCardMetrics, every field in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads the same marker and fields back through readCard and readCardMetrics in
 * that same order. Nullable Integer fields and the nested DealPrice each get a -1 (absent) or 1
 * (present) marker before their value, so the reader and writer must change together or every
 * later field is misread.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealCardData$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealCardData>
{
    /**
     * The wrapped card; a null card round-trips as a single -1.
     */
    private DealCardData card$$0;

    public DealCardData$$Parcelable(DealCardData card$$0)
    {
        this.card$$0 = card$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (card$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCard(card$$0, parcel, flags);
        }
    }

    private void writeCard(DealCardData card$$0, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(card$$0.title);
        parcel$$0.writeString(card$$0.subtitle);
        parcel$$0.writeString(card$$0.imageUrl);
        // Example: a priority of 5 is written as the ints 1 then 5, and a null priority as the
        // single int -1.
        if (card$$0.priority == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            parcel$$0.writeInt(card$$0.priority);
        }
        if (card$$0.maxCount == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            parcel$$0.writeInt(card$$0.maxCount);
        }
        parcel$$0.writeString(card$$0.deepLink);
        // The price fields are written inline after their 1 marker, so they sit between deepLink
        // and badge in the parcel.
        if (card$$0.price == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeCardMetrics(card$$0.price, parcel$$0, flags);
        }
        parcel$$0.writeString(card$$0.badge);
    }

    private void writeCardMetrics(DealPrice cardMetrics$$0, android.os.Parcel parcel$$1, int flags)
    {
        if (cardMetrics$$0.originalPrice == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(cardMetrics$$0.originalPrice);
        }
        if (cardMetrics$$0.sellingPrice == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(cardMetrics$$0.sellingPrice);
        }
        if (cardMetrics$$0.discountPercent == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(cardMetrics$$0.discountPercent);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public DealCardData getParcel()
    {
        return card$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealCardData$$Parcelable>
    {

        public DealCardData$$Parcelable[] newArray(int size)
        {
            return new DealCardData$$Parcelable[size];
        }

        public DealCardData$$Parcelable createFromParcel(android.os.Parcel parcel$$2)
        {
            return new DealCardData$$Parcelable(parcel$$2);
        }

    }

    public DealCardData$$Parcelable(android.os.Parcel parcel$$3)
    {
        if (parcel$$3.readInt() == -1) {
            card$$0 = null;
        } else {
            card$$0 = readCard(parcel$$3);
        }
    }

    private DealCardData readCard(android.os.Parcel parcel$$4)
    {
        DealCardData card$$1 = new DealCardData();
        card$$1.title = parcel$$4.readString();
        card$$1.subtitle = parcel$$4.readString();
        card$$1.imageUrl = parcel$$4.readString();
        // The marker is read first, so the value int is read only when the marker is non-negative;
        // a -1 consumes one int and leaves priority null.
        card$$1.priority = (parcel$$4.readInt() < 0) ? null : parcel$$4.readInt();
        card$$1.maxCount = (parcel$$4.readInt() < 0) ? null : parcel$$4.readInt();
        card$$1.deepLink = parcel$$4.readString();
        // The price marker is compared with -1 exactly, while the integer fields treat any
        // negative marker as absent.
        card$$1.price = (parcel$$4.readInt() == -1) ? null : readCardMetrics(parcel$$4);
        card$$1.badge = parcel$$4.readString();
        return card$$1;
    }

    private DealPrice readCardMetrics(android.os.Parcel parcel$$5)
    {
        DealPrice cardMetrics$$1 = new DealPrice();
        // Uses the same marker-then-value pattern as writeCardMetrics, in the order originalPrice,
        // sellingPrice, discountPercent.
        cardMetrics$$1.originalPrice = (parcel$$5.readInt() < 0) ? null : parcel$$5.readInt();
        cardMetrics$$1.sellingPrice = (parcel$$5.readInt() < 0) ? null : parcel$$5.readInt();
        cardMetrics$$1.discountPercent = (parcel$$5.readInt() < 0) ? null : parcel$$5.readInt();
        return cardMetrics$$1;
    }
}
