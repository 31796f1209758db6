/*
 * Writes a FoodRestaurantDetailsData object graph into an Android Parcel and rebuilds it, covering
 * its metadata, categories, food items, combo sets and customisation options. writeToParcel walks
 * the graph through the write helpers, and the Parcel constructor, reached through CREATOR, walks
 * the same shape through the matching read helpers. The two walks share nothing but the Parcel's
 * read and write position, so each read helper must consume values in exactly the order and types
 * its write counterpart produced. A null object is marked with -1 and a present one with 1; a list
 * carries its size first, or -1 when the list is null.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Implements both Android's Parcelable and Parceler's ParcelWrapper, so one instance can be
 * written into a Parcel and can also hand back the object it carries through getParcel.
 */
public class FoodRestaurantDetailsData$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData> {
    /**
     * The wrapped root object; it may be null, in which case writeToParcel writes only the -1
     * marker and the Parcel constructor reads a null back.
     */
    private FoodRestaurantDetailsData foodRestaurantDetailsData;
    /**
     * Android looks this public static field up by name when unmarshalling, so the compiler sees
     * no use of it.
     */
    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Rebuilds the root from a Parcel positioned at what writeToParcel emitted. A leading -1 gives
     * null, and any other int, normally 1, means the record body follows; a Parcel written by a
     * different wrapper type would put every later field on the wrong value.
     */
    public FoodRestaurantDetailsData$$Parcelable(Parcel parcel) {
        this.foodRestaurantDetailsData = parcel.readInt() == -1 ? null : readFoodRestaurantDetailsData(parcel);
    }

    /**
     * Wraps an existing object for writing; only the reference is stored, so the object's state at
     * the time writeToParcel runs is what gets written.
     */
    public FoodRestaurantDetailsData$$Parcelable(FoodRestaurantDetailsData foodRestaurantDetailsData) {
        this.foodRestaurantDetailsData = foodRestaurantDetailsData;
    }

