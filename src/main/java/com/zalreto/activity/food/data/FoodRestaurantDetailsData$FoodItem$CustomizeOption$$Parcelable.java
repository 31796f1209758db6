/*
 * Writes a single FoodRestaurantDetailsData.FoodItem.CustomizeOption, with its list of Options,
 * into an Android Parcel and reads it back. writeToParcel writes a presence marker and then the
 * option's body, and the Parcel constructor, reached through CREATOR, reads the marker and then
 * the same body through readCustomizeOption and readOptions.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Carries one CustomizeOption through a Parcel and returns it through getParcel.
 */
public class FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOption> {
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption;
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * -1 gives a null option; any other marker value means a body follows.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(Parcel parcel) {
        this.customizeOption = parcel.readInt() == -1 ? null : readCustomizeOption(parcel);
    }

    /**
     * Stores the given reference, which is written in its state at the time writeToParcel runs.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption) {
        this.customizeOption = customizeOption;
    }

    /**
     * Writes the marker, -1 or 1, and then, when the option is present, its strings and options
     * list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (customizeOption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomizeOption(customizeOption, parcel, flags);
        }
    }

    /**
     * Reads strings a and b and then the options list, in writeCustomizeOption's order.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        customizeOption.a = parcel.readString();
        customizeOption.b = parcel.readString();
        int optionsCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
        // A negative count gives a null list, while 0 gives an empty ArrayList; for example, two
        // options arrive as 2, 1, option, 1, option.
        if (optionsCount < 0) {
            optionsList = null;
        } else {
            optionsList = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
            for (int i = 0; i < optionsCount; i++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
                // Only a marker of exactly -1 gives a null entry, and a null entry is still added
                // so positions are kept.
                options = parcel.readInt() == -1 ? null : readOptions(parcel);
                optionsList.add(options);
            }
        }
        customizeOption.c = optionsList;
        return customizeOption;
    }

    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
        options.b = parcel.readDouble();
        options.e = parcel.readString();
        options.a = parcel.readString();
        options.c = parcel.readInt();
        options.d = parcel.readString();
        return options;
    }

    /**
     * Writes two strings, then -1 for a null list or the list's size followed by each entry behind
     * a marker.
     */
    private void writeCustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption, Parcel parcel, int flags) {
        parcel.writeString(customizeOption.a);
        parcel.writeString(customizeOption.b);
        if (customizeOption.c == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(customizeOption.c.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : customizeOption.c) {
                if (options == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOptions(options, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes a double, two strings, an int and a string, the order readOptions reads.
     */
    private void writeOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
        parcel.writeDouble(options.b);
        parcel.writeString(options.e);
        parcel.writeString(options.a);
        parcel.writeInt(options.c);
        parcel.writeString(options.d);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the option passed in or read from the Parcel, which may be null.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOption getParcel() {
        return customizeOption;
    }

    /**
     * Factory that Android uses to rebuild wrappers and allocate arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOption$$Parcelable[size];
        }
    }
}
