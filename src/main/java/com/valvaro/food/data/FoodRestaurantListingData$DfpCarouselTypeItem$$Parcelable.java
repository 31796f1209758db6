/*
 * Wraps a FoodRestaurantListingData.DfpCarouselTypeItem so it can travel in an Android Parcel,
 * flattening the item, its Data, each AdExploreOffer in the list and each offer's ImageUrl field
 * by field. Writing starts at writeToParcel and descends through the private write helpers.
 * Reading starts at the Parcel constructor, reached through CREATOR, and descends through the
 * matching read helpers. Each nullable object is preceded by an int marker, -1 for null and 1 for
 * present, and the list is preceded by its size or -1. The readers must consume values in exactly
 * the order the writers produce them, or every later field is shifted.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantListingData.DfpCarouselTypeItem>
{

    /**
     * The wrapped item. It may be null, in which case writeToParcel writes only a single -1.
     */
    private FoodRestaurantListingData.DfpCarouselTypeItem dfpCarouselTypeItem$$0;

    /**
     * Rebuilds the item from a stream laid out by writeToParcel. Any leading int other than -1
     * counts as present, so 1 leads to readDfpCarouselTypeItem and -1 leaves the field null.
     */
    public FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable(Parcel parcel$$3)
    {
        dfpCarouselTypeItem$$0 = parcel$$3.readInt() != -1 ? readDfpCarouselTypeItem(parcel$$3) : null;
    }

    /**
     * Keeps the caller's reference as is, so later changes to that item show up in what
     * writeToParcel writes and in what getParcel returns.
     */
    public FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable(FoodRestaurantListingData.DfpCarouselTypeItem dfpCarouselTypeItem$$2)
    {
        dfpCarouselTypeItem$$0 = dfpCarouselTypeItem$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes six strings, then the optional ImageUrl behind its marker, then the two banner
     * strings. readAdExploreOffer reads back the same slots in the same order.
     */
    private void writeAdExploreOffer(com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer$$2, Parcel parcel$$1, int i$$1)
    {
        parcel$$1.writeString(adExploreOffer$$2.orderId);
        parcel$$1.writeString(adExploreOffer$$2.lineItemId);
        parcel$$1.writeString(adExploreOffer$$2.dfpImageUri);
        parcel$$1.writeString(adExploreOffer$$2.adUnitId);
        parcel$$1.writeString(adExploreOffer$$2.creativeId);
        parcel$$1.writeString(adExploreOffer$$2.deeplink);
        if(adExploreOffer$$2.imageUrl == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(1);
            writeImageUrl(adExploreOffer$$2.imageUrl, parcel$$1, i$$1);
        }
        parcel$$1.writeString(adExploreOffer$$2.bannerName);
        parcel$$1.writeString(adExploreOffer$$2.bannerCategory);
    }

    /**
     * The Data marker and body go out before the type string because readDfpCarouselTypeItem reads
     * data first.
     */
    private void writeDfpCarouselTypeItem(FoodRestaurantListingData.DfpCarouselTypeItem dfpCarouselTypeItem$$1, Parcel parcel$$0, int i$$0)
    {
        if(dfpCarouselTypeItem$$1.data == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeDfpCarouselTypeItemData(dfpCarouselTypeItem$$1.data, parcel$$0, i$$0);
        }
        parcel$$0.writeString(dfpCarouselTypeItem$$1.type);
    }

    private void writeDfpCarouselTypeItemData(FoodRestaurantListingData.DfpCarouselTypeItem.Data data$$1, Parcel parcel$$0, int i$$0)
    {
        // A null list is written as -1 and an empty one as 0, so the reader can rebuild null and
        // an empty ArrayList as distinct values.
        if(data$$1.adExploreOffers == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(data$$1.adExploreOffers.size());
            for(Iterator iterator = data$$1.adExploreOffers.iterator(); iterator.hasNext();)
            {
                com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer$$1 = (com.zalreto.landing.explore.data.AdExploreOffer)iterator.next();
                // Each element carries its own marker so null entries survive a round trip. For
                // example, a list [offer, null] writes 2, then 1 and the offer's fields, then -1.
                if(adExploreOffer$$1 == null)
                {
                    parcel$$0.writeInt(-1);
                } else
                {
                    parcel$$0.writeInt(1);
                    writeAdExploreOffer(adExploreOffer$$1, parcel$$0, i$$0);
                }
            }

        }
    }

    /**
     * The six density strings go out in this fixed order, which readImageUrl mirrors. Reordering
     * only one side would swap the URLs on reading.
     */
    private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl$$2, Parcel parcel$$1, int i$$1)
    {
        parcel$$1.writeString(imageUrl$$2.xxxhdpi);
        parcel$$1.writeString(imageUrl$$2.ldpi);
        parcel$$1.writeString(imageUrl$$2.mdpi);
        parcel$$1.writeString(imageUrl$$2.xxhdpi);
        parcel$$1.writeString(imageUrl$$2.hdpi);
        parcel$$1.writeString(imageUrl$$2.xhdpi);
    }

    public FoodRestaurantListingData.DfpCarouselTypeItem getParcel()
    {
        return dfpCarouselTypeItem$$0;
    }

    /**
     * The leading -1 or 1 written here is the marker the Parcel constructor checks before reading
     * anything else.
     */
    public void writeToParcel(Parcel parcel$$0, int i$$0)
    {
        if(dfpCarouselTypeItem$$0 == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeDfpCarouselTypeItem(dfpCarouselTypeItem$$0, parcel$$0, i$$0);
        }
    }



    private FoodRestaurantListingData.DfpCarouselTypeItem readDfpCarouselTypeItem(Parcel parcel$$1)
    {
        FoodRestaurantListingData.DfpCarouselTypeItem dfpcarouseltypeitem = new FoodRestaurantListingData.DfpCarouselTypeItem();
        // Data is read before type to match the order in writeDfpCarouselTypeItem.
        dfpcarouseltypeitem.data = parcel$$1.readInt() != -1 ? readDfpCarouselTypeItemData(parcel$$1) : null;
        dfpcarouseltypeitem.type = parcel$$1.readString();
        return dfpcarouseltypeitem;
    }

    private FoodRestaurantListingData.DfpCarouselTypeItem.Data readDfpCarouselTypeItemData(Parcel parcel$$0)
    {
        FoodRestaurantListingData.DfpCarouselTypeItem.Data data = new FoodRestaurantListingData.DfpCarouselTypeItem.Data();
        int i = parcel$$0.readInt();
        ArrayList arraylist = null;
        // A negative count, which the writer emits for a null list, leaves the field null, while 0
        // yields an empty list. For the [offer, null] example, i is 2, marker 1 calls
        // readAdExploreOffer, and marker -1 adds null, so the list keeps its size and its null
        // slot.
        if(i >= 0)
        {
            arraylist = new ArrayList();
            for(int j = 0; j < i; j++)
                arraylist.add(parcel$$0.readInt() != -1 ? readAdExploreOffer(parcel$$0) : null);

        }
        data.adExploreOffers = arraylist;
        return data;
    }

    private com.zalreto.landing.explore.data.AdExploreOffer readAdExploreOffer(Parcel parcel$$0)
    {
        com.zalreto.landing.explore.data.AdExploreOffer adexploreoffer = new com.zalreto.landing.explore.data.AdExploreOffer();
        adexploreoffer.orderId = parcel$$0.readString();
        adexploreoffer.lineItemId = parcel$$0.readString();
        adexploreoffer.dfpImageUri = parcel$$0.readString();
        adexploreoffer.adUnitId = parcel$$0.readString();
        adexploreoffer.creativeId = parcel$$0.readString();
        adexploreoffer.deeplink = parcel$$0.readString();
        // The ImageUrl marker sits between deeplink and bannerName, exactly where
        // writeAdExploreOffer placed it.
        adexploreoffer.imageUrl = parcel$$0.readInt() != -1 ? readImageUrl(parcel$$0) : null;
        adexploreoffer.bannerName = parcel$$0.readString();
        adexploreoffer.bannerCategory = parcel$$0.readString();
        return adexploreoffer;
    }

    private modularity.core.Feed.ImageUrl readImageUrl(Parcel parcel$$0)
    {
        modularity.core.Feed.ImageUrl imageurl = new modularity.core.Feed.ImageUrl();
        imageurl.xxxhdpi = parcel$$0.readString();
        imageurl.ldpi = parcel$$0.readString();
        imageurl.mdpi = parcel$$0.readString();
        imageurl.xxhdpi = parcel$$0.readString();
        imageurl.hdpi = parcel$$0.readString();
        imageurl.xhdpi = parcel$$0.readString();
        return imageurl;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the wrapper from a
     * Parcel.
     */
    public static final DfpCarouselTypeItemCreator CREATOR = new DfpCarouselTypeItemCreator();

    /**
     * createFromParcel and newArray are the untyped Parcelable.Creator methods. They delegate to
     * fromParcel and newWrapperArray, which return the concrete wrapper type.
     */
    public static final class DfpCarouselTypeItemCreator
        implements Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel$$0)
        {
            return fromParcel(parcel$$0);
        }

        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable fromParcel(Parcel parcel$$0)
        {
            return new FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable(parcel$$0);
        }

        public FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable[] newWrapperArray(int size)
        {
            return new FoodRestaurantListingData$DfpCarouselTypeItem$$Parcelable[size];
        }
    }

}
