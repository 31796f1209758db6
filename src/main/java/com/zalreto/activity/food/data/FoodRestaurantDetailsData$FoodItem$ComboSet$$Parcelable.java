/*
 * Writes a single FoodRestaurantDetailsData.FoodItem.ComboSet into an Android Parcel and rebuilds
 * it. A combo set holds a list of food items, each of which can hold further combo sets and an
 * optional customisation wrapper. writeToParcel writes a presence marker and then calls
 * writeComboSet, and the Parcel constructor, reached through CREATOR, reads the marker and calls
 * readComboSet. The combo set and food item helpers call each other in both directions, so the
 * layout is depth first and the read side must follow the write side exactly.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Carries one ComboSet through a Parcel and gives it back through getParcel.
 */
public class FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.ComboSet> {
    /**
     * The combo set being wrapped; null is written as the single marker -1.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet comboSet;
    /**
     * Android finds this field by name when it unmarshals, so the compiler sees no use of it.
     */
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives a null combo set; any other marker means readComboSet has a body to read.
     */
    public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(Parcel parcel) {
        this.comboSet = parcel.readInt() == -1 ? null : readComboSet(parcel);
    }

    /**
     * Keeps the given reference, so the combo is written as it stands when writeToParcel is
     * called.
     */
    public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(FoodRestaurantDetailsData.FoodItem.ComboSet comboSet) {
        this.comboSet = comboSet;
    }

    /**
     * Writes -1 for a null combo set, or 1 followed by its food item list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (comboSet == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeComboSet(comboSet, parcel, flags);
        }
    }

    /**
     * The body is just the food item list: a count, or -1 for null, and then one marker and body
     * per item.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet readComboSet(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.ComboSet comboSet = new FoodRestaurantDetailsData.FoodItem.ComboSet();
        int foodItemCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
        // Any negative count becomes a null list, and 0 becomes an empty list; for example, a
        // combo of one item arrives as 1, 1, item.
        if (foodItemCount < 0) {
            foodItems = null;
        } else {
            foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int i = 0; i < foodItemCount; i++) {
                FoodRestaurantDetailsData.FoodItem foodItem;
                // A marker of exactly -1 adds a null item; any other value reads a full item
                // through readFoodItem, which may come back here for nested combos.
                foodItem = parcel.readInt() == -1 ? null : readFoodItem(parcel);
                foodItems.add(foodItem);
            }
        }
        comboSet.a = foodItems;
        return comboSet;
    }

    /**
     * Reads one food item in writeFoodItem's order: int n, the combo set list, its scalar fields,
     * the optional wrapper p, and the remaining scalar fields.
     */
    private FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem foodItem = new FoodRestaurantDetailsData.FoodItem();
        foodItem.n = parcel.readInt();
        int comboSetCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;
        if (comboSetCount < 0) {
            comboSets = null;
        } else {
            comboSets = new ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet>();
            for (int i = 0; i < comboSetCount; i++) {
                FoodRestaurantDetailsData.FoodItem.ComboSet comboSet;
                // Here the recursion turns back into readComboSet, and it stops at the level where
                // the written data has no further combos.
                comboSet = parcel.readInt() == -1 ? null : readComboSet(parcel);
                comboSets.add(comboSet);
            }
        }
        foodItem.r = comboSets;
        foodItem.i = parcel.readString();
        foodItem.q = parcel.readInt();
        foodItem.e = parcel.readDouble();
        foodItem.d = parcel.readString();
        foodItem.b = parcel.readString();
        foodItem.c = parcel.readInt();
        foodItem.l = parcel.readString();
        foodItem.a = parcel.readString();
        // The wrapper has only a presence marker and no count, since it is a single optional
        // object.
        foodItem.p = parcel.readInt() == -1 ? null : readCustomizeOptionsWrapper(parcel);
        foodItem.g = parcel.readInt();
        foodItem.j = parcel.readDouble();
        foodItem.k = parcel.readString();
        foodItem.f = parcel.readString();
        foodItem.m = parcel.readString();
        foodItem.o = parcel.readString();
        foodItem.h = parcel.readInt();
        foodItem.s = parcel.readString();
        return foodItem;
    }

    /**
     * Reads int b, list d, int c, list e and int a, with both lists encoded the same way.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        wrapper.b = parcel.readInt();
        int firstCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> firstOptions;
        if (firstCount < 0) {
            firstOptions = null;
        } else {
            firstOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int i = 0; i < firstCount; i++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption;
                customizeOption = parcel.readInt() == -1 ? null : readCustomizeOption(parcel);
                firstOptions.add(customizeOption);
            }
        }
        wrapper.d = firstOptions;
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
     * Reads two strings and then an options list whose entries each carry a marker.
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
     * Writes the item list as -1 when null, or as its size followed by a marker and body for each
     * item.
     */
    private void writeComboSet(FoodRestaurantDetailsData.FoodItem.ComboSet comboSet, Parcel parcel, int flags) {
        if (comboSet.a == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(comboSet.a.size());
            for (FoodRestaurantDetailsData.FoodItem foodItem : comboSet.a) {
                if (foodItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItem(foodItem, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes a food item; its combo sets call back into writeComboSet, so nesting is written depth
     * first, as readFoodItem expects.
     */
    private void writeFoodItem(FoodRestaurantDetailsData.FoodItem foodItem, Parcel parcel, int flags) {
        parcel.writeInt(foodItem.n);
        if (foodItem.r == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(foodItem.r.size());
            for (FoodRestaurantDetailsData.FoodItem.ComboSet comboSet : foodItem.r) {
                if (comboSet == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeComboSet(comboSet, parcel, flags);
                }
            }
        }
        parcel.writeString(foodItem.i);
        parcel.writeInt(foodItem.q);
        parcel.writeDouble(foodItem.e);
        parcel.writeString(foodItem.d);
        parcel.writeString(foodItem.b);
        parcel.writeInt(foodItem.c);
        parcel.writeString(foodItem.l);
        parcel.writeString(foodItem.a);
        // The wrapper p is written as -1 when absent, or as 1 followed by its body.
        if (foodItem.p == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomizeOptionsWrapper(foodItem.p, parcel, flags);
        }
        parcel.writeInt(foodItem.g);
        parcel.writeDouble(foodItem.j);
        parcel.writeString(foodItem.k);
        parcel.writeString(foodItem.f);
        parcel.writeString(foodItem.m);
        parcel.writeString(foodItem.o);
        parcel.writeInt(foodItem.h);
        parcel.writeString(foodItem.s);
    }

    /**
     * Writes int b, list d, int c, list e and int a; the order of the two lists is what tells the
     * reader which list is which.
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
     * Writes strings a and b and then the options, each behind a marker.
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
     * Writes a double, two strings, an int and a string for readOptions to read back in the same
     * order.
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
     * Returns the wrapped or rebuilt combo set, which is null when it was written as null.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.ComboSet getParcel() {
        return comboSet;
    }

    /**
     * Factory that Android uses to build these wrappers from a Parcel and to allocate arrays of
     * them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable[size];
        }
    }
}
