/*
 * Flattens a DealCardData into a Parcel, along with its nested DealPrice and its array of Banners,
 * and rebuilds it on the reading side. Each nullable part is preceded by an int marker, where -1
 * means null. For the banner array, that marker is the element count instead. writeDealCardData
 * and readDealCardData must visit the fields in the same order, because the Parcel holds no field
 * names. The price and banner helpers live privately in this class, so any field added to
 * DealPrice or Banners must also be written and read here.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealCardData$$Parcelable
    implements Parcelable, ParcelWrapper<DealCardData>
{

    private DealCardData dealCardData;
    public static final DealCardData$$Parcelable.DealCardDataCreator CREATOR = new DealCardData$$Parcelable.DealCardDataCreator();

    public DealCardData$$Parcelable(Parcel parcel)
    {
        // a leading -1 marks a null value
        DealCardData value;
        // The top-level marker is -1 for a null card and 1 for a present one, as writeToParcel
        // writes it.
        int marker = parcel .readInt();
        if (marker == -1) {
            value = null;
        } else {
            value = readDealCardData(parcel);
        }
        dealCardData = value;
    }

    public DealCardData$$Parcelable(DealCardData value) {
        dealCardData = value;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (dealCardData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealCardData(dealCardData, parcel, flags);
        }
    }

    private DealCardData readDealCardData(Parcel parcel) {
        DealCardData data = new DealCardData();
        data .distance = parcel .readString();
        Integer bought;
        // The boxed Integer is written as a marker and then a value: -1 alone for null, or 1 and
        // then the number. Here any negative marker reads back as null.
        int boughtMarker = parcel .readInt();
        if (boughtMarker < 0) {
            bought = null;
        } else {
            bought = parcel .readInt();
        }
        data .bought = bought;
        data .rating = parcel .readString();
        data .store = parcel .readString();
        DealPrice price;
        // The price is a nested object. It has its own -1 or 1 marker, followed by the actual,
        // save and selling strings.
        int priceMarker = parcel .readInt();
        if (priceMarker == -1) {
            price = null;
        } else {
            price = readDealPrice(parcel);
        }
        data .dealPrice = price;
        data .title = parcel .readString();
        data .type = parcel .readInt();
        data .moreOffersText = parcel .readString();
        data .imageLink = parcel .readString();
        data .cta = parcel .readString();
        data .offerLink = parcel .readString();
        Banners[] microBanners;
        // The marker doubles as the array length. A value of -1 gives a null array and 0 gives an
        // empty one. A value of 2 is followed by two entries, each a marker plus a banner.
        int bannerCount = parcel .readInt();
        if (bannerCount < 0) {
            microBanners = null;
        } else {
            microBanners = new Banners[bannerCount];
            for (int i = 0; i < bannerCount; i += 1) {
                Banners banners;
                // Each element carries its own null marker, so an array such as [banner, null]
                // keeps its null slot at the same index.
                int bannerMarker = parcel .readInt();
                if (bannerMarker == -1) {
                    banners = null;
                } else {
                    banners = readBanners(parcel);
                }
                microBanners[i] = banners;
            }
        }
        data .microBanners = microBanners;
        Integer id;
        int idMarker = parcel .readInt();
        if (idMarker < 0) {
            id = null;
        } else {
            id = parcel .readInt();
        }
        data .id = id;
        // The boolean travels as an int, and only 1 reads back as true.
        data .isExpired = (parcel .readInt() == 1);
        return data;
    }

    private DealPrice readDealPrice(Parcel parcel) {
        DealPrice price = new DealPrice();
        price .actual = parcel .readString();
        price .save = parcel .readString();
        price .selling = parcel .readString();
        return price;
    }

    private Banners readBanners(Parcel parcel) {
        Banners banners = new Banners();
        banners .imageUrl = parcel .readString();
        banners .link = parcel .readString();
        banners .type = parcel .readInt();
        return banners;
    }

    /**
     * Writes the fields in the exact order readDealCardData reads them: distance, bought, rating,
     * store, price, title, type, more-offers text, image link, cta, offer link, banners, id, and
     * the expired flag. This order differs from the order in which DealCardData declares its
     * fields.
     */
    private void writeDealCardData(DealCardData data, Parcel parcel, int flags) {
        parcel .writeString(data .distance);
        if (data .bought == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(data .bought.intValue());
        }
        parcel .writeString(data .rating);
        parcel .writeString(data .store);
        if (data .dealPrice == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealPrice(data .dealPrice, parcel, flags);
        }
        parcel .writeString(data .title);
        parcel .writeInt(data .type);
        parcel .writeString(data .moreOffersText);
        parcel .writeString(data .imageLink);
        parcel .writeString(data .cta);
        parcel .writeString(data .offerLink);
        if (data .microBanners == null) {
            parcel .writeInt(-1);
        } else {
            // Writing the length in place of a plain 1 lets the reader size the array before its
            // loop.
            parcel .writeInt(data .microBanners.length);
            for (int i = 0; i < data .microBanners.length; i += 1) {
                if (data .microBanners[i] == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeBanners(data .microBanners[i], parcel, flags);
                }
            }
        }
        if (data .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(data .id.intValue());
        }
        // Written as 1 or 0 to match the reader's check against 1.
        parcel .writeInt(data .isExpired? 1 : 0);
    }

    private void writeDealPrice(DealPrice price, Parcel parcel, int flags) {
        parcel .writeString(price .actual);
        parcel .writeString(price .save);
        parcel .writeString(price .selling);
    }

    private void writeBanners(Banners banners, Parcel parcel, int flags) {
        parcel .writeString(banners .imageUrl);
        parcel .writeString(banners .link);
        parcel .writeInt(banners .type);
    }

    public DealCardData getParcel() {
        return dealCardData;
    }

    public static final class DealCardDataCreator
        implements Parcelable.Creator<DealCardData$$Parcelable>
    {


        public DealCardData$$Parcelable createFromParcel(Parcel parcel) {
            return new DealCardData$$Parcelable(parcel);
        }

        public DealCardData$$Parcelable[] newArray(int size) {
            return new DealCardData$$Parcelable[size];
        }

    }

}
