/*
 * Converts a FoodRestaurantDetailsData object tree to and from an Android Parcel, following the
 * Parceler library's ParcelWrapper contract so the data can travel in Intents and Bundles.
 * writeToParcel walks the object depth-first through the write helpers, and the Parcel constructor
 * replays the same walk through the read helpers. Each write method and its read counterpart must
 * therefore visit the same fields in the same order with the same primitive types. Every nested
 * object is preceded by an int marker, -1 for null and 1 for present, and every list by its size,
 * or -1 when the list itself is null. Food items nest recursively through combo sets and combo
 * lists, so both walks recurse until they reach items whose nested lists are null or empty.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Wraps one FoodRestaurantDetailsData so it can be handed to Android as a Parcelable. The CREATOR
 * field lets the platform rebuild a wrapper from a Parcel, and getParcel then returns the decoded
 * data to the caller.
 */
public class FoodRestaurantDetailsData$$Parcelable
    implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData>
{

    /**
     * The wrapped value. It may be null: writeToParcel writes a lone -1 for it, and the Parcel
     * constructor turns that -1 back into null.
     */
    private FoodRestaurantDetailsData foodRestaurantDetailsData;
    /**
     * Android looks up a public static field named CREATOR on a Parcelable class when
     * unparcelling. Renaming or removing this field stops instances from being read back.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Reads the top-level presence marker that writeToParcel wrote first. Only -1 yields null; any
     * other int means a full object follows and is decoded from the current read position.
     */
    public FoodRestaurantDetailsData$$Parcelable(Parcel parcel)
    {
        if (parcel.readInt() == -1)
        {
            foodRestaurantDetailsData = null;
        } else
        {
            foodRestaurantDetailsData = readFoodRestaurantDetailsData(parcel);
        }
    }

    /**
     * Used on the write side. It keeps the given reference as is, so later changes to that object
     * are seen by writeToParcel.
     */
    public FoodRestaurantDetailsData$$Parcelable(FoodRestaurantDetailsData foodrestaurantdetailsdata)
    {
        foodRestaurantDetailsData = foodrestaurantdetailsdata;
    }

