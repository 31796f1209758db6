/*
 * Converts one FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options to and from an Android
 * Parcel as a presence marker followed by five fields: price as a double, groupId, name,
 * isSelected as an int, and optionId. The parcel constructor and writeToParcel handle the marker
 * and delegate the fields to a private pair of read and write helpers, whose field orders must
 * match.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>
{

    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options$$0;

    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(Parcel parcel)
    {
        // Only -1 marks the value as absent; otherwise the five fields follow.
        if (parcel.readInt() == -1)
        {
            options$$0 = null;
        } else
        {
            options$$0 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(parcel);
        }
    }

    /**
     * Keeps the given reference, so its fields are read only when writeToParcel runs.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options)
    {
        options$$0 = options;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (options$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(options$$0, parcel, flags);
        }
    }

    /**
     * Reads the fields in the exact order the write helper emits them. A mismatch would assign
     * later values to the wrong fields.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
        options.price = parcel.readDouble();
        options.groupId = parcel.readString();
        options.name = parcel.readString();
        options.isSelected = parcel.readInt();
        options.optionId = parcel.readString();
        return options;
    }

    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags)
    {
        parcel.writeDouble(options.price);
        parcel.writeString(options.groupId);
        parcel.writeString(options.name);
        parcel.writeInt(options.isSelected);
        parcel.writeString(options.optionId);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped Options, which is null if it was absent or if null was wrapped.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options getParcel()
    {
        return options$$0;
    }


    /**
     * Android looks up this public static field by name to rebuild this wrapper from a parcel.
     */
    public static final ParcelCreator CREATOR;
    static 
    {
        CREATOR = new ParcelCreator();
    }

    public static final class ParcelCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable create(Parcel parcel)
        {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable(parcel);
        }

        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable[] createArray(int size)
        {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options$$Parcelable[size];
        }

    }

}
