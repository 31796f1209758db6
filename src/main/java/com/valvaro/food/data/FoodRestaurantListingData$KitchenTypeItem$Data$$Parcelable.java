/*
 * Wraps a FoodRestaurantListingData.KitchenTypeItem.Data for an Android Parcel as a -1 or 1
 * presence marker followed by nine strings. writeToParcel writes them through
 * writeKitchenTypeItemData. The Parcel constructor, reached through CREATOR, reads them back in
 * the same order through readKitchenTypeItemData.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantListingData.KitchenTypeItem.Data>
{

    /**
     * The wrapped Data. It may be null, in which case only -1 is written.
     */
    private FoodRestaurantListingData.KitchenTypeItem.Data data$$0;

    /**
     * Any leading int other than -1 counts as present, and the nine strings are read right after
     * it.
     */
    public FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable(Parcel parcel$$3)
    {
        data$$0 = parcel$$3.readInt() != -1 ? readKitchenTypeItemData(parcel$$3) : null;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable(FoodRestaurantListingData.KitchenTypeItem.Data data$$2)
    {
        data$$0 = data$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    private void writeKitchenTypeItemData(FoodRestaurantListingData.KitchenTypeItem.Data data$$1, Parcel parcel$$0, int i$$0)
    {
        // Parcel strings can be null, so no per-field markers are needed. The order must match
        // readKitchenTypeItemData exactly.
        parcel$$0.writeString(data$$1.subTitle);
        parcel$$0.writeString(data$$1.deeplink);
        parcel$$0.writeString(data$$1.bannerUrl);
        parcel$$0.writeString(data$$1.locality);
        parcel$$0.writeString(data$$1.costString);
        parcel$$0.writeString(data$$1.foodOrderSource);
        parcel$$0.writeString(data$$1.restaurantId);
        parcel$$0.writeString(data$$1.title);
        parcel$$0.writeString(data$$1.backgroundImageUrl);
    }

    public FoodRestaurantListingData.KitchenTypeItem.Data getParcel()
    {
        return data$$0;
    }

    /**
     * The 1 or -1 written first is the marker the Parcel constructor tests.
     */
    public void writeToParcel(Parcel parcel$$0, int i$$0)
    {
        if(data$$0 == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeKitchenTypeItemData(data$$0, parcel$$0, i$$0);
        }
    }



    private FoodRestaurantListingData.KitchenTypeItem.Data readKitchenTypeItemData(Parcel parcel$$0)
    {
        FoodRestaurantListingData.KitchenTypeItem.Data data = new FoodRestaurantListingData.KitchenTypeItem.Data();
        // The reads follow writeKitchenTypeItemData slot by slot. A single reordered line would
        // shift every later field.
        data.subTitle = parcel$$0.readString();
        data.deeplink = parcel$$0.readString();
        data.bannerUrl = parcel$$0.readString();
        data.locality = parcel$$0.readString();
        data.costString = parcel$$0.readString();
        data.foodOrderSource = parcel$$0.readString();
        data.restaurantId = parcel$$0.readString();
        data.title = parcel$$0.readString();
        data.backgroundImageUrl = parcel$$0.readString();
        return data;
    }

    /**
     * The public static CREATOR is what Android uses to rebuild this wrapper from a Parcel.
     */
    public static final KitchenTypeItemDataCreator CREATOR = new KitchenTypeItemDataCreator();

    public static final class KitchenTypeItemDataCreator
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

        public FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable fromParcel(Parcel parcel$$0)
        {
            return new FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable(parcel$$0);
        }

        public FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable[] newWrapperArray(int size)
        {
            return new FoodRestaurantListingData$KitchenTypeItem$Data$$Parcelable[size];
        }
    }

}