    /**
     * Rebuilds the root object by reading its fields in exactly the order
     * writeFoodRestaurantDetailsData wrote them. If a field is added, removed or reordered on one
     * side only, every later read lands on the wrong bytes and later fields get misaligned values.
     */
    private FoodRestaurantDetailsData readFoodRestaurantDetailsData(Parcel parcel)
    {
        FoodRestaurantDetailsData foodrestaurantdetailsdata = new FoodRestaurantDetailsData();
        foodrestaurantdetailsdata.deliveryTime = parcel.readString();
        foodrestaurantdetailsdata.externaLocalityId = parcel.readString();
        foodrestaurantdetailsdata.minDeliveryAmount = parcel.readString();
        // A negative count means the list was null, while zero gives a new empty list, so null and
        // empty stay distinct after a round trip. The strings carry no presence marker of their
        // own, because Parcel.writeString and readString already handle null strings.
        int j = parcel.readInt();
        ArrayList<String> actionitems;
        if (j < 0)
        {
            actionitems = null;
        } else
        {
            actionitems = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                actionitems.add(parcel.readString());
            }

        }
        foodrestaurantdetailsdata.actionItems = actionitems;
        // Flags such as isItemLevelCustomization are kept as raw ints, not booleans, so whatever
        // int was written comes back unchanged.
        foodrestaurantdetailsdata.isItemLevelCustomization = parcel.readInt();
        foodrestaurantdetailsdata.rating = parcel.readString();
        foodrestaurantdetailsdata.cityId = parcel.readString();
        foodrestaurantdetailsdata.minDiscountAmount = parcel.readInt();
        foodrestaurantdetailsdata.offerText = parcel.readString();
        foodrestaurantdetailsdata.surgeFeeMsg = parcel.readString();
        // addressId is read with readLong to match writeLong; reading it as an int would shift
        // every field after it.
        foodrestaurantdetailsdata.addressId = parcel.readLong();
        foodrestaurantdetailsdata.freeDeliveryThreshold = parcel.readString();
        // Each metaData element has its own -1/1 marker ahead of its fields, so null entries keep
        // their position. For example, the list [a, null] is read from 2, 1, a.label, a.value, -1.
        int k = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.MetaData> metadatalist;
        if (k < 0)
        {
            metadatalist = null;
        } else
        {
            metadatalist = new ArrayList<>();
            for (int i = 0; i < k; i++)
            {
                boolean flag;
                FoodRestaurantDetailsData.MetaData metadata;
                if (parcel.readInt() == -1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    metadata = null;
                } else
                {
                    metadata = readMetaData(parcel);
                }
                metadatalist.add(metadata);
            }

        }
        foodrestaurantdetailsdata.metaData = metadatalist;
        // k is reused here for the categories count, which is encoded the same way: -1 for a null
        // list, otherwise the count followed by one marker per element.
        k = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.Category> categories;
        if (k < 0)
        {
            categories = null;
        } else
        {
            categories = new ArrayList<>();
            for (int i = 0; i < k; i++)
            {
                boolean flag1;
                FoodRestaurantDetailsData.Category category;
                if (parcel.readInt() == -1)
                {
                    flag1 = true;
                } else
                {
                    flag1 = false;
                }
                if (flag1)
                {
                    category = null;
                } else
                {
                    category = readCategory(parcel);
                }
                categories.add(category);
            }

        }
        foodrestaurantdetailsdata.categories = categories;
        foodrestaurantdetailsdata.isFavourite = parcel.readInt();
        foodrestaurantdetailsdata.restaurantLongitude = parcel.readString();
        foodrestaurantdetailsdata.minCartValueForFreeDelivery = parcel.readString();
        foodrestaurantdetailsdata.preorderMsg = parcel.readString();
        foodrestaurantdetailsdata.hotelImage = parcel.readString();
        // Booleans travel as ints. Only exactly 1 gives true, so 0 or any other value reads as
        // false.
        boolean flag2;
        if (parcel.readInt() == 1)
        {
            flag2 = true;
        } else
        {
            flag2 = false;
        }
        foodrestaurantdetailsdata.isPrepopulateAddress = flag2;
        foodrestaurantdetailsdata.cartId = parcel.readString();
        foodrestaurantdetailsdata.hotelId = parcel.readString();
        foodrestaurantdetailsdata.hotelName = parcel.readString();
        foodrestaurantdetailsdata.companyId = parcel.readString();
        // A single optional nested object uses the same marker as list elements: -1 for null,
        // anything else means the six charge fields follow.
        FoodRestaurantDetailsData.AdditionalCharges additionalcharges;
        if (parcel.readInt() == -1)
        {
            additionalcharges = null;
        } else
        {
            additionalcharges = readAdditionalCharges(parcel);
        }
        foodrestaurantdetailsdata.additionalCharges = additionalcharges;
        foodrestaurantdetailsdata.restaurantAddress = parcel.readString();
        foodrestaurantdetailsdata.viewType = parcel.readString();
        foodrestaurantdetailsdata.restaurantLatitude = parcel.readString();
        foodrestaurantdetailsdata.servicable = parcel.readInt();
        foodrestaurantdetailsdata.discountValue = parcel.readString();
        foodrestaurantdetailsdata.deliveryCostAmount = parcel.readString();
        foodrestaurantdetailsdata.uniqueId = parcel.readString();
        foodrestaurantdetailsdata.deliveryCost = parcel.readString();
        return foodrestaurantdetailsdata;
    }

    /**
     * Reads a label and then a value. The caller has already consumed the presence marker.
     */
    private FoodRestaurantDetailsData.MetaData readMetaData(Parcel parcel)
    {
        FoodRestaurantDetailsData.MetaData metadata = new FoodRestaurantDetailsData.MetaData();
        metadata.label = parcel.readString();
        metadata.value = parcel.readString();
        return metadata;
    }

    /**
     * arraylist stays null unless the count is zero or more, so a -1 count leaves foodItems null.
     * Each item is decoded by readFoodItem, which can consume a deep subtree before categoryName
     * and categoryId are read.
     */
    private FoodRestaurantDetailsData.Category readCategory(Parcel parcel)
    {
        ArrayList<FoodRestaurantDetailsData.FoodItem> arraylist = null;
        FoodRestaurantDetailsData.Category category = new FoodRestaurantDetailsData.Category();
        category.categoryImageUrl = parcel.readString();
        category.categorySubText = parcel.readString();
        int j = parcel.readInt();
        if (j >= 0)
        {
            arraylist = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag;
                FoodRestaurantDetailsData.FoodItem fooditem;
                if (parcel.readInt() == -1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    fooditem = null;
                } else
                {
                    fooditem = readFoodItem(parcel);
                }
                arraylist.add(fooditem);
            }

        }
        category.foodItems = arraylist;
        category.categoryName = parcel.readString();
        category.categoryId = parcel.readString();
        return category;
    }

    /**
     * Mirrors writeFoodItem field by field. It is recursive, because comboSets hold food items and
     * foodCombosList holds food items directly, so the call depth follows the nesting depth of the
     * data.
     */
    private FoodRestaurantDetailsData.FoodItem readFoodItem(Parcel parcel)
    {
        ArrayList<FoodRestaurantDetailsData.FoodItem> arraylist = null;
        FoodRestaurantDetailsData.FoodItem fooditem = new FoodRestaurantDetailsData.FoodItem();
        fooditem.isAvailable = parcel.readInt();
        // comboSets uses the count-then-marker layout; each present set is decoded by
        // readComboSet, which calls back into this method.
        int j = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.ComboSet> combosets;
        if (j < 0)
        {
            combosets = null;
        } else
        {
            combosets = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag;
                FoodRestaurantDetailsData.FoodItem.ComboSet comboset;
                if (parcel.readInt() == -1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    comboset = null;
                } else
                {
                    comboset = readComboSet(parcel);
                }
                combosets.add(comboset);
            }

        }
        fooditem.comboSets = combosets;
        fooditem.subCategory = parcel.readString();
        fooditem.preorderMsg = parcel.readString();
        fooditem.urRecommended = parcel.readString();
        fooditem.isItemSelected = parcel.readInt();
        // Here rating is read as a double, while the restaurant-level rating is a String; the two
        // must keep their own types on both sides.
        fooditem.rating = parcel.readDouble();
        fooditem.description = parcel.readString();
        fooditem.subCategoryId = parcel.readString();
        fooditem.title = parcel.readString();
        fooditem.type = parcel.readInt();
        fooditem.offerText = parcel.readString();
        fooditem.itemId = parcel.readString();
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeoptionswrapper;
        if (parcel.readInt() == -1)
        {
            customizeoptionswrapper = null;
        } else
        {
            customizeoptionswrapper = readCustomizeOptionsWrapper(parcel);
        }
        fooditem.customizeOptions = customizeoptionswrapper;
        fooditem.isVeg = parcel.readInt();
        // j is reused for the foodCombosList count. Entries are decoded by this same method, so a
        // combo item can itself contain further combos.
        j = parcel.readInt();
        if (j >= 0)
        {
            arraylist = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag1;
                FoodRestaurantDetailsData.FoodItem fooditem1;
                if (parcel.readInt() == -1)
                {
                    flag1 = true;
                } else
                {
                    flag1 = false;
                }
                if (flag1)
                {
                    fooditem1 = null;
                } else
                {
                    fooditem1 = readFoodItem(parcel);
                }
                arraylist.add(fooditem1);
            }

        }
        fooditem.foodCombosList = arraylist;
        // price is read as a double; it sits after the recursive combo list, so it is read only
        // after the whole nested list has been consumed.
        fooditem.price = parcel.readDouble();
        fooditem.offerCode = parcel.readString();
        fooditem.imageUrl = parcel.readString();
        fooditem.additionalInfo = parcel.readString();
        fooditem.itemNotAvailableText = parcel.readString();
        fooditem.isPreorder = parcel.readInt();
        fooditem.uniqueIndentifierId = parcel.readString();
        return fooditem;
    }

    /**
     * A combo set holds only a list of food items. A -1 count leaves foodItems null, while a zero
     * count gives an empty list.
     */
    private FoodRestaurantDetailsData.FoodItem.ComboSet readComboSet(Parcel parcel)
    {
        ArrayList<FoodRestaurantDetailsData.FoodItem> arraylist = null;
        FoodRestaurantDetailsData.FoodItem.ComboSet comboset = new FoodRestaurantDetailsData.FoodItem.ComboSet();
        int j = parcel.readInt();
        if (j >= 0)
        {
            arraylist = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag;
                FoodRestaurantDetailsData.FoodItem fooditem;
                if (parcel.readInt() == -1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    fooditem = null;
                } else
                {
                    fooditem = readFoodItem(parcel);
                }
                arraylist.add(fooditem);
            }

        }
        comboset.foodItems = arraylist;
        return comboset;
    }

    /**
     * Reads two lists in fixed order, baseCustomizeOption first and then extrasCustomizeOption.
     * Both use readCustomizeOption and the same null encoding, so swapping them on one side only
     * would swap their contents.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper readCustomizeOptionsWrapper(Parcel parcel)
    {
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> arraylist = null;
        FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeoptionswrapper = new FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper();
        int j = parcel.readInt();
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption> baseoptions;
        if (j < 0)
        {
            baseoptions = null;
        } else
        {
            baseoptions = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag;
                FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption;
                if (parcel.readInt() == -1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    customizeoption = null;
                } else
                {
                    customizeoption = readCustomizeOption(parcel);
                }
                baseoptions.add(customizeoption);
            }

        }
        customizeoptionswrapper.baseCustomizeOption = baseoptions;
        j = parcel.readInt();
        if (j >= 0)
        {
            arraylist = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag1;
                FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption1;
                if (parcel.readInt() == -1)
                {
                    flag1 = true;
                } else
                {
                    flag1 = false;
                }
                if (flag1)
                {
                    customizeoption1 = null;
                } else
                {
                    customizeoption1 = readCustomizeOption(parcel);
                }
                arraylist.add(customizeoption1);
            }

        }
        customizeoptionswrapper.extrasCustomizeOption = arraylist;
        return customizeoptionswrapper;
    }

    /**
     * isAddOnError is decoded from an int, where only 1 means true. The addon limits are plain
     * ints.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption readCustomizeOption(Parcel parcel)
    {
        ArrayList<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> arraylist = null;
        FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption = new FoodRestaurantDetailsData.FoodItem.CustomizeOption();
        boolean flag;
        if (parcel.readInt() == 1)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        customizeoption.isAddOnError = flag;
        customizeoption.maxFreeAddons = parcel.readInt();
        customizeoption.groupName = parcel.readString();
        customizeoption.minAddons = parcel.readInt();
        customizeoption.groupId = parcel.readString();
        customizeoption.maxPaidAddons = parcel.readInt();
        int j = parcel.readInt();
        if (j >= 0)
        {
            arraylist = new ArrayList<>();
            for (int i = 0; i < j; i++)
            {
                boolean flag1;
                FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options;
                if (parcel.readInt() == -1)
                {
                    flag1 = true;
                } else
                {
                    flag1 = false;
                }
                if (flag1)
                {
                    options = null;
                } else
                {
                    options = readOptions(parcel);
                }
                arraylist.add(options);
            }

        }
        customizeoption.options = arraylist;
        // maxAddons is written after the options list, so it is read only once every option has
        // been consumed.
        customizeoption.maxAddons = parcel.readInt();
        return customizeoption;
    }

    /**
     * Reads a leaf entry with no nested objects: a double price, then strings and an int, in the
     * order writeOptions uses.
     */
    private FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options readOptions(Parcel parcel)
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
     * chargeIsActive is the only int among the string fields; its position between chargeValue and
     * applicableOn must match writeAdditionalCharges.
     */
    private FoodRestaurantDetailsData.AdditionalCharges readAdditionalCharges(Parcel parcel)
    {
        FoodRestaurantDetailsData.AdditionalCharges additionalcharges = new FoodRestaurantDetailsData.AdditionalCharges();
        additionalcharges.chargeId = parcel.readString();
        additionalcharges.chargeType = parcel.readString();
        additionalcharges.chargeName = parcel.readString();
        additionalcharges.chargeValue = parcel.readString();
        additionalcharges.chargeIsActive = parcel.readInt();
        additionalcharges.applicableOn = parcel.readString();
        return additionalcharges;
    }

    /**
     * The argument must be non-null; writeToParcel checks this and writes the marker first. The
     * order of the calls below is the wire layout that readFoodRestaurantDetailsData expects.
     */
    private void writeFoodRestaurantDetailsData(FoodRestaurantDetailsData foodrestaurantdetailsdata, Parcel parcel, int i)
    {
        parcel.writeString(foodrestaurantdetailsdata.deliveryTime);
        parcel.writeString(foodrestaurantdetailsdata.externaLocalityId);
        parcel.writeString(foodrestaurantdetailsdata.minDeliveryAmount);
        // A null list is written as -1 and a non-null one as its size followed by the strings, so
        // an empty list is written as just 0.
        if (foodrestaurantdetailsdata.actionItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(foodrestaurantdetailsdata.actionItems.size());
            for (String actionitem : foodrestaurantdetailsdata.actionItems)
            {
                parcel.writeString(actionitem);
            }
        }
        parcel.writeInt(foodrestaurantdetailsdata.isItemLevelCustomization);
        parcel.writeString(foodrestaurantdetailsdata.rating);
        parcel.writeString(foodrestaurantdetailsdata.cityId);
        parcel.writeInt(foodrestaurantdetailsdata.minDiscountAmount);
        parcel.writeString(foodrestaurantdetailsdata.offerText);
        parcel.writeString(foodrestaurantdetailsdata.surgeFeeMsg);
        parcel.writeLong(foodrestaurantdetailsdata.addressId);
        parcel.writeString(foodrestaurantdetailsdata.freeDeliveryThreshold);
        // Each element gets a marker: for [a, null] the output is 2, 1, a.label, a.value, -1.
        if (foodrestaurantdetailsdata.metaData == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(foodrestaurantdetailsdata.metaData.size());
            for (FoodRestaurantDetailsData.MetaData metadata : foodrestaurantdetailsdata.metaData)
            {
                if (metadata == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeMetaData(metadata, parcel, i);
                }
            }

        }
        if (foodrestaurantdetailsdata.categories == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(foodrestaurantdetailsdata.categories.size());
            for (FoodRestaurantDetailsData.Category category : foodrestaurantdetailsdata.categories)
            {
                if (category == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeCategory(category, parcel, i);
                }
            }

        }
        parcel.writeInt(foodrestaurantdetailsdata.isFavourite);
        parcel.writeString(foodrestaurantdetailsdata.restaurantLongitude);
        parcel.writeString(foodrestaurantdetailsdata.minCartValueForFreeDelivery);
        parcel.writeString(foodrestaurantdetailsdata.preorderMsg);
        parcel.writeString(foodrestaurantdetailsdata.hotelImage);
        // The boolean is written as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(foodrestaurantdetailsdata.isPrepopulateAddress ? 1 : 0);
        parcel.writeString(foodrestaurantdetailsdata.cartId);
        parcel.writeString(foodrestaurantdetailsdata.hotelId);
        parcel.writeString(foodrestaurantdetailsdata.hotelName);
        parcel.writeString(foodrestaurantdetailsdata.companyId);
        // The marker tells the reader whether the six charge fields follow.
        if (foodrestaurantdetailsdata.additionalCharges == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAdditionalCharges(foodrestaurantdetailsdata.additionalCharges, parcel, i);
        }
        parcel.writeString(foodrestaurantdetailsdata.restaurantAddress);
        parcel.writeString(foodrestaurantdetailsdata.viewType);
        parcel.writeString(foodrestaurantdetailsdata.restaurantLatitude);
        parcel.writeInt(foodrestaurantdetailsdata.servicable);
        parcel.writeString(foodrestaurantdetailsdata.discountValue);
        parcel.writeString(foodrestaurantdetailsdata.deliveryCostAmount);
        parcel.writeString(foodrestaurantdetailsdata.uniqueId);
        parcel.writeString(foodrestaurantdetailsdata.deliveryCost);
    }

    /**
     * Writes only the fields; the caller has already written the 1 marker for this element.
     */
    private void writeMetaData(FoodRestaurantDetailsData.MetaData metadata, Parcel parcel, int i)
    {
        parcel.writeString(metadata.label);
        parcel.writeString(metadata.value);
    }

    /**
     * Food items are written depth-first through writeFoodItem before categoryName and categoryId,
     * matching the order readCategory expects.
     */
    private void writeCategory(FoodRestaurantDetailsData.Category category, Parcel parcel, int i)
    {
        parcel.writeString(category.categoryImageUrl);
        parcel.writeString(category.categorySubText);
        if (category.foodItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(category.foodItems.size());
            for (FoodRestaurantDetailsData.FoodItem fooditem : category.foodItems)
            {
                if (fooditem == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeFoodItem(fooditem, parcel, i);
                }
            }

        }
        parcel.writeString(category.categoryName);
        parcel.writeString(category.categoryId);
    }

    /**
     * Recurses through comboSets, both directly and through writeComboSet, and through
     * foodCombosList. The object graph must therefore be acyclic for the walk to end, and any item
     * reachable twice is written out twice and read back as two separate objects.
     */
    private void writeFoodItem(FoodRestaurantDetailsData.FoodItem fooditem, Parcel parcel, int i)
    {
        parcel.writeInt(fooditem.isAvailable);
        if (fooditem.comboSets == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(fooditem.comboSets.size());
            for (FoodRestaurantDetailsData.FoodItem.ComboSet comboset : fooditem.comboSets)
            {
                if (comboset == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeComboSet(comboset, parcel, i);
                }
            }

        }
        parcel.writeString(fooditem.subCategory);
        parcel.writeString(fooditem.preorderMsg);
        parcel.writeString(fooditem.urRecommended);
        parcel.writeInt(fooditem.isItemSelected);
        parcel.writeDouble(fooditem.rating);
        parcel.writeString(fooditem.description);
        parcel.writeString(fooditem.subCategoryId);
        parcel.writeString(fooditem.title);
        parcel.writeInt(fooditem.type);
        parcel.writeString(fooditem.offerText);
        parcel.writeString(fooditem.itemId);
        // The customize options object is optional; the marker written here is the one
        // readFoodItem checks before calling readCustomizeOptionsWrapper.
        if (fooditem.customizeOptions == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCustomizeOptionsWrapper(fooditem.customizeOptions, parcel, i);
        }
        parcel.writeInt(fooditem.isVeg);
        // Each combo entry is a full food item written by this same method, with its own marker.
        if (fooditem.foodCombosList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(fooditem.foodCombosList.size());
            for (FoodRestaurantDetailsData.FoodItem fooditem1 : fooditem.foodCombosList)
            {
                if (fooditem1 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeFoodItem(fooditem1, parcel, i);
                }
            }

        }
        parcel.writeDouble(fooditem.price);
        parcel.writeString(fooditem.offerCode);
        parcel.writeString(fooditem.imageUrl);
        parcel.writeString(fooditem.additionalInfo);
        parcel.writeString(fooditem.itemNotAvailableText);
        parcel.writeInt(fooditem.isPreorder);
        parcel.writeString(fooditem.uniqueIndentifierId);
    }

    /**
     * Writes only the list of food items, using the same count and marker layout as the other
     * lists.
     */
    private void writeComboSet(FoodRestaurantDetailsData.FoodItem.ComboSet comboset, Parcel parcel, int i)
    {
        if (comboset.foodItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(comboset.foodItems.size());
            for (FoodRestaurantDetailsData.FoodItem fooditem : comboset.foodItems)
            {
                if (fooditem == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeFoodItem(fooditem, parcel, i);
                }
            }

        }
    }

    /**
     * Writes base options before extras. readCustomizeOptionsWrapper relies on this order to fill
     * the two lists.
     */
    private void writeCustomizeOptionsWrapper(FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper customizeoptionswrapper, Parcel parcel, int i)
    {
        if (customizeoptionswrapper.baseCustomizeOption == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeoptionswrapper.baseCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption : customizeoptionswrapper.baseCustomizeOption)
            {
                if (customizeoption == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeCustomizeOption(customizeoption, parcel, i);
                }
            }

        }
        if (customizeoptionswrapper.extrasCustomizeOption == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeoptionswrapper.extrasCustomizeOption.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption1 : customizeoptionswrapper.extrasCustomizeOption)
            {
                if (customizeoption1 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeCustomizeOption(customizeoption1, parcel, i);
                }
            }

        }
    }

    private void writeCustomizeOption(FoodRestaurantDetailsData.FoodItem.CustomizeOption customizeoption, Parcel parcel, int i)
    {
        byte byte0;
        // The flag is turned into 1 or 0 and written as an int, so it takes the same space as the
        // int fields around it.
        if (customizeoption.isAddOnError)
        {
            byte0 = 1;
        } else
        {
            byte0 = 0;
        }
        parcel.writeInt(byte0);
        parcel.writeInt(customizeoption.maxFreeAddons);
        parcel.writeString(customizeoption.groupName);
        parcel.writeInt(customizeoption.minAddons);
        parcel.writeString(customizeoption.groupId);
        parcel.writeInt(customizeoption.maxPaidAddons);
        // Options entries use the count-then-marker layout; a null list is a single -1 and no
        // entries follow.
        if (customizeoption.options == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(customizeoption.options.size());
            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options : customizeoption.options)
            {
                if (options == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeOptions(options, parcel, i);
                }
            }

        }
        // maxAddons goes last, after the variable-length options list.
        parcel.writeInt(customizeoption.maxAddons);
    }

    /**
     * Writes a leaf with no nested objects; the double price comes first, matching readOptions.
     */
    private void writeOptions(FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options options, Parcel parcel, int i)
    {
        parcel.writeDouble(options.price);
        parcel.writeString(options.groupId);
        parcel.writeString(options.name);
        parcel.writeInt(options.isSelected);
        parcel.writeString(options.optionId);
    }

    /**
     * The field order here matches readAdditionalCharges, with the int chargeIsActive between two
     * strings.
     */
    private void writeAdditionalCharges(FoodRestaurantDetailsData.AdditionalCharges additionalcharges, Parcel parcel, int i)
    {
        parcel.writeString(additionalcharges.chargeId);
        parcel.writeString(additionalcharges.chargeType);
        parcel.writeString(additionalcharges.chargeName);
        parcel.writeString(additionalcharges.chargeValue);
        parcel.writeInt(additionalcharges.chargeIsActive);
        parcel.writeString(additionalcharges.applicableOn);
    }

    /**
     * Zero tells Android that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the object decoded by the Parcel constructor, or the one passed to the other
     * constructor. It can be null when a -1 marker was read or null was wrapped.
     */
    @Override
    public FoodRestaurantDetailsData getParcel()
    {
        return foodRestaurantDetailsData;
    }

    /**
     * Writes -1 for a null wrapped object, otherwise 1 followed by the full tree. The Parcel
     * constructor reads this marker first.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if (foodRestaurantDetailsData == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeFoodRestaurantDetailsData(foodRestaurantDetailsData, parcel, i);
        }
    }

    /**
     * Implements the raw Parcelable.Creator, so the interface methods return Object and Object[].
     * The typed fromParcel and newParcelableArray helpers give callers the wrapper type directly.
     */
    public static final class ParcelableCreator implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            // Used by Android when reading arrays of this type; the returned array holds only
            // nulls until the platform fills it.
            return newParcelableArray(i);
        }

        public FoodRestaurantDetailsData$$Parcelable fromParcel(Parcel parcel)
        {
            return new FoodRestaurantDetailsData$$Parcelable(parcel);
        }

        public FoodRestaurantDetailsData$$Parcelable[] newParcelableArray(int i)
        {
            return new FoodRestaurantDetailsData$$Parcelable[i];
        }
    }

}
