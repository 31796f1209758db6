/*
 * Writes a single FoodRestaurantDetailsData.Category, with all the food items, combo sets and
 * customisation options beneath it, into an Android Parcel and reads it back. writeToParcel writes
 * a presence marker and then walks the category through writeCategory and its nested write
 * helpers; the Parcel constructor, reached through CREATOR, reads the marker and then calls the
 * read helpers in the same order. The body of a category uses the same encoding as a category
 * element inside FoodRestaurantDetailsData$$Parcelable, so each field must be read in the position
 * where it was written.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Lets one Category travel in a Parcel on its own, and through getParcel returns the category it
 * carries.
 */
public class FoodRestaurantDetailsData$Category$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.Category> {
    /**
     * The category being wrapped; it may be null, in which case only a -1 marker is written.
     */
    private FoodRestaurantDetailsData.Category category;
    /**
     * Android reads this field by name when unmarshalling, so the compiler sees no use of it.
     */
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives a null category; any other marker value means a category body follows and
     * readCategory consumes it.
     */
    public FoodRestaurantDetailsData$Category$$Parcelable(Parcel parcel) {
        this.category = parcel.readInt() == -1 ? null : readCategory(parcel);
    }

    /**
     * Keeps the reference it is given, so writeToParcel writes the category's state at the time of
     * writing.
     */
    public FoodRestaurantDetailsData$Category$$Parcelable(FoodRestaurantDetailsData.Category category) {
        this.category = category;
    }

    /**
     * Writes -1 for a null category, or 1 followed by the category body.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (category == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategory(category, parcel, flags);
        }
    }

    /**
     * Reads strings d and c, then the food item list, then strings b and a, mirroring
     * writeCategory.
     */
    private FoodRestaurantDetailsData.Category readCategory(Parcel parcel) {
        FoodRestaurantDetailsData.Category category = new FoodRestaurantDetailsData.Category();
        category.d = parcel.readString();
        category.c = parcel.readString();
        int foodItemCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
        // A negative count means the list was null; 0 gives an empty list. For example, a category
        // with three items, the second of them null, arrives as 3, 1, item, -1, 1, item.
        if (foodItemCount < 0) {
            foodItems = null;
        } else {
            foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int i = 0; i < foodItemCount; i++) {
                FoodRestaurantDetailsData.FoodItem foodItem;
                // Only a marker of exactly -1 gives a null item, and a null item is still added so
                // that indexes are kept.
                foodItem = parcel.readInt() == -1 ? null : readFoodItem(parcel);
                foodItems.add(foodItem);
            }
        }
        category.e = foodItems;
        category.b = parcel.readString();
        category.a = parcel.readString();
        return category;
    }

    /**
     * Reads an int, the combo set list, and then the item's scalar fields and optional wrapper in
     * the fixed order writeFoodItem used.
     */
    private FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem foodItem = new FoodRestaurantDetailsData.FoodItem();
        foodItem.n = parcel.readInt();
        int comboSetCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;
        // Each combo set can hold further food items, so reading this list may recurse back into
        // readFoodItem.
        if (comboSetCount < 0) {
            comboSets = null;
        } else {
            comboSets = new ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet>();
            for (int i = 0; i < comboSetCount; i++) {
                FoodRestaurantDetailsData.FoodItem.ComboSet comboSet;
                // Here readFoodItem calls readComboSet, which calls readFoodItem again for the
                // items of each combo; the recursion ends where the written data has no further
                // combos.
                comboSet = parcel.readInt() == -1 ? null : readComboSet(parcel);
                comboSets.add(comboSet);
            }
        }
        foodItem.r = comboSets;
        foodItem.i = parcel.readString();
        foodItem.q = parcel.readInt();
        // This double matches the writeDouble at the same position in writeFoodItem.
        foodItem.e = parcel.readDouble();
        foodItem.d = parcel.readString();
        foodItem.b = parcel.readString();
        foodItem.c = parcel.readInt();
        foodItem.l = parcel.readString();
        foodItem.a = parcel.readString();
        // The wrapper has a single marker and no count, since it is one optional object rather
        // than a list.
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
     * A combo set carries only a food item list, read with the same null and marker rules as the
     * other lists.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet readComboSet(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.ComboSet comboSet = new FoodRestaurantDetailsData.FoodItem.ComboSet();
        int foodItemCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
        if (foodItemCount < 0) {
            foodItems = null;
        } else {
            foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int i = 0; i < foodItemCount; i++) {
                FoodRestaurantDetailsData.FoodItem foodItem;
                foodItem = parcel.readInt() == -1 ? null : readFoodItem(parcel);
                foodItems.add(foodItem);
            }
        }
        comboSet.a = foodItems;
        return comboSet;
    }

    /**
     * Reads the int b, list d, int c, list e and int a layout; both lists hold CustomizeOption
     * entries read by readCustomizeOption.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        wrapper.b = parcel.readInt();
        // The first list's count comes right after b; -1 gives a null list d.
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
        // The int c sits between the two lists, so reading it out of place would make the second
        // count wrong.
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
     * Reads two strings and then the Options list, in which each entry has its own marker.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        customizeOption.a = parcel.readString();
        customizeOption.b = parcel.readString();
        int optionsCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
        // Any negative count yields a null options list; 0 yields an empty one.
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
     * Reads a double, two strings, an int and a string, the exact sequence writeOptions produced.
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
     * Writes strings d and c, the food item list and strings b and a; readCategory depends on this
     * order.
     */
    private void writeCategory(FoodRestaurantDetailsData.Category category, Parcel parcel, int flags) {
        parcel.writeString(category.d);
        parcel.writeString(category.c);
        // A null item list becomes the single value -1, and an empty one becomes 0 with nothing
        // after it.
        if (category.e == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.e.size());
            for (FoodRestaurantDetailsData.FoodItem foodItem : category.e) {
                // A null item is written as -1 so that the reader keeps a null at the same index.
                if (foodItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItem(foodItem, parcel, flags);
                }
            }
        }
        parcel.writeString(category.b);
        parcel.writeString(category.a);
    }

    /**
     * Writes one food item; combo sets inside it recurse back into this method, so nested items
     * appear in the Parcel depth first.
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
        // The wrapper is written as -1 when absent, or as 1 followed by its body.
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
     * Writes a combo set's item list with a count and one marker per item.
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
     * Writes int b, list d, int c, list e and int a; the two lists share one encoding, so only
     * their position tells them apart.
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
     * Writes two strings and then the options list, with each entry behind a marker.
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
     * Writes a double, two strings, an int and a string, in the order readOptions reads them.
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
     * Returns the wrapped or rebuilt category, which is null when it was written as null.
     */
    @Override
    public FoodRestaurantDetailsData.Category getParcel() {
        return category;
    }

    /**
     * Factory through which Android creates wrappers from a Parcel and allocates arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$Category$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$Category$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$Category$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$Category$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$Category$$Parcelable[size];
        }
    }
}
