/*
 * Wraps a FoodRestaurantListingData.KitchenTypeItem for passing through an Android Parcel.
 * writeToParcel writes a -1 or 1 presence marker. writeKitchenTypeItem then writes the optional
 * Data behind its own marker, followed by the type string, and writeKitchenTypeItemData writes the
 * Data's nine strings. The Parcel constructor, reached through CREATOR, reads the same sequence
 * back through readKitchenTypeItem and readKitchenTypeItemData, so both sides must keep one field
 * order.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$KitchenTypeItem$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantListingData.KitchenTypeItem>
{

    /**
     * The wrapped item. It may be null, which writes only -1.
     */
    private FoodRestaurantListingData.KitchenTypeItem kitchenTypeItem$$0;

    /**
     * Any leading int other than -1 means an item follows and is read by readKitchenTypeItem.
     */
    public FoodRestaurantListingData$KitchenTypeItem$$Parcelable(Parcel parcel$$3)
    {
        kitchenTypeItem$$0 = parcel$$3.readInt() != -1 ? readKitchenTypeItem(parcel$$3) : null;
    }

    /**
     * Stores the reference unchanged, so getParcel returns this same object.
     */
    public FoodRestaurantListingData$KitchenTypeItem$$Parcelable(FoodRestaurantListingData.KitchenTypeItem kitchenTypeItem$$2)
    {
        kitchenTypeItem$$0 = kitchenTypeItem$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    private void writeKitchenTypeItem(FoodRestaurantListingData.KitchenTypeItem kitchenTypeItem$$1, Parcel parcel$$0, int i$$0)
    {
        // A null Data becomes a lone -1 and an existing Data becomes 1 followed by its nine
        // strings. The type string follows in both cases.
        if(kitchenTypeItem$$1.data == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeKitchenTypeItemData(kitchenTypeItem$$1.data, parcel$$0, i$$0);
        }
        parcel$$0.writeString(kitchenTypeItem$$1.type);
    }

    private void writeKitchenTypeItemData(FoodRestaurantListingData.KitchenTypeItem.Data data$$0, Parcel parcel$$0, int i$$0)
    {
        // The strings carry no markers of their own because Parcel.writeString and readString
        // carry null themselves. Their order must match readKitchenTypeItemData one for one.
        parcel$$0.writeString(data$$0.subTitle);
        parcel$$0.writeString(data$$0.deeplink);
        parcel$$0.writeString(data$$0.bannerUrl);
        parcel$$0.writeString(data$$0.locality);
        parcel$$0.writeString(data$$0.costString);
        parcel$$0.writeString(data$$0.foodOrderSource);
        parcel$$0.writeString(data$$0.restaurantId);
        parcel$$0.writeString(data$$0.title);
        parcel$$0.writeString(data$$0.backgroundImageUrl);
    }

    public FoodRestaurantListingData.KitchenTypeItem getParcel()
    {
        return kitchenTypeItem$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int i$$0)
    {
        if(kitchenTypeItem$$0 == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeKitchenTypeItem(kitchenTypeItem$$0, parcel$$0, i$$0);
        }
    }



    private FoodRestaurantListingData.KitchenTypeItem readKitchenTypeItem(Parcel parcel$$1)
    {
        FoodRestaurantListingData.KitchenTypeItem kitchentypeitem = new FoodRestaurantListingData.KitchenTypeItem();
        // Data is read before type, mirroring writeKitchenTypeItem.
        kitchentypeitem.data = parcel$$1.readInt() != -1 ? readKitchenTypeItemData(parcel$$1) : null;
        kitchentypeitem.type = parcel$$1.readString();
        return kitchentypeitem;
    }

    private FoodRestaurantListingData.KitchenTypeItem.Data readKitchenTypeItemData(Parcel parcel$$0)
    {
        FoodRestaurantListingData.KitchenTypeItem.Data data = new FoodRestaurantListingData.KitchenTypeItem.Data();
        // The nine reads follow the exact order of writeKitchenTypeItemData. Swapping two lines on
        // either side would put, for example, deeplink into subTitle.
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
     * Android finds this public static CREATOR field to unmarshal the wrapper.
     */
    public static final KitchenTypeItemCreator CREATOR = new KitchenTypeItemCreator();

    public static final class KitchenTypeItemCreator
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

        public FoodRestaurantListingData$KitchenTypeItem$$Parcelable fromParcel(Parcel parcel$$0)
        {
            return new FoodRestaurantListingData$KitchenTypeItem$$Parcelable(parcel$$0);
        }

        public FoodRestaurantListingData$KitchenTypeItem$$Parcelable[] newWrapperArray(int size)
        {
            return new FoodRestaurantListingData$KitchenTypeItem$$Parcelable[size];
        }
    }

}
