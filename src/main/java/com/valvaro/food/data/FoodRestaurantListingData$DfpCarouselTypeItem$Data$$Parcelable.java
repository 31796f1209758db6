/*
 * Wraps a FoodRestaurantListingData.DfpCarouselTypeItem.Data on its own so it can travel in an
 * Android Parcel. It uses the same layout that the DfpCarouselTypeItem wrapper uses for the Data
 * part of an item. writeToParcel writes a -1 or 1 marker and then the offer list, the offers and
 * their image URLs through the write helpers. The Parcel constructor, reached through CREATOR,
 * reads them back through the read helpers in the same order. The list is written as its size, or
 * -1 when null, and each element and each ImageUrl carries its own -1 or 1 marker.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantListingData.DfpCarouselTypeItem.Data>
{

    /**
     * The wrapped Data. It may be null, in which case only -1 is written.
     */
    private FoodRestaurantListingData.DfpCarouselTypeItem.Data data$$0;

    /**
     * Any leading int other than -1 is taken as present, and the Data body is read straight after
     * it.
     */
    public FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable(Parcel parcel$$3)
    {
        data$$0 = parcel$$3.readInt() != -1 ? readDfpCarouselTypeItemData(parcel$$3) : null;
    }

    /**
     * Keeps the caller's reference without copying it.
     */
    public FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable(FoodRestaurantListingData.DfpCarouselTypeItem.Data data$$2)
    {
        data$$0 = data$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The slot order here (six strings, ImageUrl marker and body, two banner strings) must stay
     * identical to readAdExploreOffer.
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

    private void writeDfpCarouselTypeItemData(FoodRestaurantListingData.DfpCarouselTypeItem.Data data$$1, Parcel parcel$$0, int i$$0)
    {
        // Writing null as -1 and an empty list as 0 lets readDfpCarouselTypeItemData give back
        // null and an empty list respectively.
        if(data$$1.adExploreOffers == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(data$$1.adExploreOffers.size());
            // Each element gets its own -1 or 1 marker. For example, a list of three offers with a
            // null in the middle writes 3, then 1 and fields, then -1, then 1 and fields.
            for(Iterator iterator = data$$1.adExploreOffers.iterator(); iterator.hasNext();)
            {
                com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer$$1 = (com.zalreto.landing.explore.data.AdExploreOffer)iterator.next();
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
     * The reader expects exactly this density order. Changing it on one side only would swap URLs
     * without any error.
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

    public FoodRestaurantListingData.DfpCarouselTypeItem.Data getParcel()
    {
        return data$$0;
    }

    /**
     * The 1 written before the body is what the Parcel constructor checks before calling
     * readDfpCarouselTypeItemData.
     */
    public void writeToParcel(Parcel parcel$$0, int i$$0)
    {
        if(data$$0 == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeDfpCarouselTypeItemData(data$$0, parcel$$0, i$$0);
        }
    }



    private FoodRestaurantListingData.DfpCarouselTypeItem.Data readDfpCarouselTypeItemData(Parcel parcel$$0)
    {
        FoodRestaurantListingData.DfpCarouselTypeItem.Data data = new FoodRestaurantListingData.DfpCarouselTypeItem.Data();
        int i = parcel$$0.readInt();
        ArrayList arraylist = null;
        // Only a non-negative count creates a list, and the loop reads one marker per slot. For
        // the three-offer example, i is 3, the markers 1, -1 and 1 give offer, null and offer.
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
        // The ImageUrl marker is read between deeplink and bannerName, matching where
        // writeAdExploreOffer wrote it.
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
     * The public static CREATOR field is what Android uses to rebuild this wrapper from a Parcel.
     */
    public static final DfpCarouselTypeItemDataCreator CREATOR = new DfpCarouselTypeItemDataCreator();

    /**
     * The untyped Creator methods forward to fromParcel and newWrapperArray, which return the
     * concrete wrapper type.
     */
    public static final class DfpCarouselTypeItemDataCreator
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

        public FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable fromParcel(Parcel parcel$$0)
        {
            return new FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable(parcel$$0);
        }

        public FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable[] newWrapperArray(int size)
        {
            return new FoodRestaurantListingData$DfpCarouselTypeItem$Data$$Parcelable[size];
        }
    }

}
