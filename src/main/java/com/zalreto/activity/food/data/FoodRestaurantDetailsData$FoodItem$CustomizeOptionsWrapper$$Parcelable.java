/*
 * Writes a single FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper into an Android
 * Parcel and reads it back, together with its two CustomizeOption lists and their Options.
 * writeToParcel writes a presence marker and then the wrapper body through
 * writeCustomizeOptionsWrapper, which calls writeCustomizeOption and writeOptions for the nested
 * values; the Parcel constructor, reached through CREATOR, reads the marker and mirrors that path
 * with the read helpers. The body is an int, a list, an int, a list and a final int, so the
 * positions alone tell the two lists apart.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Carries one CustomizeOptionsWrapper through a Parcel and returns it through getParcel.
 */
public class FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper> {
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper;
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * -1 gives a null wrapper; any other marker value means the wrapper body follows.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(Parcel parcel) {
        this.customizeOptionsWrapper = parcel.readInt() == -1 ? null : readCustomizeOptionsWrapper(parcel);
    }

    /**
     * Keeps the given reference, so the wrapper is written in its state at the time writeToParcel
     * runs.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper) {
        this.customizeOptionsWrapper = customizeOptionsWrapper;
    }

    /**
     * Writes the marker and then, for a non-null wrapper, its body.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (customizeOptionsWrapper == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomizeOptionsWrapper(customizeOptionsWrapper, parcel, flags);
        }
    }

    /**
     * Reads int b, list d, int c, list e and int a in the order writeCustomizeOptionsWrapper wrote
     * them.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        wrapper.b = parcel.readInt();
        int firstCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> firstOptions;
        // Any negative count gives a null list and 0 gives an empty one; for example, one option
        // followed by a null arrives as 2, 1, option, -1.
        if (firstCount < 0) {
            firstOptions = null;
        } else {
            firstOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int i = 0; i < firstCount; i++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption;
                // A marker of exactly -1 adds a null option at this index; any other value reads a
                // full option.
                customizeOption = parcel.readInt() == -1 ? null : readCustomizeOption(parcel);
                firstOptions.add(customizeOption);
            }
        }
        wrapper.d = firstOptions;
        // Int c separates the two lists, so it must be read before the second count or that count
        // would be taken from the wrong value.
        wrapper.c = parcel.readInt();
        int secondCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> secondOptions;
        if (secondCount < 0) {
            secondOptions = null;
        } else {
            secondOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int i = 0; i < secondCount; i++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption;
                customizeOption = parcel.readInt() == -1 ? null : readCustomizeOption(parcel);
                secondOptions.add(customizeOption);
            }
        }
        wrapper.e = secondOptions;
        wrapper.a = parcel.readInt();
        return wrapper;
    }

    /**
     * Reads two strings and then the options list, with one marker per entry.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        customizeOption.a = parcel.readString();
        customizeOption.b = parcel.readString();
        int optionsCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
        if (optionsCount < 0) {
            optionsList = null;
        } else {
            optionsList = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
            for (int i = 0; i < optionsCount; i++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
                options = parcel.readInt() == -1 ? null : readOptions(parcel);
                optionsList.add(options);
            }
        }
        customizeOption.c = optionsList;
        return customizeOption;
    }

    /**
     * Reads a double, two strings, an int and a string, the sequence writeOptions produced.
     */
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
     * Writes int b, list d, int c, list e and int a; each list is -1 when null, or its size
     * followed by one marked entry per element.
     */
    private void writeCustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper, Parcel parcel, int flags) {
        parcel.writeInt(wrapper.b);
        if (wrapper.d == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.d.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption : wrapper.d) {
                if (customizeOption == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCustomizeOption(customizeOption, parcel, flags);
                }
            }
        }
        // Int c is written between the two lists, where readCustomizeOptionsWrapper expects it.
        parcel.writeInt(wrapper.c);
        if (wrapper.e == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.e.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption : wrapper.e) {
                if (customizeOption == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCustomizeOption(customizeOption, parcel, flags);
                }
            }
        }
        parcel.writeInt(wrapper.a);
    }

    /**
     * Writes two strings and then the options list, each entry behind its own marker.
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
     * Writes a double, two strings, an int and a string, matching readOptions.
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
     * Returns the wrapper passed in or rebuilt from the Parcel, which may be null.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper getParcel() {
        return customizeOptionsWrapper;
    }

    /**
     * Factory that Android uses to rebuild these wrappers and allocate arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable[size];
        }
    }
}
