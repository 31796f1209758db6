/*
 * Wraps a Deal, with its title, array of DealCardData cards, optional count and nextPageToken, so
 * it can pass through an Android Parcel under the Parceler ParcelWrapper contract. writeToParcel
 * hands off to writeGenericList, which writes the card array as a length followed by each card
 * through writeCard and writeCardMetrics. The Parcel constructor, reached through CREATOR, walks
 * the same layout through readGenericList, readCard and readCardMetrics. The card and price
 * encoding matches the one used by the standalone DealCardData wrapper, so a field change must be
 * made in the write and read paths here as well.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealGenericList$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<Deal>
{
    /**
     * The wrapped deal; a null deal round-trips as a single -1.
     */
    private Deal genericList$$0;

    public DealGenericList$$Parcelable(Deal genericList$$0)
    {
        this.genericList$$0 = genericList$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (genericList$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGenericList(genericList$$0, parcel, flags);
        }
    }

    private void writeGenericList(Deal genericList$$1, android.os.Parcel parcel$$0, int flags)
    {
        parcel$$0.writeString(genericList$$1.title);
        // The array length doubles as its presence marker: -1 means a null array, 0 an empty one,
        // and n means n card entries follow.
        if (genericList$$1.cards == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(genericList$$1.cards.length);
            for (DealCardData card$$ : genericList$$1.cards) {
                // Each slot carries its own -1 or 1 marker, so null entries keep their positions.
                // Example: cards [cardA, null] writes 2, then 1 and cardA's fields, then -1.
                if (card$$ == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeCard(card$$, parcel$$0, flags);
                }
            }
        }
        // count uses the same pair of a -1 or 1 marker followed by the value that the card's
        // nullable integers use.
        if (genericList$$1.count == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            parcel$$0.writeInt(genericList$$1.count);
        }
        parcel$$0.writeString(genericList$$1.nextPageToken);
    }

    /**
     * Writes the same sequence as the single-card wrapper; readCard below expects exactly this
     * order.
     */
    private void writeCard(DealCardData card$$, android.os.Parcel parcel$$1, int flags)
    {
        parcel$$1.writeString(card$$.title);
        parcel$$1.writeString(card$$.subtitle);
        parcel$$1.writeString(card$$.imageUrl);
        if (card$$.priority == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(card$$.priority);
        }
        if (card$$.maxCount == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(card$$.maxCount);
        }
        parcel$$1.writeString(card$$.deepLink);
        if (card$$.price == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeCardMetrics(card$$.price, parcel$$1, flags);
        }
        parcel$$1.writeString(card$$.badge);
    }

    private void writeCardMetrics(DealPrice cardMetrics$$, android.os.Parcel parcel$$2, int flags)
    {
        if (cardMetrics$$.originalPrice == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(cardMetrics$$.originalPrice);
        }
        if (cardMetrics$$.sellingPrice == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(cardMetrics$$.sellingPrice);
        }
        if (cardMetrics$$.discountPercent == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(cardMetrics$$.discountPercent);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Deal getParcel()
    {
        return genericList$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealGenericList$$Parcelable>
    {

        public DealGenericList$$Parcelable[] newArray(int size)
        {
            return new DealGenericList$$Parcelable[size];
        }

        public DealGenericList$$Parcelable createFromParcel(android.os.Parcel parcel$$3)
        {
            return new DealGenericList$$Parcelable(parcel$$3);
        }

    }

    public DealGenericList$$Parcelable(android.os.Parcel parcel$$4)
    {
        if (parcel$$4.readInt() == -1) {
            genericList$$0 = null;
        } else {
            genericList$$0 = readGenericList(parcel$$4);
        }
    }

    private Deal readGenericList(android.os.Parcel parcel$$5)
    {
        Deal genericList$$2 = new Deal();
        genericList$$2.title = parcel$$5.readString();
        // Any negative size is taken as a null array; a non-negative size allocates the array and
        // reads that many marked entries.
        int __cards_size$$ = parcel$$5.readInt();
        DealCardData[] cards$$0;
        if (__cards_size$$ >= 0) {
            cards$$0 = new DealCardData[__cards_size$$];
            for (int __cards_i$$ = 0; __cards_i$$ < __cards_size$$; __cards_i$$++) {
                // Example: size 2 with markers 1 and -1 gives an array whose first element is a
                // full card and whose second is null.
                cards$$0[__cards_i$$] = (parcel$$5.readInt() == -1) ? null : readCard(parcel$$5);
            }
        } else {
            cards$$0 = null;
        }
        genericList$$2.cards = cards$$0;
        // The marker is read first, and only a non-negative marker causes the value int to be
        // read.
        genericList$$2.count = (parcel$$5.readInt() < 0) ? null : parcel$$5.readInt();
        genericList$$2.nextPageToken = parcel$$5.readString();
        return genericList$$2;
    }

    private DealCardData readCard(android.os.Parcel parcel$$6)
    {
        DealCardData card$$0 = new DealCardData();
        card$$0.title = parcel$$6.readString();
        card$$0.subtitle = parcel$$6.readString();
        card$$0.imageUrl = parcel$$6.readString();
        card$$0.priority = (parcel$$6.readInt() < 0) ? null : parcel$$6.readInt();
        card$$0.maxCount = (parcel$$6.readInt() < 0) ? null : parcel$$6.readInt();
        card$$0.deepLink = parcel$$6.readString();
        // price is present unless its marker is exactly -1; its three integers then follow
        // immediately, before badge.
        card$$0.price = (parcel$$6.readInt() == -1) ? null : readCardMetrics(parcel$$6);
        card$$0.badge = parcel$$6.readString();
        return card$$0;
    }

    private DealPrice readCardMetrics(android.os.Parcel parcel$$7)
    {
        DealPrice cardMetrics$$0 = new DealPrice();
        // Each price field is read as a marker and then, if the marker is not negative, a value,
        // mirroring writeCardMetrics.
        cardMetrics$$0.originalPrice = (parcel$$7.readInt() < 0) ? null : parcel$$7.readInt();
        cardMetrics$$0.sellingPrice = (parcel$$7.readInt() < 0) ? null : parcel$$7.readInt();
        cardMetrics$$0.discountPercent = (parcel$$7.readInt() < 0) ? null : parcel$$7.readInt();
        return cardMetrics$$0;
    }
}