    /**
     * The presence marker comes before the body so the constructor can tell a null root from a
     * present one; a non-null root is written as 1 followed by writeFoodRestaurantDetailsData.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (foodRestaurantDetailsData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFoodRestaurantDetailsData(foodRestaurantDetailsData, parcel, flags);
        }
    }

    /**
     * Reads the root field by field in the sequence writeFoodRestaurantDetailsData wrote it: five
     * strings, list l, an int, five strings, list m, three strings, list n, an int and three
     * strings. Adding, removing or reordering a field on only one side shifts every later read
     * onto the wrong value.
     */
    private FoodRestaurantDetailsData readFoodRestaurantDetailsData(Parcel parcel) {
        FoodRestaurantDetailsData data = new FoodRestaurantDetailsData();
        data.s = parcel.readString();
        data.i = parcel.readString();
        data.q = parcel.readString();
        data.t = parcel.readString();
        data.c = parcel.readString();
        // The count is the size the writer wrote, or -1 for a null list; for example, a two-string
        // list arrives as 2 followed by the two strings.
        int stringCount = parcel.readInt();
        ArrayList<String> strings;
        // Any negative count, not only -1, gives a null list, while 0 gives an empty ArrayList, so
        // a null list and an empty list come back as different values.
        if (stringCount < 0) {
            strings = null;
        } else {
            strings = new ArrayList<String>();
            for (int i = 0; i < stringCount; i++) {
                String value;
                value = parcel.readString();
                strings.add(value);
            }
        }
        data.l = strings;
        data.p = parcel.readInt();
        data.h = parcel.readString();
        data.a = parcel.readString();
        data.r = parcel.readString();
        data.b = parcel.readString();
        data.k = parcel.readString();
        // Each metadata entry carries its own marker, so a list holding one entry and then a null
        // arrives as 2, 1, the entry's two strings, -1.
        int metaDataCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.MetaData> metaDataList;
        if (metaDataCount < 0) {
            metaDataList = null;
        } else {
            metaDataList = new ArrayList<FoodRestaurantDetailsData.MetaData>();
            for (int i = 0; i < metaDataCount; i++) {
                FoodRestaurantDetailsData.MetaData metaData;
                // An element marker of exactly -1 adds a null element, which keeps the positions
                // of the other elements; any other marker value reads a full entry.
                metaData = parcel.readInt() == -1 ? null : readMetaData(parcel);
                metaDataList.add(metaData);
            }
        }
        data.m = metaDataList;
        data.g = parcel.readString();
        data.d = parcel.readString();
        data.e = parcel.readString();
        // Categories contain food items, which can contain combo sets with more food items, so
        // this loop can descend several levels before the next top-level field is read.
        int categoryCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.Category> categories;
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new ArrayList<FoodRestaurantDetailsData.Category>();
            for (int i = 0; i < categoryCount; i++) {
                FoodRestaurantDetailsData.Category category;
                category = parcel.readInt() == -1 ? null : readCategory(parcel);
                categories.add(category);
            }
        }
        data.n = categories;
        data.o = parcel.readInt();
        data.f = parcel.readString();
        data.u = parcel.readString();
        data.j = parcel.readString();
        return data;
    }

    /**
     * Reads the two strings of a metadata entry in the order writeMetaData wrote them.
     */
    private FoodRestaurantDetailsData.MetaData readMetaData(Parcel parcel) {
        FoodRestaurantDetailsData.MetaData metaData = new FoodRestaurantDetailsData.MetaData();
        metaData.a = parcel.readString();
        metaData.b = parcel.readString();
        return metaData;
    }

    /**
     * Reads a category as two strings, its food item list with one marker per item, and then two
     * more strings, matching writeCategory.
     */
    private FoodRestaurantDetailsData.Category readCategory(Parcel parcel) {
        FoodRestaurantDetailsData.Category category = new FoodRestaurantDetailsData.Category();
        category.d = parcel.readString();
        category.c = parcel.readString();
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
        category.e = foodItems;
        category.b = parcel.readString();
        category.a = parcel.readString();
        return category;
    }

    /**
     * Reads one food item in the order writeFoodItem wrote it. Food items hold combo sets and
     * combo sets hold food items, so readFoodItem and readComboSet call each other, and the
     * recursion goes as deep as the written data is nested.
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
                comboSet = parcel.readInt() == -1 ? null : readComboSet(parcel);
                comboSets.add(comboSet);
            }
        }
        foodItem.r = comboSets;
        foodItem.i = parcel.readString();
        foodItem.q = parcel.readInt();
        // readDouble pairs with the writeDouble on the write side; reading this slot with any
        // other type would throw off every value after it.
        foodItem.e = parcel.readDouble();
        foodItem.d = parcel.readString();
        foodItem.b = parcel.readString();
        foodItem.c = parcel.readInt();
        foodItem.l = parcel.readString();
        foodItem.a = parcel.readString();
        // The customisation wrapper is a single optional object rather than a list, so only a -1
        // or 1 marker precedes it and no count is read.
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
     * A combo set holds only its food item list, and each present item is read by calling back
     * into readFoodItem.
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
     * Reads int b, list d, int c, list e and a final int a. Both lists use the same count and
     * per-element marker scheme and read their elements with readCustomizeOption.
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
     * Reads two strings and then the options list, in which each option has its own presence
     * marker.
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
     * Reads an option's double, two strings, int and final string, in the order writeOptions wrote
     * them.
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
     * Writes the root record; this exact order is what readFoodRestaurantDetailsData depends on.
     */
    private void writeFoodRestaurantDetailsData(FoodRestaurantDetailsData data, Parcel parcel, int flags) {
        parcel.writeString(data.s);
        parcel.writeString(data.i);
        parcel.writeString(data.q);
        parcel.writeString(data.t);
        parcel.writeString(data.c);
        // A null list is written as the single int -1 with no elements after it, and the reader
        // turns that back into null.
        if (data.l == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many strings follow, and an empty list
            // writes only 0. Strings need no per-element marker because Parcel.writeString records
            // a null string itself.
            parcel.writeInt(data.l.size());
            for (String value : data.l) {
                parcel.writeString(value);
            }
        }
        parcel.writeInt(data.p);
        parcel.writeString(data.h);
        parcel.writeString(data.a);
        parcel.writeString(data.r);
        parcel.writeString(data.b);
        parcel.writeString(data.k);
        if (data.m == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.m.size());
            for (FoodRestaurantDetailsData.MetaData metaData : data.m) {
                // A null element is written as the placeholder -1, so the list's length and
                // positions are the same after reading.
                if (metaData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeMetaData(metaData, parcel, flags);
                }
            }
        }
        parcel.writeString(data.g);
        parcel.writeString(data.d);
        parcel.writeString(data.e);
        if (data.n == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.n.size());
            for (FoodRestaurantDetailsData.Category category : data.n) {
                if (category == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCategory(category, parcel, flags);
                }
            }
        }
        parcel.writeInt(data.o);
        parcel.writeString(data.f);
        parcel.writeString(data.u);
        parcel.writeString(data.j);
    }

    /**
     * Writes a metadata entry as its two strings, in the order readMetaData expects.
     */
    private void writeMetaData(FoodRestaurantDetailsData.MetaData metaData, Parcel parcel, int flags) {
        parcel.writeString(metaData.a);
        parcel.writeString(metaData.b);
    }

    /**
     * Writes a category's two strings, its food items each behind a marker, and two more strings.
     */
    private void writeCategory(FoodRestaurantDetailsData.Category category, Parcel parcel, int flags) {
        parcel.writeString(category.d);
        parcel.writeString(category.c);
        if (category.e == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.e.size());
            for (FoodRestaurantDetailsData.FoodItem foodItem : category.e) {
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
     * Writes one food item. A combo set inside it calls back into this method for its own items,
     * so nested combos are written depth first, the same order in which readFoodItem consumes
     * them.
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
        // The optional wrapper gets a marker but no count, matching the single conditional read in
        // readFoodItem.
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
     * Writes only the combo set's food item list: -1 when the list is null, otherwise its size and
     * then each item behind its own marker.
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
     * Writes int b, list d, int c, list e and int a. The two lists are encoded identically, so
     * swapping them here without changing the reader would exchange d and e without any error.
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
     * Writes two strings and then the options list, with each option behind a marker.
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
     * Writes a double, two strings, an int and a string, which readOptions reads back in this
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
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the object passed to the constructor or rebuilt from a Parcel; this is null when the
     * root was written as null.
     */
    @Override
    public FoodRestaurantDetailsData getParcel() {
        return foodRestaurantDetailsData;
    }

    /**
     * Factory that Android calls to rebuild wrappers from a Parcel and to allocate arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FoodRestaurantDetailsData$$Parcelable> {
        @Override
        public FoodRestaurantDetailsData$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodRestaurantDetailsData$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$$Parcelable[] newArray(int size) {
            return new FoodRestaurantDetailsData$$Parcelable[size];
        }
    }
}
