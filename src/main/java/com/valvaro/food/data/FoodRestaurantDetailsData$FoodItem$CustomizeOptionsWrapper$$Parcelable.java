/*
 * Flattens a customize-options wrapper into an Android Parcel and rebuilds it, so it can be passed
 * through Parceler's ParcelWrapper. writeToParcel walks down from the wrapper to each
 * CustomizeOption, first in the base list and then in the extras list, and on to each Options
 * entry. The Parcel constructor reads the same fields in the same order through the matching read
 * helpers. No field is tagged in the parcel, so each write helper and its read partner must change
 * together; reordering, adding or removing a field on one side alone shifts every later read.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper> {
    /**
     * Set once by a constructor and returned unchanged by getParcel; may be null.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper;

    /**
     * Wraps an existing object for writing; this constructor does not copy it.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper) {
        customizeOptionsWrapper = wrapper;
    }

    @Override
    public FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper getParcel() {
        return customizeOptionsWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one; lists are prefixed with their size or -1
        if (customizeOptionsWrapper == null) {
            parcel.writeInt(((int) -1));
        } else {
            parcel.writeInt(((int) 1));
            writeCustomizeOptionsWrapper(customizeOptionsWrapper, parcel, flags);
        }
    }

    /**
     * Writes the base list and then the extras list, each as a count (or -1 for null) followed by
     * a marker for each element. Example: a base list of two options whose second is null, with
     * null extras, writes after the outer 1: 2, 1, the first option's fields, -1, -1.
     */
    private void writeCustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper.baseCustomizeOption == null) {
            parcel.writeInt(((int) -1));
        } else {
            parcel.writeInt(((int) wrapper.baseCustomizeOption.size()));
            // Elements are written in iteration order and the reader appends them in that order,
            // so positions, including null slots, are kept.
            for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.baseCustomizeOption) {
                if (option == null) {
                    parcel.writeInt(((int) -1));
                } else {
                    parcel.writeInt(((int) 1));
                    writeCustomizeOption(option, parcel, flags);
                }
            }
        }
        if (wrapper.extrasCustomizeOption == null) {
            parcel.writeInt(((int) -1));
        } else {
            parcel.writeInt(((int) wrapper.extrasCustomizeOption.size()));
            for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.extrasCustomizeOption) {
                if (option == null) {
                    parcel.writeInt(((int) -1));
                } else {
                    parcel.writeInt(((int) 1));
                    writeCustomizeOption(option, parcel, flags);
                }
            }
        }
    }

    /**
     * The field order here is the contract readCustomizeOption relies on: error flag, max free,
     * group name, min, group id, max paid, options list, max.
     */
    private void writeCustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption option, Parcel parcel, int flags) {
        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(option.isAddOnError ? ((int) 1) : ((int) 0));
        parcel.writeInt(((int) option.maxFreeAddons));
        parcel.writeString(option.groupName);
        parcel.writeInt(((int) option.minAddons));
        parcel.writeString(option.groupId);
        parcel.writeInt(((int) option.maxPaidAddons));
        if (option.options == null) {
            parcel.writeInt(((int) -1));
        } else {
            parcel.writeInt(((int) option.options.size()));
            for (com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : option.options) {
                if (options == null) {
                    parcel.writeInt(((int) -1));
                } else {
                    parcel.writeInt(((int) 1));
                    writeOptions(options, parcel, flags);
                }
            }
        }
        // Written after the nested options list, so the reader has to consume the whole list
        // before it reaches this value.
        parcel.writeInt(((int) option.maxAddons));
    }

    /**
     * Writes five fields in a fixed order: price as a double, three strings and the selection
     * value as an int, all matched by readOptions.
     */
    private void writeOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
        parcel.writeDouble(options.price);
        parcel.writeString(options.groupId);
        parcel.writeString(options.name);
        parcel.writeInt(((int) options.isSelected));
        parcel.writeString(options.optionId);
    }

    @Override
    public int describeContents() {
        // 0 reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * Expects a Parcel positioned at data from writeToParcel; only a leading -1 gives null, and
     * any other int means a wrapper follows.
     */
    public FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            customizeOptionsWrapper = null;
        } else {
            customizeOptionsWrapper = readCustomizeOptionsWrapper(parcel);
        }
    }

    /**
     * A negative count restores a null list, while 0 gives an empty ArrayList, so null and empty
     * stay distinct. Each element marker is compared only with -1, so any other value is followed
     * by a full option.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        int baseCount = parcel.readInt();
        ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> baseList;
        if (baseCount < 0) {
            baseList = null;
        } else {
            baseList = new ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int i = 0; i < baseCount; i++) {
                com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
                if (parcel.readInt() == -1) {
                    option = null;
                } else {
                    option = readCustomizeOption(parcel);
                }
                baseList.add(option);
            }
        }
        wrapper.baseCustomizeOption = baseList;
        // Read only after every base element has been consumed, matching the write order.
        int extrasCount = parcel.readInt();
        ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption> extrasList;
        if (extrasCount < 0) {
            extrasList = null;
        } else {
            extrasList = new ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int i = 0; i < extrasCount; i++) {
                com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
                if (parcel.readInt() == -1) {
                    option = null;
                } else {
                    option = readCustomizeOption(parcel);
                }
                extrasList.add(option);
            }
        }
        wrapper.extrasCustomizeOption = extrasList;
        return wrapper;
    }

    /**
     * Fills a new CustomizeOption field by field, in exactly the order writeCustomizeOption used.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption option = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        option.isAddOnError = parcel.readInt() == 1;
        option.maxFreeAddons = parcel.readInt();
        option.groupName = parcel.readString();
        option.minAddons = parcel.readInt();
        option.groupId = parcel.readString();
        option.maxPaidAddons = parcel.readInt();
        int count = parcel.readInt();
        ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> list;
        if (count < 0) {
            list = null;
        } else {
            list = new ArrayList<com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
            for (int i = 0; i < count; i++) {
                com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
                if (parcel.readInt() == -1) {
                    options = null;
                } else {
                    options = readOptions(parcel);
                }
                list.add(options);
            }
        }
        option.options = list;
        // Read last, after the nested list, as writeCustomizeOption wrote it.
        option.maxAddons = parcel.readInt();
        return option;
    }

    /**
     * Mirrors writeOptions field for field and builds a new Options object for each present entry.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
        options.price = parcel.readDouble();
        options.groupId = parcel.readString();
        options.name = parcel.readString();
        options.isSelected = parcel.readInt();
        options.optionId = parcel.readString();
        return options;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances when reading a
     * Parcel.
     */
    public static final CustomizeOptionsWrapperParcelCreator CREATOR = new CustomizeOptionsWrapperParcelCreator();

    /**
     * Hands creation to the Parcel constructor and supplies typed arrays when arrays of this type
     * are read.
     */
    public static final class CustomizeOptionsWrapperParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper$$Parcelable> {

        public CustomizeOptionsWrapperParcelCreator() {
            super();
        }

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
