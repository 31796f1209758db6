/*
 * Serializes a FoodCartAdditionModel and its nested objects (ParentFoodItem, FoodItem, ComboSet,
 * CustomizeOptionsWrapper, CustomizeOption, Options) into an Android Parcel, and rebuilds them
 * from one, as a Parceler ParcelWrapper whose getParcel hands back the model. Writing starts at
 * writeToParcel, which emits a presence marker and then descends through the write helpers.
 * Reading starts at CREATOR.createFromParcel, which calls the Parcel constructor and descends
 * through the matching read helpers. A Parcel carries no field names, so each read helper must
 * consume values in exactly the order and types its write counterpart produced; a single mismatch
 * shifts every later value. A nullable object is prefixed with -1 for null or 1 for present, and a
 * list is prefixed with -1 for null or its size, followed by a marker for each element.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.ComboSet;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem.CustomizeOptionsWrapper;

import org.parceler.ParcelWrapper;

/**
 * Parcelable adapter around one FoodCartAdditionModel; the nested types are encoded inline by the
 * private helpers below, so the whole object graph travels as one flat sequence of ints, doubles
 * and strings.
 */
public class FoodCartAdditionModel$$Parcelable
    implements Parcelable, ParcelWrapper<FoodCartAdditionModel>
{
    /**
     * The wrapped model, which may be null; it is set by either constructor and returned as-is by
     * getParcel.
     */
    private FoodCartAdditionModel foodCartAdditionModel$$0;
    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor, which expects the stream to begin at
     * the marker writeToParcel wrote.
     */
    public static final Creator<FoodCartAdditionModel$$Parcelable> CREATOR = new Creator<FoodCartAdditionModel$$Parcelable>()
    {
        public FoodCartAdditionModel$$Parcelable createFromParcel(Parcel parcel$$492)
        {
            return new FoodCartAdditionModel$$Parcelable(parcel$$492);
        }

        // Used by the framework when unparcelling arrays; the slots start out null.
        public FoodCartAdditionModel$$Parcelable[] newArray(int size)
        {
            return new FoodCartAdditionModel$$Parcelable[size];
        }

    }
    ;

    /**
     * Rebuilds the model from a Parcel positioned where writeToParcel began writing; reading from
     * any other position misaligns every value that follows.
     */
    public FoodCartAdditionModel$$Parcelable(Parcel parcel$$493)
    {
        com.valvaro.food.data.FoodCartAdditionModel foodCartAdditionModel$$2;
        // A leading -1 means writeToParcel saw a null model and wrote nothing else for it;
        // otherwise the writer put 1 here and the model's fields follow.
        if (parcel$$493 .readInt() == -1) {
            foodCartAdditionModel$$2 = null;
        } else {
            foodCartAdditionModel$$2 = readcom_valvaro_food_data_FoodCartAdditionModel(parcel$$493);
        }
        foodCartAdditionModel$$0 = foodCartAdditionModel$$2;
    }

    /**
     * Wraps an existing model by reference, with no copy, so changes made to the model before
     * writeToParcel runs show up in the parcel.
     */
    public FoodCartAdditionModel$$Parcelable(FoodCartAdditionModel foodCartAdditionModel$$4)
    {
        foodCartAdditionModel$$0 = foodCartAdditionModel$$4;
    }

    /**
     * Writes the presence marker, then the model's fields; the flags value is passed down
     * unchanged through every write helper.
     */
    public void writeToParcel(Parcel parcel$$495, int flags)
    {
        if (foodCartAdditionModel$$0 == null) {
            parcel$$495 .writeInt(-1);
        } else {
            parcel$$495 .writeInt(1);
            writecom_valvaro_food_data_FoodCartAdditionModel(foodCartAdditionModel$$0, parcel$$495, flags);
        }
    }

    /**
     * Creates the model with its no-arg constructor and assigns its public fields directly, in the
     * order writecom_valvaro_food_data_FoodCartAdditionModel wrote them: isThroughAddCta,
     * parentFoodItem, normalRecommendedItemPosition, foodItemId.
     */
    private FoodCartAdditionModel readcom_valvaro_food_data_FoodCartAdditionModel(Parcel parcel$$496)
    {
        boolean isThroughAddCta$$1 = false;
        FoodCartAdditionModel foodCartAdditionModel$$3 = new FoodCartAdditionModel();
        int int$$4;
        // Booleans travel as ints, and only 1 reads back as true, so the 0 written for false, or
        // any other value, gives false.
        isThroughAddCta$$1 = parcel$$496 .readInt()==1;
        foodCartAdditionModel$$3 .isThroughAddCta = isThroughAddCta$$1;
        com.valvaro.food.data.ParentFoodItem parentFoodItem$$2;
        // -1 marks a null parentFoodItem; otherwise every ParentFoodItem field follows at once and
        // must be consumed before normalRecommendedItemPosition is read.
        if (parcel$$496 .readInt() == -1) {
            parentFoodItem$$2 = null;
        } else {
            parentFoodItem$$2 = readcom_valvaro_food_data_ParentFoodItem(parcel$$496);
        }
        foodCartAdditionModel$$3 .parentFoodItem = parentFoodItem$$2;
        int$$4 = parcel$$496 .readInt();
        foodCartAdditionModel$$3 .normalRecommendedItemPosition = int$$4;
        java.lang.String string$$1;
        // Android's readString returns null where writeString stored a null, so a null foodItemId
        // survives the round trip.
        string$$1 = parcel$$496 .readString();
        foodCartAdditionModel$$3 .foodItemId = string$$1;
        return foodCartAdditionModel$$3;
    }

    /**
     * The field order is parentRecommendedItemId, quantityList, baseItem,
     * isSimilarRecommendedItem, index, type. It must stay in step with
     * writecom_valvaro_food_data_ParentFoodItem.
     */
    private ParentFoodItem readcom_valvaro_food_data_ParentFoodItem(Parcel parcel$$497)
    {
        boolean isSimilarRecommendedItem$$1 = false;
        ParentFoodItem parentFoodItem$$3 = new ParentFoodItem();
        java.lang.String string$$2;
        string$$2 = parcel$$497 .readString();
        parentFoodItem$$3 .parentRecommendedItemId = string$$2;
        java.util.ArrayList<FoodItem> list$$6;
        // A negative count means the list was null, while zero gives an empty list, so null and
        // empty stay distinct. For a list holding an item and then a null, the stream is 2, 1, the
        // item's fields, -1, and the loop restores both entries in that order.
        int int$$5 = parcel$$497 .readInt();
        if (int$$5 < 0) {
            list$$6 = null;
        } else {
            list$$6 = new java.util.ArrayList<FoodItem>();
            for (int int$$6 = 0; int$$6 < int$$5; int$$6++)
            {
                FoodItem foodItem$$1;
                // Each element carries its own -1/1 marker, so null entries are kept at their
                // positions instead of being dropped.
                if (parcel$$497 .readInt() == -1) {
                    foodItem$$1 = null;
                } else {
                    foodItem$$1 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel$$497);
                }
                list$$6 .add(foodItem$$1);
            }
        }
        parentFoodItem$$3 .quantityList = list$$6;
        FoodItem foodItem$$3;
        // baseItem is a single object, so it gets a presence marker rather than a count.
        if (parcel$$497 .readInt() == -1) {
            foodItem$$3 = null;
        } else {
            foodItem$$3 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel$$497);
        }
        parentFoodItem$$3 .baseItem = foodItem$$3;
        isSimilarRecommendedItem$$1 = parcel$$497 .readInt()==1;
        parentFoodItem$$3 .isSimilarRecommendedItem = isSimilarRecommendedItem$$1;
        int int$$7;
        // index and type are plain ints with no marker, read after the boolean flag in the order
        // the writer emitted them.
        int$$7 = parcel$$497 .readInt();
        parentFoodItem$$3 .index = int$$7;
        int int$$8;
        int$$8 = parcel$$497 .readInt();
        parentFoodItem$$3 .type = int$$8;
        return parentFoodItem$$3;
    }

    /**
     * Reads every FoodItem field in the order of the matching write helper; because comboSets and
     * foodCombosList hold further FoodItems, this method recurses, and the nesting in the stream
     * matches the nesting of the original objects.
     */
    private FoodItem readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(Parcel parcel$$498)
    {
        FoodItem foodItem$$4 = new FoodItem();
        int int$$25;
        // isAvailable is an int field, so it is copied exactly as written with no 0/1 conversion,
        // unlike the boolean fields elsewhere.
        int$$25 = parcel$$498 .readInt();
        foodItem$$4 .isAvailable = int$$25;
        java.util.ArrayList<ComboSet> list$$27;
        // Same count scheme as the other lists: negative restores null, zero an empty list.
        int int$$26 = parcel$$498 .readInt();
        if (int$$26 < 0) {
            list$$27 = null;
        } else {
            list$$27 = new java.util.ArrayList<ComboSet>();
            for (int int$$27 = 0; int$$27 < int$$26; int$$27++)
            {
                ComboSet comboSet$$1;
                if (parcel$$498 .readInt() == -1) {
                    comboSet$$1 = null;
                } else {
                    // Each ComboSet reads its own list of FoodItems, which loops back into this
                    // method before the next ComboSet's marker is read.
                    comboSet$$1 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(parcel$$498);
                }
                list$$27 .add(comboSet$$1);
            }
        }
        foodItem$$4 .comboSets = list$$27;
        java.lang.String string$$9;
        string$$9 = parcel$$498 .readString();
        foodItem$$4 .subCategory = string$$9;
        java.lang.String string$$10;
        string$$10 = parcel$$498 .readString();
        foodItem$$4 .preorderMsg = string$$10;
        java.lang.String string$$11;
        string$$11 = parcel$$498 .readString();
        foodItem$$4 .urRecommended = string$$11;
        int int$$28;
        int$$28 = parcel$$498 .readInt();
        foodItem$$4 .isItemSelected = int$$28;
        double double$$3;
        // rating and price are read with readDouble; a mismatched read type on either side would
        // shift every later field.
        double$$3 = parcel$$498 .readDouble();
        foodItem$$4 .rating = double$$3;
        java.lang.String string$$13;
        string$$13 = parcel$$498 .readString();
        foodItem$$4 .description = string$$13;
        java.lang.String string$$14;
        string$$14 = parcel$$498 .readString();
        foodItem$$4 .subCategoryId = string$$14;
        java.lang.String string$$15;
        string$$15 = parcel$$498 .readString();
        foodItem$$4 .title = string$$15;
        int int$$29;
        int$$29 = parcel$$498 .readInt();
        foodItem$$4 .type = int$$29;
        java.lang.String string$$16;
        string$$16 = parcel$$498 .readString();
        foodItem$$4 .offerText = string$$16;
        java.lang.String string$$17;
        string$$17 = parcel$$498 .readString();
        foodItem$$4 .itemId = string$$17;
        CustomizeOptionsWrapper customizeOptionsWrapper$$1;
        // customizeOptions uses the object marker (-1 or 1), not a count, because it is a single
        // wrapper rather than a list.
        if (parcel$$498 .readInt() == -1) {
            customizeOptionsWrapper$$1 = null;
        } else {
            customizeOptionsWrapper$$1 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(parcel$$498);
        }
        foodItem$$4 .customizeOptions = customizeOptionsWrapper$$1;
        int int$$30;
        int$$30 = parcel$$498 .readInt();
        foodItem$$4 .isVeg = int$$30;
        java.util.ArrayList<FoodItem> list$$28;
        // Each foodCombosList element is a FoodItem read by this same method, so it consumes its
        // complete nested sequence before the next element's marker.
        int int$$31 = parcel$$498 .readInt();
        if (int$$31 < 0) {
            list$$28 = null;
        } else {
            list$$28 = new java.util.ArrayList<FoodItem>();
            for (int int$$32 = 0; int$$32 < int$$31; int$$32++)
            {
                FoodItem foodItem$$6;
                if (parcel$$498 .readInt() == -1) {
                    foodItem$$6 = null;
                } else {
                    foodItem$$6 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel$$498);
                }
                list$$28 .add(foodItem$$6);
            }
        }
        foodItem$$4 .foodCombosList = list$$28;
        double double$$4;
        double$$4 = parcel$$498 .readDouble();
        foodItem$$4 .price = double$$4;
        java.lang.String string$$20;
        string$$20 = parcel$$498 .readString();
        foodItem$$4 .offerCode = string$$20;
        java.lang.String string$$21;
        string$$21 = parcel$$498 .readString();
        foodItem$$4 .imageUrl = string$$21;
        java.lang.String string$$22;
        string$$22 = parcel$$498 .readString();
        foodItem$$4 .additionalInfo = string$$22;
        java.lang.String string$$23;
        string$$23 = parcel$$498 .readString();
        foodItem$$4 .itemNotAvailableText = string$$23;
        int int$$33;
        int$$33 = parcel$$498 .readInt();
        foodItem$$4 .isPreorder = int$$33;
        java.lang.String string$$24;
        // uniqueIndentifierId is the last FoodItem field, so after this read the stream sits where
        // the caller's next value begins.
        string$$24 = parcel$$498 .readString();
        foodItem$$4 .uniqueIndentifierId = string$$24;
        return foodItem$$4;
    }

    /**
     * A ComboSet holds only its foodItems list, encoded with the same count-then-marker scheme as
     * the other lists.
     */
    private ComboSet readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(Parcel parcel$$499)
    {
        ComboSet comboSet$$2 = new ComboSet();
        java.util.ArrayList<FoodItem> list$$29;
        int int$$34 = parcel$$499 .readInt();
        if (int$$34 < 0) {
            list$$29 = null;
        } else {
            list$$29 = new java.util.ArrayList<FoodItem>();
            for (int int$$35 = 0; int$$35 < int$$34; int$$35++)
            {
                FoodItem foodItem$$7;
                if (parcel$$499 .readInt() == -1) {
                    foodItem$$7 = null;
                } else {
                    foodItem$$7 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parcel$$499);
                }
                list$$29 .add(foodItem$$7);
            }
        }
        comboSet$$2 .foodItems = list$$29;
        return comboSet$$2;
    }

    /**
     * Reads baseCustomizeOption and then extrasCustomizeOption; both are CustomizeOption lists
     * with identical encoding, so only their order tells them apart in the stream.
     */
    private CustomizeOptionsWrapper readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(Parcel parcel$$500)
    {
        CustomizeOptionsWrapper customizeOptionsWrapper$$2 = new CustomizeOptionsWrapper();
        java.util.ArrayList<CustomizeOption> list$$30;
        int int$$36 = parcel$$500 .readInt();
        if (int$$36 < 0) {
            list$$30 = null;
        } else {
            list$$30 = new java.util.ArrayList<CustomizeOption>();
            for (int int$$37 = 0; int$$37 < int$$36; int$$37++)
            {
                CustomizeOption customizeOption$$1;
                if (parcel$$500 .readInt() == -1) {
                    customizeOption$$1 = null;
                } else {
                    customizeOption$$1 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(parcel$$500);
                }
                list$$30 .add(customizeOption$$1);
            }
        }
        customizeOptionsWrapper$$2 .baseCustomizeOption = list$$30;
        java.util.ArrayList<CustomizeOption> list$$31;
        int int$$38 = parcel$$500 .readInt();
        if (int$$38 < 0) {
            list$$31 = null;
        } else {
            list$$31 = new java.util.ArrayList<CustomizeOption>();
            for (int int$$39 = 0; int$$39 < int$$38; int$$39++)
            {
                CustomizeOption customizeOption$$2;
                if (parcel$$500 .readInt() == -1) {
                    customizeOption$$2 = null;
                } else {
                    customizeOption$$2 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(parcel$$500);
                }
                list$$31 .add(customizeOption$$2);
            }
        }
        customizeOptionsWrapper$$2 .extrasCustomizeOption = list$$31;
        return customizeOptionsWrapper$$2;
    }

    /**
     * Field order is isAddOnError, maxFreeAddons, groupName, minAddons, groupId, maxPaidAddons,
     * options, maxAddons, matching the write helper; the add-on limits are plain ints copied
     * without range checks.
     */
    private CustomizeOption readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(Parcel parcel$$501)
    {
        boolean isAddOnError$$1 = false;
        CustomizeOption customizeOption$$3 = new CustomizeOption();
        isAddOnError$$1 = parcel$$501 .readInt()==1;
        customizeOption$$3 .isAddOnError = isAddOnError$$1;
        int int$$40;
        int$$40 = parcel$$501 .readInt();
        customizeOption$$3 .maxFreeAddons = int$$40;
        java.lang.String string$$51;
        string$$51 = parcel$$501 .readString();
        customizeOption$$3 .groupName = string$$51;
        int int$$41;
        int$$41 = parcel$$501 .readInt();
        customizeOption$$3 .minAddons = int$$41;
        java.lang.String string$$52;
        string$$52 = parcel$$501 .readString();
        customizeOption$$3 .groupId = string$$52;
        int int$$42;
        int$$42 = parcel$$501 .readInt();
        customizeOption$$3 .maxPaidAddons = int$$42;
        java.util.ArrayList<Options> list$$32;
        // A negative count restores a null options list, and each option carries its own presence
        // marker.
        int int$$43 = parcel$$501 .readInt();
        if (int$$43 < 0) {
            list$$32 = null;
        } else {
            list$$32 = new java.util.ArrayList<Options>();
            for (int int$$44 = 0; int$$44 < int$$43; int$$44++)
            {
                Options options$$1;
                if (parcel$$501 .readInt() == -1) {
                    options$$1 = null;
                } else {
                    options$$1 = readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(parcel$$501);
                }
                list$$32 .add(options$$1);
            }
        }
        customizeOption$$3 .options = list$$32;
        int int$$45;
        int$$45 = parcel$$501 .readInt();
        customizeOption$$3 .maxAddons = int$$45;
        return customizeOption$$3;
    }

    /**
     * Options carries price, groupId, name, isSelected and optionId; isSelected is an int field
     * here, read with readInt and no boolean conversion.
     */
    private Options readcom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(Parcel parcel$$502)
    {
        Options options$$2 = new Options();
        double double$$13;
        double$$13 = parcel$$502 .readDouble();
        options$$2 .price = double$$13;
        java.lang.String string$$71;
        string$$71 = parcel$$502 .readString();
        options$$2 .groupId = string$$71;
        java.lang.String string$$72;
        string$$72 = parcel$$502 .readString();
        options$$2 .name = string$$72;
        int int$$66;
        int$$66 = parcel$$502 .readInt();
        options$$2 .isSelected = int$$66;
        java.lang.String string$$73;
        string$$73 = parcel$$502 .readString();
        options$$2 .optionId = string$$73;
        return options$$2;
    }

    /**
     * Mirror of the model reader: writes isThroughAddCta as 1 or 0, a marker followed by the
     * ParentFoodItem fields, the position int, then foodItemId.
     */
    private void writecom_valvaro_food_data_FoodCartAdditionModel(FoodCartAdditionModel foodCartAdditionModel$$5, Parcel parcel$$503, int flags$$8)
    {
        boolean isThroughAddCta$$1 = foodCartAdditionModel$$5 .isThroughAddCta;
        parcel$$503 .writeInt(isThroughAddCta$$1 ? 1 : 0);
        // A null parentFoodItem is written as a lone -1, and the reader then moves straight on to
        // normalRecommendedItemPosition.
        if (foodCartAdditionModel$$5 .parentFoodItem == null) {
            parcel$$503 .writeInt(-1);
        } else {
            parcel$$503 .writeInt(1);
            writecom_valvaro_food_data_ParentFoodItem(foodCartAdditionModel$$5 .parentFoodItem, parcel$$503, flags$$8);
        }
        int int$$4 = foodCartAdditionModel$$5 .normalRecommendedItemPosition;
        parcel$$503 .writeInt(int$$4);
        java.lang.String string$$1 = foodCartAdditionModel$$5 .foodItemId;
        parcel$$503 .writeString(string$$1);
    }

    /**
     * Writes parentRecommendedItemId, quantityList, baseItem, isSimilarRecommendedItem, index and
     * type, the order the ParentFoodItem reader depends on.
     */
    private void writecom_valvaro_food_data_ParentFoodItem(ParentFoodItem parentFoodItem$$5, Parcel parcel$$505, int flags$$11)
    {
        java.lang.String string$$2 = parentFoodItem$$5 .parentRecommendedItemId;
        parcel$$505 .writeString(string$$2);
        // A null list is written as -1 and read back as null; a non-null list writes its size
        // first so the reader knows how many element markers to expect.
        if (parentFoodItem$$5 .quantityList == null) {
            parcel$$505 .writeInt(-1);
        } else {
            parcel$$505 .writeInt(parentFoodItem$$5 .quantityList.size());
            // The size written just before must equal the number of elements emitted here, so the
            // list must not change while it is being written.
            for (FoodItem foodItem$$8 : parentFoodItem$$5 .quantityList){
                if (foodItem$$8 == null) {
                    parcel$$505 .writeInt(-1);
                } else {
                    parcel$$505 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(foodItem$$8, parcel$$505, flags$$11);
                }
            }
        }
        // baseItem gets a -1/1 marker, matching the reader's single-object check.
        if (parentFoodItem$$5 .baseItem == null) {
            parcel$$505 .writeInt(-1);
        } else {
            parcel$$505 .writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(parentFoodItem$$5 .baseItem, parcel$$505, flags$$11);
        }
        boolean isSimilarRecommendedItem$$5 = parentFoodItem$$5 .isSimilarRecommendedItem;
        parcel$$505 .writeInt(isSimilarRecommendedItem$$5 ? 1 : 0);
        int int$$6 = parentFoodItem$$5 .index;
        parcel$$505 .writeInt(int$$6);
        int int$$7 = parentFoodItem$$5 .type;
        parcel$$505 .writeInt(int$$7);
    }

    /**
     * Writes every FoodItem field in reader order and recurses into comboSets and foodCombosList.
     * A FoodItem referenced twice is written twice and comes back as two separate objects, and the
     * items must not form a cycle through these lists, since nothing here stops the recursion.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(FoodItem foodItem$$9, Parcel parcel$$506, int flags$$12)
    {
        int int$$46 = foodItem$$9 .isAvailable;
        parcel$$506 .writeInt(int$$46);
        // -1 for a null comboSets list, otherwise its size, then a marker for each ComboSet.
        if (foodItem$$9 .comboSets == null) {
            parcel$$506 .writeInt(-1);
        } else {
            parcel$$506 .writeInt(foodItem$$9 .comboSets.size());
            for (FoodItem.ComboSet comboSet$$5 : foodItem$$9 .comboSets){
                if (comboSet$$5 == null) {
                    parcel$$506 .writeInt(-1);
                } else {
                    parcel$$506 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(comboSet$$5, parcel$$506, flags$$12);
                }
            }
        }
        java.lang.String string$$34 = foodItem$$9 .subCategory;
        parcel$$506 .writeString(string$$34);
        java.lang.String string$$35 = foodItem$$9 .preorderMsg;
        parcel$$506 .writeString(string$$35);
        java.lang.String string$$36 = foodItem$$9 .urRecommended;
        parcel$$506 .writeString(string$$36);
        int int$$47 = foodItem$$9 .isItemSelected;
        parcel$$506 .writeInt(int$$47);
        double double$$5 = foodItem$$9 .rating;
        parcel$$506 .writeDouble(double$$5);
        java.lang.String string$$37 = foodItem$$9 .description;
        parcel$$506 .writeString(string$$37);
        java.lang.String string$$38 = foodItem$$9 .subCategoryId;
        parcel$$506 .writeString(string$$38);
        java.lang.String string$$39 = foodItem$$9 .title;
        parcel$$506 .writeString(string$$39);
        int int$$48 = foodItem$$9 .type;
        parcel$$506 .writeInt(int$$48);
        java.lang.String string$$40 = foodItem$$9 .offerText;
        parcel$$506 .writeString(string$$40);
        java.lang.String string$$41 = foodItem$$9 .itemId;
        parcel$$506 .writeString(string$$41);
        // A single marker, not a count, because customizeOptions is one wrapper object.
        if (foodItem$$9 .customizeOptions == null) {
            parcel$$506 .writeInt(-1);
        } else {
            parcel$$506 .writeInt(1);
            writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(foodItem$$9 .customizeOptions, parcel$$506, flags$$12);
        }
        int int$$49 = foodItem$$9 .isVeg;
        parcel$$506 .writeInt(int$$49);
        // Each non-null foodCombosList entry is written by this same method, so its whole nested
        // sequence sits between its marker and the next one.
        if (foodItem$$9 .foodCombosList == null) {
            parcel$$506 .writeInt(-1);
        } else {
            parcel$$506 .writeInt(foodItem$$9 .foodCombosList.size());
            for (FoodItem foodItem$$10 : foodItem$$9 .foodCombosList){
                if (foodItem$$10 == null) {
                    parcel$$506 .writeInt(-1);
                } else {
                    parcel$$506 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(foodItem$$10, parcel$$506, flags$$12);
                }
            }
        }
        // price goes out as a double to match the reader's readDouble.
        double double$$6 = foodItem$$9 .price;
        parcel$$506 .writeDouble(double$$6);
        java.lang.String string$$42 = foodItem$$9 .offerCode;
        parcel$$506 .writeString(string$$42);
        java.lang.String string$$43 = foodItem$$9 .imageUrl;
        parcel$$506 .writeString(string$$43);
        java.lang.String string$$44 = foodItem$$9 .additionalInfo;
        parcel$$506 .writeString(string$$44);
        java.lang.String string$$45 = foodItem$$9 .itemNotAvailableText;
        parcel$$506 .writeString(string$$45);
        int int$$50 = foodItem$$9 .isPreorder;
        parcel$$506 .writeInt(int$$50);
        java.lang.String string$$46 = foodItem$$9 .uniqueIndentifierId;
        parcel$$506 .writeString(string$$46);
    }

    /**
     * Writes the ComboSet's only field, its foodItems list, as a count followed by a marker and
     * FoodItem fields for each entry.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$ComboSet(ComboSet comboSet$$6, Parcel parcel$$508, int flags$$13)
    {
        if (comboSet$$6 .foodItems == null) {
            parcel$$508 .writeInt(-1);
        } else {
            parcel$$508 .writeInt(comboSet$$6 .foodItems.size());
            for (FoodItem foodItem$$11 : comboSet$$6 .foodItems){
                if (foodItem$$11 == null) {
                    parcel$$508 .writeInt(-1);
                } else {
                    parcel$$508 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem(foodItem$$11, parcel$$508, flags$$13);
                }
            }
        }
    }

    /**
     * Writes baseCustomizeOption before extrasCustomizeOption; swapping them would not fail, but
     * the reader would put each list in the other field.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOptionsWrapper(CustomizeOptionsWrapper customizeOptionsWrapper$$3, Parcel parcel$$509, int flags$$14)
    {
        if (customizeOptionsWrapper$$3 .baseCustomizeOption == null) {
            parcel$$509 .writeInt(-1);
        } else {
            parcel$$509 .writeInt(customizeOptionsWrapper$$3 .baseCustomizeOption.size());
            for (CustomizeOption customizeOption$$4 : customizeOptionsWrapper$$3 .baseCustomizeOption){
                if (customizeOption$$4 == null) {
                    parcel$$509 .writeInt(-1);
                } else {
                    parcel$$509 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(customizeOption$$4, parcel$$509, flags$$14);
                }
            }
        }
        if (customizeOptionsWrapper$$3 .extrasCustomizeOption == null) {
            parcel$$509 .writeInt(-1);
        } else {
            parcel$$509 .writeInt(customizeOptionsWrapper$$3 .extrasCustomizeOption.size());
            for (CustomizeOption customizeOption$$5 : customizeOptionsWrapper$$3 .extrasCustomizeOption){
                if (customizeOption$$5 == null) {
                    parcel$$509 .writeInt(-1);
                } else {
                    parcel$$509 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(customizeOption$$5, parcel$$509, flags$$14);
                }
            }
        }
    }

    /**
     * Writes the CustomizeOption fields in the same order the reader consumes them, converting
     * isAddOnError to 1 or 0.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption(CustomizeOption customizeOption$$6, Parcel parcel$$510, int flags$$15)
    {
        boolean isAddOnError$$5 = customizeOption$$6 .isAddOnError;
        parcel$$510 .writeInt(isAddOnError$$5 ? 1 : 0);
        int int$$51 = customizeOption$$6 .maxFreeAddons;
        parcel$$510 .writeInt(int$$51);
        java.lang.String string$$47 = customizeOption$$6 .groupName;
        parcel$$510 .writeString(string$$47);
        int int$$52 = customizeOption$$6 .minAddons;
        parcel$$510 .writeInt(int$$52);
        java.lang.String string$$48 = customizeOption$$6 .groupId;
        parcel$$510 .writeString(string$$48);
        int int$$53 = customizeOption$$6 .maxPaidAddons;
        parcel$$510 .writeInt(int$$53);
        // -1 for null options, otherwise the count, then a -1/1 marker per entry with the Options
        // fields after each 1.
        if (customizeOption$$6 .options == null) {
            parcel$$510 .writeInt(-1);
        } else {
            parcel$$510 .writeInt(customizeOption$$6 .options.size());
            for (Options options$$3 : customizeOption$$6 .options){
                if (options$$3 == null) {
                    parcel$$510 .writeInt(-1);
                } else {
                    parcel$$510 .writeInt(1);
                    writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(options$$3, parcel$$510, flags$$15);
                }
            }
        }
        int int$$54 = customizeOption$$6 .maxAddons;
        parcel$$510 .writeInt(int$$54);
    }

    /**
     * Writes price, groupId, name, isSelected and optionId, in the order the Options reader
     * expects.
     */
    private void writecom_valvaro_food_data_FoodRestaurantDetailsData$FoodItem$CustomizeOption$Options(Options options$$4, Parcel parcel$$511, int flags$$16)
    {
        double price$$3 = options$$4 .price;
        parcel$$511 .writeDouble(price$$3);
        java.lang.String string$$49 = options$$4 .groupId;
        parcel$$511 .writeString(string$$49);
        java.lang.String string$$50 = options$$4 .name;
        parcel$$511 .writeString(string$$50);
        int int$$55 = options$$4 .isSelected;
        parcel$$511 .writeInt(int$$55);
        java.lang.String string$$51 = options$$4 .optionId;
        parcel$$511 .writeString(string$$51);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, the one content flag Parcelable
     * defines.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the model passed to the constructor or rebuilt from the Parcel; it is null if null
     * was wrapped or written.
     */
    public FoodCartAdditionModel getParcel()
    {
        return foodCartAdditionModel$$0;
    }

}
