/*
 * Converts a single FoodRestaurantDetailsData.FoodItem.CustomizeOption, including its list of
 * Options, to and from an Android Parcel for Parceler and the Parcelable machinery. The parcel
 * constructor and writeToParcel deal with a leading -1 or 1 presence marker, and private read and
 * write helpers handle the body. The CustomizeOption helpers call the Options helpers once for
 * each list entry. Read and write must keep the same field order: isAddOnError, maxFreeAddons,
 * groupName, minAddons, groupId, maxPaidAddons, the options list, then maxAddons.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOption>
{

    /**
     * The wrapped option group. It is null when the parcel marked it absent or when null was
     * wrapped.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption$$0;

    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(Parcel parcel)
    {
        // Any leading int other than -1 is taken as present and is followed by the body.
        if (parcel.readInt() == -1)
        {
            customizeOption$$0 = null;
        } else
        {
            customizeOption$$0 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(parcel);
        }
    }

    /**
     * Stores the reference as given. Its contents are written only when writeToParcel runs.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption)
    {
        customizeOption$$0 = customizeOption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (customizeOption$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(customizeOption$$0, parcel, flags);
        }
    }

    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        // Only the int 1 reads back as true, matching the 1 or 0 that the writer emits.
        customizeOption.isAddOnError = parcel.readInt() == 1;
        customizeOption.maxFreeAddons = parcel.readInt();
        customizeOption.groupName = parcel.readString();
        customizeOption.minAddons = parcel.readInt();
        customizeOption.groupId = parcel.readString();
        customizeOption.maxPaidAddons = parcel.readInt();
        int size = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
        // A negative count becomes a null options list and zero becomes an empty one. For example,
        // the ints 1, 1 followed by one Options body give a one-element list.
        if (size < 0)
        {
            optionsList = null;
        } else
        {
            optionsList = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
            for (int index = 0; index < size; index++)
            {
                if (parcel.readInt() == -1)
                {
                    optionsList.add(null);
                } else
                {
                    optionsList.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(parcel));
                }
            }
        }
        customizeOption.options = optionsList;
        // maxAddons comes after the list in the layout, so it can only be read once every option
        // entry has been consumed.
        customizeOption.maxAddons = parcel.readInt();
        return customizeOption;
    }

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

    /**
     * Writes the body in the order the read helper consumes it. The options list is a size, or -1
     * for null, followed by a -1 or 1 marker for each entry.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption, Parcel parcel, int flags)
    {
        parcel.writeInt(customizeOption.isAddOnError ? 1 : 0);
        parcel.writeInt(customizeOption.maxFreeAddons);
        parcel.writeString(customizeOption.groupName);
        parcel.writeInt(customizeOption.minAddons);
        parcel.writeString(customizeOption.groupId);
        parcel.writeInt(customizeOption.maxPaidAddons);
        if (customizeOption.options == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeOption.options.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : customizeOption.options)
            {
                if (options == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(options, parcel, flags);
            }
        }
        parcel.writeInt(customizeOption.maxAddons);
    }

    /**
     * Writes price as a double, then groupId, name, the isSelected int and optionId.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags)
    {
        parcel.writeDouble(options.price);
        parcel.writeString(options.groupId);
        parcel.writeString(options.name);
        parcel.writeInt(options.isSelected);
        parcel.writeString(options.optionId);
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped option group, which may be null.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOption getParcel()
    {
        return customizeOption$$0;
    }


    /**
     * Android looks up this public static field by name when rebuilding the wrapper from a parcel,
     * so it must keep this name.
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

        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable create(Parcel parcel)
        {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(parcel);
        }

        /**
         * Returns an array of null slots with the requested length.
         */
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable[] createArray(int size)
        {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable[size];
        }

    }

}
