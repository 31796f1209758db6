/*
 * Converts a FoodRestaurantDetailsData.FoodItem.ComboSet to and from an Android Parcel, together
 * with every FoodItem, CustomizeOptionsWrapper, CustomizeOption and Options it reaches, so
 * Parceler code and the Android Parcelable machinery can pass it between components. The parcel
 * constructor and writeToParcel each handle an outer null marker, then hand off to paired private
 * read and write helpers, one pair per type, that call each other in the same nesting order. The
 * ComboSet and FoodItem helpers recurse into each other, because a combo set holds food items and
 * a food item holds combo sets and further combo items. Each read helper consumes values in
 * exactly the order its write twin produced them, so the two must be changed together.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

/**
 * Wraps a single ComboSet reference. Instances come either from a parcel through CREATOR or from
 * an existing object through the second constructor, and getParcel hands the object back out.
 */
public class FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.FoodItem.ComboSet>
{

    /**
     * The wrapped value. It is null when the parcel carried the -1 marker or when null was
     * wrapped, so callers of getParcel must allow for null.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet comboSet$$0;

    /**
     * Rebuilds the wrapped value from a parcel that is positioned at data written by
     * writeToParcel.
     */
    public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(Parcel parcel)
    {
        // Only -1 means absent. Any other leading int, normally the 1 written for a present value,
        // is followed by a full ComboSet read.
        if (parcel.readInt() == -1)
        {
            comboSet$$0 = null;
        } else
        {
            comboSet$$0 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(parcel);
        }
    }

    /**
     * Keeps the given reference without copying it, so any changes made to the object before
     * writeToParcel runs are what gets written.
     */
    public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(FoodRestaurantDetailsData.FoodItem.ComboSet comboSet)
    {
        comboSet$$0 = comboSet;
    }

