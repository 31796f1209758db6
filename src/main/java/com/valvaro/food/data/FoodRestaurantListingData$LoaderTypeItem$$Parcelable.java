/*
 * Wraps a FoodRestaurantListingData.LoaderTypeItem for an Android Parcel. The item's only written
 * field is its type string, placed after a -1 or 1 presence marker. The Parcel constructor,
 * reached through CREATOR, reads the marker and then that string back.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$LoaderTypeItem$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantListingData.LoaderTypeItem>
{

    /**
     * The wrapped item. It may be null, which writes only -1.
     */
    private FoodRestaurantListingData.LoaderTypeItem loaderTypeItem$$0;

    /**
     * Any leading int other than -1 means a type string follows.
     */
    public FoodRestaurantListingData$LoaderTypeItem$$Parcelable(Parcel parcel$$3)
    {
        loaderTypeItem$$0 = parcel$$3.readInt() != -1 ? readLoaderTypeItem(parcel$$3) : null;
    }

    /**
     * Keeps the caller's reference, so getParcel returns that same object.
     */
    public FoodRestaurantListingData$LoaderTypeItem$$Parcelable(FoodRestaurantListingData.LoaderTypeItem loaderTypeItem$$2)
    {
        loaderTypeItem$$0 = loaderTypeItem$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    private void writeLoaderTypeItem(FoodRestaurantListingData.LoaderTypeItem loaderTypeItem$$1, Parcel parcel$$0, int i$$0)
    {
        // type is the only field written, and readLoaderTypeItem reads exactly one string back.
        parcel$$0.writeString(loaderTypeItem$$1.type);
    }

    public FoodRestaurantListingData.LoaderTypeItem getParcel()
    {
        return loaderTypeItem$$0;
    }

    /**
     * The marker lets a null item round-trip: -1 alone comes back as null, while 1 and a string
     * come back as a new item.
     */
    public void writeToParcel(Parcel parcel$$0, int i$$0)
    {
        if(loaderTypeItem$$0 == null)
        {
            parcel$$0.writeInt(-1);
        } else
        {
            parcel$$0.writeInt(1);
            writeLoaderTypeItem(loaderTypeItem$$0, parcel$$0, i$$0);
        }
    }



    private FoodRestaurantListingData.LoaderTypeItem readLoaderTypeItem(Parcel parcel$$1)
    {
        FoodRestaurantListingData.LoaderTypeItem loadertypeitem = new FoodRestaurantListingData.LoaderTypeItem();
        // The item is rebuilt with its no-argument constructor and only type is set from the
        // stream.
        loadertypeitem.type = parcel$$1.readString();
        return loadertypeitem;
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal the wrapper.
     */
    public static final LoaderTypeItemCreator CREATOR = new LoaderTypeItemCreator();

    /**
     * createFromParcel and newArray forward to fromParcel and newWrapperArray, which return the
     * concrete wrapper type.
     */
    public static final class LoaderTypeItemCreator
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

        public FoodRestaurantListingData$LoaderTypeItem$$Parcelable fromParcel(Parcel parcel$$0)
        {
            return new FoodRestaurantListingData$LoaderTypeItem$$Parcelable(parcel$$0);
        }

        public FoodRestaurantListingData$LoaderTypeItem$$Parcelable[] newWrapperArray(int size)
        {
            return new FoodRestaurantListingData$LoaderTypeItem$$Parcelable[size];
        }
    }

}
