/*
 * Carries a FoodChatHeadData through an Android Parcel as a Parceler ParcelWrapper. writeToParcel
 * emits a -1/1 presence marker, then the category string, the product count and the selected flag
 * as 1 or 0. The Parcel constructor reads them back in the same order. FoodChatHeadData is built
 * through its three-argument constructor, so the reader first collects every value into locals and
 * creates the object last.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodChatHeadData$$Parcelable
    implements Parcelable, ParcelWrapper<FoodChatHeadData>
{
    private FoodChatHeadData foodChatHeadData$$0;
    public static final Creator<FoodChatHeadData$$Parcelable> CREATOR = new Creator<FoodChatHeadData$$Parcelable>()
    {
        public FoodChatHeadData$$Parcelable createFromParcel(Parcel parcel$$52)
        {
            return new FoodChatHeadData$$Parcelable(parcel$$52);
        }

        public FoodChatHeadData$$Parcelable[] newArray(int size)
        {
            return new FoodChatHeadData$$Parcelable[size];
        }

    }
    ;

    public FoodChatHeadData$$Parcelable(Parcel parcel$$53)
    {
        com.valvaro.food.data.FoodChatHeadData foodChatHeadData$$2;
        // -1 means a null model was wrapped and no fields follow it.
        if (parcel$$53 .readInt() == -1) {
            foodChatHeadData$$2 = null;
        } else {
            foodChatHeadData$$2 = readcom_valvaro_food_data_FoodChatHeadData(parcel$$53);
        }
        foodChatHeadData$$0 = foodChatHeadData$$2;
    }

    public FoodChatHeadData$$Parcelable(FoodChatHeadData foodChatHeadData$$4)
    {
        foodChatHeadData$$0 = foodChatHeadData$$4;
    }

    public void writeToParcel(Parcel parcel$$55, int flags)
    {
        if (foodChatHeadData$$0 == null) {
            parcel$$55 .writeInt(-1);
        } else {
            parcel$$55 .writeInt(1);
            writecom_valvaro_food_data_FoodChatHeadData(foodChatHeadData$$0, parcel$$55, flags);
        }
    }

    /**
     * Reads category, numberOfProducts and the selected flag in write order; they go to the
     * constructor by position, so reordering the reads would put values into the wrong parameters.
     */
    private FoodChatHeadData readcom_valvaro_food_data_FoodChatHeadData(Parcel parcel$$56)
    {
        boolean isSelected$$1 = false;
        java.lang.String category$$1;
        category$$1 = parcel$$56 .readString();
        int numberOfProducts$$1;
        numberOfProducts$$1 = parcel$$56 .readInt();
        // Only 1 reads back as true; the writer emits 1 for true and 0 for false.
        isSelected$$1 = parcel$$56 .readInt()==1;
        com.valvaro.food.data.FoodChatHeadData foodChatHeadData$$1 = new FoodChatHeadData(
            category$$1, numberOfProducts$$1, isSelected$$1);
        return foodChatHeadData$$1;
    }

    private void writecom_valvaro_food_data_FoodChatHeadData(FoodChatHeadData foodChatHeadData$$3, Parcel parcel$$57, int flags$$3)
    {
        java.lang.String category$$3 = foodChatHeadData$$3 .category;
        parcel$$57 .writeString(category$$3);
        int numberOfProducts$$3 = foodChatHeadData$$3 .numberOfProducts;
        parcel$$57 .writeInt(numberOfProducts$$3);
        boolean isSelected$$2 = foodChatHeadData$$3 .isSelected;
        parcel$$57 .writeInt(isSelected$$2 ? 1 : 0);
    }

    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped data, which is null if null was wrapped.
     */
    public FoodChatHeadData getParcel()
    {
        return foodChatHeadData$$0;
    }

}