    /**
     * Writes a leading presence int, -1 for null or 1 otherwise, followed by the ComboSet body.
     * The parcel constructor reads this layout back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (comboSet$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(comboSet$$0, parcel, flags);
        }
    }

    /**
     * Reads a ComboSet body: a count of food items, then for each one a marker and, unless that
     * marker is -1, a full FoodItem.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem.ComboSet comboSet = new FoodRestaurantDetailsData.FoodItem.ComboSet();
        int size = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodItems;
        // A negative count restores a null list, while 0 gives an empty list, so null and empty
        // survive the round trip as different values. For example, the ints 2, -1, 1 followed by
        // one FoodItem body yield the list [null, item].
        if (size < 0)
        {
            foodItems = null;
        } else
        {
            foodItems = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int index = 0; index < size; index++)
            {
                if (parcel.readInt() == -1)
                {
                    foodItems.add(null);
                } else
                {
                    foodItems.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel));
                }
            }
        }
        comboSet.foodItems = foodItems;
        return comboSet;
    }

    /**
     * Reads a FoodItem field by field in the fixed order written by the FoodItem write helper.
     * Reading any field out of turn would shift every later value onto the wrong field.
     */
    private FoodRestaurantDetailsData.FoodItem readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem foodItem = new FoodRestaurantDetailsData.FoodItem();
        foodItem.isAvailable = parcel.readInt();
        // Nested combo sets are read by calling back into the ComboSet reader, which in turn calls
        // this method for their food items, so the recursion goes as deep as the nesting in the
        // data.
        int comboSetCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> comboSets;
        if (comboSetCount < 0)
        {
            comboSets = null;
        } else
        {
            comboSets = new ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet>();
            for (int index = 0; index < comboSetCount; index++)
            {
                if (parcel.readInt() == -1)
                {
                    comboSets.add(null);
                } else
                {
                    comboSets.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(parcel));
                }
            }
        }
        foodItem.comboSets = comboSets;
        foodItem.subCategory = parcel.readString();
        foodItem.preorderMsg = parcel.readString();
        foodItem.urRecommended = parcel.readString();
        foodItem.isItemSelected = parcel.readInt();
        foodItem.rating = parcel.readDouble();
        foodItem.description = parcel.readString();
        foodItem.subCategoryId = parcel.readString();
        foodItem.title = parcel.readString();
        foodItem.type = parcel.readInt();
        foodItem.offerText = parcel.readString();
        foodItem.itemId = parcel.readString();
        // customizeOptions uses a single presence marker rather than a count, because it is one
        // object, not a list.
        if (parcel.readInt() == -1)
        {
            foodItem.customizeOptions = null;
        } else
        {
            foodItem.customizeOptions = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(parcel);
        }
        foodItem.isVeg = parcel.readInt();
        // foodCombosList holds further FoodItem objects, and each present entry recurses into this
        // same method before the outer item's remaining fields are read.
        int comboItemCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem> foodCombosList;
        if (comboItemCount < 0)
        {
            foodCombosList = null;
        } else
        {
            foodCombosList = new ArrayList<FoodRestaurantDetailsData.FoodItem>();
            for (int index = 0; index < comboItemCount; index++)
            {
                if (parcel.readInt() == -1)
                {
                    foodCombosList.add(null);
                } else
                {
                    foodCombosList.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel));
                }
            }
        }
        foodItem.foodCombosList = foodCombosList;
        // price is read as a double, matching writeDouble on the write side. Mixing int and double
        // reads here would misalign all the fields that follow.
        foodItem.price = parcel.readDouble();
        foodItem.offerCode = parcel.readString();
        foodItem.imageUrl = parcel.readString();
        foodItem.additionalInfo = parcel.readString();
        foodItem.itemNotAvailableText = parcel.readString();
        foodItem.isPreorder = parcel.readInt();
        foodItem.uniqueIndentifierId = parcel.readString();
        return foodItem;
    }

    /**
     * Reads two CustomizeOption lists, base first and extras second, each with its own count and
     * per-entry markers, in the order the wrapper writer emits them.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        int baseCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> baseOptions;
        if (baseCount < 0)
        {
            baseOptions = null;
        } else
        {
            baseOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int index = 0; index < baseCount; index++)
            {
                if (parcel.readInt() == -1)
                {
                    baseOptions.add(null);
                } else
                {
                    baseOptions.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(parcel));
                }
            }
        }
        customizeOptionsWrapper.baseCustomizeOption = baseOptions;
        int extrasCount = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> extrasOptions;
        if (extrasCount < 0)
        {
            extrasOptions = null;
        } else
        {
            extrasOptions = new ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption>();
            for (int index = 0; index < extrasCount; index++)
            {
                if (parcel.readInt() == -1)
                {
                    extrasOptions.add(null);
                } else
                {
                    extrasOptions.add(readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(parcel));
                }
            }
        }
        customizeOptionsWrapper.extrasCustomizeOption = extrasOptions;
        return customizeOptionsWrapper;
    }

    /**
     * Reads the scalar fields of one option group, then its Options list, and finally maxAddons,
     * which sits after the list in the layout.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(Parcel parcel)
    {
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        // The boolean travels as an int: only 1 reads back as true, matching the 1 or 0 that the
        // writer emits.
        customizeOption.isAddOnError = parcel.readInt() == 1;
        customizeOption.maxFreeAddons = parcel.readInt();
        customizeOption.groupName = parcel.readString();
        customizeOption.minAddons = parcel.readInt();
        customizeOption.groupId = parcel.readString();
        customizeOption.maxPaidAddons = parcel.readInt();
        int size = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> optionsList;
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
        customizeOption.maxAddons = parcel.readInt();
        return customizeOption;
    }

    /**
     * Reads one Options entry: price as a double, then groupId, name, the isSelected int and
     * optionId.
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

    /**
     * Writes a ComboSet body: -1 for a null food item list, otherwise its size and then, for each
     * entry, -1 for null or 1 followed by the FoodItem. For example, the list [a, null] writes 2,
     * 1, a's fields, -1.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(FoodRestaurantDetailsData.FoodItem.ComboSet comboSet, Parcel parcel, int flags)
    {
        if (comboSet.foodItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(comboSet.foodItems.size());
            for (FoodRestaurantDetailsData.FoodItem item : comboSet.foodItems)
            {
                if (item == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(item, parcel, flags);
            }
        }
    }

    /**
     * Writes every FoodItem field in the order the read helper expects. Adding, removing or
     * reordering a field here must be mirrored there. Nested combo sets and combo items recurse
     * back into the ComboSet and FoodItem writers.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(FoodRestaurantDetailsData.FoodItem foodItem, Parcel parcel, int flags)
    {
        parcel.writeInt(foodItem.isAvailable);
        if (foodItem.comboSets == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(foodItem.comboSets.size());
            for (FoodRestaurantDetailsData.FoodItem.ComboSet comboSet : foodItem.comboSets)
            {
                if (comboSet == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(comboSet, parcel, flags);
            }
        }
        parcel.writeString(foodItem.subCategory);
        parcel.writeString(foodItem.preorderMsg);
        parcel.writeString(foodItem.urRecommended);
        parcel.writeInt(foodItem.isItemSelected);
        parcel.writeDouble(foodItem.rating);
        parcel.writeString(foodItem.description);
        parcel.writeString(foodItem.subCategoryId);
        parcel.writeString(foodItem.title);
        parcel.writeInt(foodItem.type);
        parcel.writeString(foodItem.offerText);
        parcel.writeString(foodItem.itemId);
        // Uses one marker for the optional customizeOptions object: -1 when it is absent, and 1
        // followed by both option lists when it is present.
        if (foodItem.customizeOptions == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(foodItem.customizeOptions, parcel, flags);
        }
        parcel.writeInt(foodItem.isVeg);
        // Each present combo item is written with this same method, so everything nested inside it
        // is written in full before price and the remaining fields of the outer item.
        if (foodItem.foodCombosList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(foodItem.foodCombosList.size());
            for (FoodRestaurantDetailsData.FoodItem comboItem : foodItem.foodCombosList)
            {
                if (comboItem == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(comboItem, parcel, flags);
            }
        }
        parcel.writeDouble(foodItem.price);
        parcel.writeString(foodItem.offerCode);
        parcel.writeString(foodItem.imageUrl);
        parcel.writeString(foodItem.additionalInfo);
        parcel.writeString(foodItem.itemNotAvailableText);
        parcel.writeInt(foodItem.isPreorder);
        parcel.writeString(foodItem.uniqueIndentifierId);
    }

    /**
     * Writes the base list and then the extras list. Each is written as -1 for null, or as a size
     * followed by per-entry markers and bodies.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeOptionsWrapper, Parcel parcel, int flags)
    {
        if (customizeOptionsWrapper.baseCustomizeOption == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeOptionsWrapper.baseCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption : customizeOptionsWrapper.baseCustomizeOption)
            {
                if (customizeOption == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(customizeOption, parcel, flags);
            }
        }
        if (customizeOptionsWrapper.extrasCustomizeOption == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeOptionsWrapper.extrasCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption : customizeOptionsWrapper.extrasCustomizeOption)
            {
                if (customizeOption == null)
                {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(customizeOption, parcel, flags);
            }
        }
    }

    /**
     * Writes the group's scalar fields, then its Options list, then maxAddons, matching the
     * CustomizeOption read helper field for field.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeOption, Parcel parcel, int flags)
    {
        // Encodes the boolean as 1 or 0, since it is written as an int.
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
     * Writes the five Options fields in the order the Options read helper consumes them.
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
     * Unwraps the held ComboSet, returning null when the wrapped value was null.
     */
    @Override
    public FoodRestaurantDetailsData.FoodItem.ComboSet getParcel()
    {
        return comboSet$$0;
    }


    /**
     * Android looks up this public static field by name to rebuild the wrapper from a parcel, so
     * it must keep this name and stay public.
     */
    public static final ParcelCreator CREATOR;
    static 
    {
        CREATOR = new ParcelCreator();
    }

    /**
     * Creator reached through CREATOR. Its raw interface methods return Object and delegate to the
     * typed create and createArray.
     */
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

        public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable create(Parcel parcel)
        {
            return new FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable(parcel);
        }

        /**
         * Returns an array of the requested length with every slot null. Filling it is left to the
         * caller.
         */
        public FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable[] createArray(int size)
        {
            return new FoodRestaurantDetailsData$FoodItem$ComboSet$$Parcelable[size];
        }

    }

}
