/*
 * Lets a FoodItem and everything nested under it travel through an Android Parcel by writing and
 * reading its fields in one fixed order. writeToParcel writes a presence marker and then calls
 * writeFoodItem, which walks into combo sets, customize option groups and their options, and
 * recursively into nested food items. The constructor that takes a Parcel mirrors this through the
 * read methods. Each nullable object is preceded by -1 for absent or 1 for present, and each list
 * by its size or -1 for null, so every read method must consume values in exactly the order its
 * write counterpart produced them.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FoodRestaurantDetailsData$FoodItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem> {

    /**
     * The wrapped item; it may be null, in which case writeToParcel writes only the -1 marker.
     */
    private FoodRestaurantDetailsData.FoodItem foodItem;

    /**
     * Android finds this static field by its name when it rebuilds the object from a parcel, so
     * the wrapper cannot be read back without it.
     */
    public static final FoodRestaurantDetailsData$FoodItem$$Parcelable.Creator CREATOR = new FoodRestaurantDetailsData$FoodItem$$Parcelable.Creator();

    public FoodRestaurantDetailsData$FoodItem$$Parcelable(Parcel parcel) {
        // Reads the marker that writeToParcel wrote first: -1 gives a null item, and any other
        // value means a full FoodItem follows.
        foodItem = parcel.readInt() == -1 ? null : readFoodItem(parcel);
    }

    /**
     * Keeps the reference as given; the item's contents are only walked later, when writeToParcel
     * runs.
     */
    public FoodRestaurantDetailsData$FoodItem$$Parcelable(FoodRestaurantDetailsData.FoodItem item) {
        foodItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The leading marker lets the Parcel constructor tell a null item apart from one whose
        // fields follow.
        if (foodItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFoodItem(foodItem, parcel, flags);
        }
    }

    /**
     * Rebuilds one FoodItem by reading its fields in the same order writeFoodItem writes them.
     * Reading a single field out of place shifts every later read and garbles the rest of the
     * parcel. Nested items in comboSets and foodCombosList come back through recursive calls to
     * this method.
     */
    private FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel) {
        ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;
        FoodRestaurantDetailsData.FoodItem item = new FoodRestaurantDetailsData.FoodItem();
        item.isAvailable = parcel.readInt();
        int comboSetCount = parcel.readInt();
        // A negative count stands for a null list. A count of 0 still gives an empty ArrayList, so
        // null and empty stay distinct after a round trip.
        if (comboSetCount < 0) {
            comboSets = null;
        } else {
            comboSets = new ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet>();
            // Each element carries its own marker, so null entries survive. For example, [setA,
            // null] is written as 2, 1, setA's fields, -1, and it is read back as two elements
            // with the second one null.
            for (int index = 0; index < comboSetCount; index++) {
                FoodRestaurantDetailsData.FoodItem.ComboSet comboSet;
                comboSet = parcel.readInt() == -1 ? null : readFoodItemComboSet(parcel);
                comboSets.add(comboSet);
            }
        }
        item.comboSets = comboSets;
        item.subCategory = parcel.readString();
        item.preorderMsg = parcel.readString();
        item.urRecommended = parcel.readString();
        item.isItemSelected = parcel.readInt();
        item.rating = parcel.readDouble();
        item.description = parcel.readString();
        item.subCategoryId = parcel.readString();
        item.title = parcel.readString();
        item.type = parcel.readInt();
        item.offerText = parcel.readString();
        item.itemId = parcel.readString();
        // This single object is prefixed by a -1 or 1 presence marker, not by a count.
        item.customizeOptions = parcel.readInt() == -1 ? null : readFoodItemCustomizeOptionsWrapper(parcel);
        item.isVeg = parcel.readInt();
        int comboCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodCombos;
        if (comboCount < 0) {
            foodCombos = null;
        } else {
            foodCombos = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int index = 0; index < comboCount; index++) {
                FoodRestaurantDetailsData.FoodItem combo;
                // Combo entries are full FoodItems read by this same method, so they can hold
                // their own combo sets and combos.
                combo = parcel.readInt() == -1 ? null : readFoodItem(parcel);
                foodCombos.add(combo);
            }
        }
        item.foodCombosList = foodCombos;
        item.price = parcel.readDouble();
        item.offerCode = parcel.readString();
        item.imageUrl = parcel.readString();
        item.additionalInfo = parcel.readString();
        item.itemNotAvailableText = parcel.readString();
        item.isPreorder = parcel.readInt();
        item.uniqueIndentifierId = parcel.readString();
        return item;
    }

    /**
     * Reads the count-prefixed list of food items that makes up one combo set; each entry goes
     * back through readFoodItem.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet readFoodItemComboSet(Parcel parcel) {
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
        FoodRestaurantDetailsData.FoodItem.ComboSet comboSet = new FoodRestaurantDetailsData.FoodItem.ComboSet();
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            foodItems = null;
        } else {
            foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int index = 0; index < itemCount; index++) {
                FoodRestaurantDetailsData.FoodItem item;
                item = parcel.readInt() == -1 ? null : readFoodItem(parcel);
                foodItems.add(item);
            }
        }
        comboSet.foodItems = foodItems;
        return comboSet;
    }

    /**
     * Reads two option lists in a fixed order, base first and then extras, each with its own count
     * or -1 for null.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readFoodItemCustomizeOptionsWrapper(Parcel parcel) {
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> baseCustomizeOption;
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        int baseCount = parcel.readInt();
        if (baseCount < 0) {
            baseCustomizeOption = null;
        } else {
            baseCustomizeOption = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int index = 0; index < baseCount; index++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
                option = parcel.readInt() == -1 ? null : readFoodItemCustomizeOption(parcel);
                baseCustomizeOption.add(option);
            }
        }
        wrapper.baseCustomizeOption = baseCustomizeOption;
        // The extras count comes straight after the last base entry, because
        // writeFoodItemCustomizeOptionsWrapper writes the extras list right after the base list.
        int extrasCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> extrasCustomizeOption;
        if (extrasCount < 0) {
            extrasCustomizeOption = null;
        } else {
            extrasCustomizeOption = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int index = 0; index < extrasCount; index++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption option;
                option = parcel.readInt() == -1 ? null : readFoodItemCustomizeOption(parcel);
                extrasCustomizeOption.add(option);
            }
        }
        wrapper.extrasCustomizeOption = extrasCustomizeOption;
        return wrapper;
    }

    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readFoodItemCustomizeOption(Parcel parcel) {
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
        FoodRestaurantDetailsData.FoodItem.CustomizeOption option = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        // The boolean is stored as an int; only the value 1 reads back as true, which matches the
        // 1 or 0 written by writeFoodItemCustomizeOption.
        option.isAddOnError = parcel.readInt() == 1;
        option.maxFreeAddons = parcel.readInt();
        option.groupName = parcel.readString();
        option.minAddons = parcel.readInt();
        option.groupId = parcel.readString();
        option.maxPaidAddons = parcel.readInt();
        int optionsCount = parcel.readInt();
        if (optionsCount < 0) {
            optionsList = null;
        } else {
            optionsList = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options>();
            for (int index = 0; index < optionsCount; index++) {
                FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
                options = parcel.readInt() == -1 ? null : readFoodItemCustomizeOptionOptions(parcel);
                optionsList.add(options);
            }
        }
        option.options = optionsList;
        // maxAddons is written after the options list, so it has to be read last here.
        option.maxAddons = parcel.readInt();
        return option;
    }

    /**
     * Reads a leaf record with no nested objects: five values in the order
     * writeFoodItemCustomizeOptionOptions wrote them.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readFoodItemCustomizeOptionOptions(Parcel parcel) {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options = new FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options();
        options.price = parcel.readDouble();
        options.groupId = parcel.readString();
        options.name = parcel.readString();
        options.isSelected = parcel.readInt();
        options.optionId = parcel.readString();
        return options;
    }

    /**
     * Writes every FoodItem field in the exact order readFoodItem reads them. Adding or moving a
     * field means changing both methods in the same way.
     */
    private void writeFoodItem(FoodRestaurantDetailsData.FoodItem item, Parcel parcel, int flags) {
        parcel.writeInt(item.isAvailable);
        if (item.comboSets == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-element entries follow.
            parcel.writeInt(item.comboSets.size());
            for (FoodRestaurantDetailsData.FoodItem.ComboSet comboSet : item.comboSets) {
                if (comboSet == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItemComboSet(comboSet, parcel, flags);
                }
            }
        }
        parcel.writeString(item.subCategory);
        parcel.writeString(item.preorderMsg);
        parcel.writeString(item.urRecommended);
        parcel.writeInt(item.isItemSelected);
        parcel.writeDouble(item.rating);
        parcel.writeString(item.description);
        parcel.writeString(item.subCategoryId);
        parcel.writeString(item.title);
        parcel.writeInt(item.type);
        parcel.writeString(item.offerText);
        parcel.writeString(item.itemId);
        // A null wrapper is written as -1; otherwise 1 and then its two lists.
        if (item.customizeOptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFoodItemCustomizeOptionsWrapper(item.customizeOptions, parcel, flags);
        }
        parcel.writeInt(item.isVeg);
        if (item.foodCombosList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.foodCombosList.size());
            // Nested items are written in full at each place they appear. An object referenced
            // twice is therefore written twice and comes back as two separate objects.
            for (FoodRestaurantDetailsData.FoodItem combo : item.foodCombosList) {
                if (combo == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItem(combo, parcel, flags);
                }
            }
        }
        parcel.writeDouble(item.price);
        parcel.writeString(item.offerCode);
        parcel.writeString(item.imageUrl);
        parcel.writeString(item.additionalInfo);
        parcel.writeString(item.itemNotAvailableText);
        parcel.writeInt(item.isPreorder);
        parcel.writeString(item.uniqueIndentifierId);
    }

    /**
     * Writes the combo set's item list as a count or -1, then a marker and a full FoodItem for
     * each entry.
     */
    private void writeFoodItemComboSet(FoodRestaurantDetailsData.FoodItem.ComboSet comboSet, Parcel parcel, int flags) {
        if (comboSet.foodItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(comboSet.foodItems.size());
            for (FoodRestaurantDetailsData.FoodItem item : comboSet.foodItems) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItem(item, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes base options and then extras, matching the order readFoodItemCustomizeOptionsWrapper
     * reads them.
     */
    private void writeFoodItemCustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper wrapper, Parcel parcel, int flags) {
        if (wrapper.baseCustomizeOption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.baseCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.baseCustomizeOption) {
                if (option == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItemCustomizeOption(option, parcel, flags);
                }
            }
        }
        // The extras list is handled on its own, so it can be null while the base list is present,
        // and the other way round.
        if (wrapper.extrasCustomizeOption == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(wrapper.extrasCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption option : wrapper.extrasCustomizeOption) {
                if (option == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItemCustomizeOption(option, parcel, flags);
                }
            }
        }
    }

    private void writeFoodItemCustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption option, Parcel parcel, int flags) {
        // The boolean becomes 1 for true and 0 for false, since the value is written as an int.
        parcel.writeInt(option.isAddOnError ? 1 : 0);
        parcel.writeInt(option.maxFreeAddons);
        parcel.writeString(option.groupName);
        parcel.writeInt(option.minAddons);
        parcel.writeString(option.groupId);
        parcel.writeInt(option.maxPaidAddons);
        if (option.options == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(option.options.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : option.options) {
                if (options == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFoodItemCustomizeOptionOptions(options, parcel, flags);
                }
            }
        }
        // This value is written after the variable-length options list, so the reader reaches it
        // only after consuming every option entry.
        parcel.writeInt(option.maxAddons);
    }

    /**
     * Writes the five leaf fields with no markers, since none of them is a nested object.
     */
    private void writeFoodItemCustomizeOptionOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int flags) {
        parcel.writeDouble(options.price);
        parcel.writeString(options.groupId);
        parcel.writeString(options.name);
        parcel.writeInt(options.isSelected);
        parcel.writeString(options.optionId);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodRestaurantDetailsData.FoodItem getParcel() {
        return foodItem;
    }

    /**
     * Android calls this Creator to turn parcel data back into wrappers.
     */
    public static final class Creator implements Parcelable.Creator<FoodRestaurantDetailsData$FoodItem$$Parcelable> {

        @Override
        public FoodRestaurantDetailsData$FoodItem$$Parcelable createFromParcel(Parcel parcel) {
            // The Parcel constructor reads the presence marker and then the whole item tree.
            return new FoodRestaurantDetailsData$FoodItem$$Parcelable(parcel);
        }

        @Override
        public FoodRestaurantDetailsData$FoodItem$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill in.
            return new FoodRestaurantDetailsData$FoodItem$$Parcelable[size];
        }
    }

}
