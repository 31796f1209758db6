/*
 * Models a restaurant's menu and ordering terms as read from JSON through Gson key mappings and
 * passed between Android components through Parceler. The top-level fields describe the
 * restaurant, its delivery and discount terms and its charges. Categories hold food items, and
 * each item may carry combo sets and a wrapper of variant and addon groups. Selection state lives
 * in int flags on the items and options themselves. Some methods that read a selection also write
 * defaults into it, so reading variant text or a combo set's chosen item can turn flags from 0 to
 * 1 before the price and description helpers read them.
 */
package com.valvaro.food.data;

import android.text.TextUtils;

import com.zalreto.utilities.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;

/**
 * Most yes/no values here are int fields rather than booleans because their JSON keys carry
 * numbers; isPrepopulateAddress is the only boolean flag.
 */
@Parcel
public class FoodRestaurantDetailsData {

    @SerializedName("prepopulateAddress")
    public boolean isPrepopulateAddress;

    @SerializedName("addressId")
    public long addressId;

    @SerializedName("cartId")
    public String cartId;

    @SerializedName("companyId")
    public String companyId;

    /**
     * Several fields take names that differ from their JSON keys, so search by the SerializedName
     * value when matching a server payload.
     */
    @SerializedName("externalCityId")
    public String cityId;

    @SerializedName("restaurantId")
    public String hotelId;

    /**
     * Int flag read from the isServiceable key; the field name spells it differently from the key.
     */
    @SerializedName("isServiceable")
    public int servicable;

    @SerializedName("freeDeliveryThreshold")
    public String freeDeliveryThreshold;

    @SerializedName("isItemLevelCustomization")
    public int isItemLevelCustomization;

    @SerializedName("categories")
    public List<Category> categories;

    @SerializedName("restaurantImage")
    public String hotelImage;

    @SerializedName("restaurantName")
    public String hotelName;

    @SerializedName("restaurantLatitude")
    public String restaurantLatitude;

    @SerializedName("restaurantLongitude")
    public String restaurantLongitude;

    @SerializedName("isFavourite")
    public int isFavourite;

    @SerializedName("rating")
    public String rating;

    @SerializedName("deliveryTime")
    public String deliveryTime;

    @SerializedName("restaurantAddress")
    public String restaurantAddress;

    @SerializedName("preorderMsg")
    public String preorderMsg;

    @SerializedName("action_items")
    public List<String> actionItems;

    @SerializedName("externaLocalityId")
    public String externaLocalityId;

    @SerializedName("discountAmount")
    public String discountValue;

    /**
     * The threshold is an int while the discount amount above it is a String, so only the amount
     * needs parsing before the two are compared.
     */
    @SerializedName("discountThresholdAmount")
    public int minDiscountAmount;

    @SerializedName("surgeFeeMsg")
    public String surgeFeeMsg;

    @SerializedName("additionalChargesDTO")
    public AdditionalCharges additionalCharges;

    @SerializedName("meta_data")
    public List<MetaData> metaData;

    @SerializedName("deliveryCost")
    public String deliveryCost;

    @SerializedName("deliveryCostAmount")
    public String deliveryCostAmount;

    /**
     * Has no SerializedName, so Gson maps it by its own field name, uniqueId.
     */
    public String uniqueId;

    @SerializedName("offerText")
    public String offerText;

    @SerializedName("freeDeliveryValue")
    public String minCartValueForFreeDelivery;

    @SerializedName("viewType")
    public String viewType;

    @SerializedName("minDeliveryAmount")
    public String minDeliveryAmount;

    /**
     * A public no-argument constructor that Parceler's field-based mapping and Gson can both use
     * to create instances before filling the fields.
     */
    public FoodRestaurantDetailsData() {
    }

    /**
     * A named menu section whose products list holds the items shown under it.
     */
    @Parcel
    public static class Category implements Cloneable {
        @SerializedName("name")
        public String categoryName;

        @SerializedName("id")
        public String categoryId;

        @SerializedName("subtext")
        public String categorySubText;

        @SerializedName("image")
        public String categoryImageUrl;

        /**
         * Starts as an empty list, so a payload that omits products leaves an empty list rather
         * than null; an explicit JSON null still replaces it with null.
         */
        @SerializedName("products")
        public List<FoodItem> foodItems = new ArrayList<FoodItem>();

        /**
         * Object.clone gives a shallow copy: the clone shares the same foodItems list and FoodItem
         * objects, so changing a selection through either one changes both.
         */
        @Override
        public Object clone() {
            Object o = null;
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
                // Category implements Cloneable, so super.clone does not throw here; if it ever
                // did, the method would return null and callers casting the result would get null.
                ThrowableExtension.printStackTrace(e);
            }
            return o;
        }
    }

    /**
     * Equality and hashCode depend on itemId alone, so two copies of an item with different
     * customizations count as the same item in lists and sets.
     */
    @Parcel
    public static class FoodItem {

        @SerializedName("urRecommended")
        public String urRecommended;

        @SerializedName("subCategoryId")
        public String subCategoryId;

        @SerializedName("subCategory")
        public String subCategory;

        @SerializedName("id")
        public String itemId;

        @SerializedName("title")
        public String title;

        @SerializedName("isAvailable")
        public int isAvailable;

        @SerializedName("preorderMsg")
        public String preorderMsg;

        @SerializedName("subTitle")
        public String description;

        @SerializedName("isVeg")
        public int isVeg;

        @SerializedName("rating")
        public double rating;

        @SerializedName("price")
        public double price;

        @SerializedName("additionalInfo")
        public String additionalInfo;

        @SerializedName("offerCode")
        public String offerCode;

        @SerializedName("offerText")
        public String offerText;

        @SerializedName("imageUrl")
        public String imageUrl;

        /**
         * The isCombo key fills this int, and isComboItem reads it.
         */
        @SerializedName("isCombo")
        public int type;

        @SerializedName("isPreorder")
        public int isPreorder;

        @SerializedName("itemNotAvailableText")
        public String itemNotAvailableText;

        /**
         * Each instance built through the constructor gets a fresh random id; a value present in
         * the JSON overwrites it during deserialization.
         */
        @SerializedName("uniqueIndentifierId")
        public String uniqueIndentifierId = StringUtils.randomUuid();

        /**
         * ComboSet reads this flag to find the chosen product in a set, and writes it when it
         * falls back to the first product.
         */
        @SerializedName("isItemSelected")
        public int isItemSelected;

        //Combo - foodItems
        @SerializedName("urComboItems")
        public List<FoodItem> foodCombosList;

        //Combo - sets
        @SerializedName("comboSet")
        public List<ComboSet> comboSets;

        @SerializedName("customizeOptions")
        public CustomizeOptionsWrapper customizeOptions;

        /**
         * True when the isCombo flag passes StringUtils.isOne.
         */
        public boolean isComboItem() {
            return StringUtils.isOne(type);
        }

        /**
         * One choice group inside a combo, holding the products the user can pick from for that
         * slot.
         */
        @Parcel
        public static class ComboSet {

            @SerializedName("products")
            public List<FoodItem> foodItems = new ArrayList<>();

            /**
             * Returns the first product already flagged as selected; otherwise it selects the
             * first product, fills in its variant defaults and returns it. Returns null only when
             * the list is empty or null.
             */
            public FoodItem getSelectedItemOfSet() {
                if (StringUtils.isEmptyList(foodItems)) {
                    return null;
                }
                for (FoodItem foodItem : foodItems) {
                    if (StringUtils.isOne(foodItem.isItemSelected)) {
                        return foodItem;
                    }
                }
                // Fallback path: this changes the stored flags, so a later call returns this same
                // product from the loop above.
                FoodItem foodItem = foodItems.get(0);
                foodItem.isItemSelected = 1;
                // Only variant groups get a default; addons stay unselected.
                if (StringUtils.isNotNull(foodItem.customizeOptions) && !StringUtils.isEmptyList(foodItem.customizeOptions.baseCustomizeOption)) {
                    for (CustomizeOption customizeOption : foodItem.customizeOptions.baseCustomizeOption)
                        customizeOption.setFirstOptionSelectedIfNotSelected();
                }
                return foodItem;
            }

            /**
             * Resets the set to its starting state: every product's customization returns to
             * defaults and only index 0 stays selected.
             */
            public void selectFirstItemInComboSets() {
                if (!StringUtils.isEmptyList(foodItems)) {
                    for (int i = 0; i < foodItems.size(); i++) {
                        FoodItem foodItem = foodItems.get(i);
                        // Clearing runs for every product, not just the new pick, so earlier
                        // choices on products that are no longer chosen do not linger.
                        foodItem.clearVariantsNAddonsSelection();
                        if (i == 0) {
                            foodItem.isItemSelected = 1;
                        } else {
                            foodItem.isItemSelected = 0;
                        }
                    }
                }
            }
        }

        /**
         * Adds up the prices of flagged options across variant and addon groups; the item's own
         * price is not included. Example: Large variant 50 selected, Cheese addon 20 selected,
         * Olives addon 15 unselected gives 70.
         */
        public double getCustomizationPrice() {
            double price = 0;
            if (customizeOptions != null) {
                if (customizeOptions.baseCustomizeOption != null) {
                    for (CustomizeOption baseCustomize : customizeOptions.baseCustomizeOption) {
                        for (CustomizeOption.Options option : baseCustomize.options) {
                            // Here any value above 0 counts as selected, while other methods test
                            // with StringUtils.isOne.
                            if (option.isSelected > 0) price += option.price;
                        }
                    }
                }
                if (customizeOptions.extrasCustomizeOption != null) {
                    for (CustomizeOption baseCustomize : customizeOptions.extrasCustomizeOption) {
                        for (CustomizeOption.Options option : baseCustomize.options) {
                            if (option.isSelected > 0) price += option.price;
                        }
                    }
                }
            }
            return price;
        }

        /**
         * && binds tighter than ||, so this is true when the wrapper is null or when both the
         * variant and addon lists are empty.
         */
        public boolean isCustomizationNull() {
            return customizeOptions == null || StringUtils.isEmptyList(customizeOptions.baseCustomizeOption)
                    && StringUtils.isEmptyList(customizeOptions.extrasCustomizeOption);
        }

        /**
         * Puts customization back to defaults: every addon is unselected and each variant group
         * selects only its first option.
         */
        public void clearVariantsNAddonsSelection() {
            if (!isCustomizationNull()) {
                if (!StringUtils.isEmptyList(customizeOptions.extrasCustomizeOption)) {
                    for (CustomizeOption option : customizeOptions.extrasCustomizeOption) {
                        if (!StringUtils.isEmptyList(option.options)) {
                            for (CustomizeOption.Options options : option.options) {
                                options.isSelected = 0;
                            }
                        }
                    }
                }
                // Variants always keep one choice, so the first option is turned on to match the
                // default that getSelectedBaseCustomization would pick.
                if (!StringUtils.isEmptyList(customizeOptions.baseCustomizeOption)) {
                    for (CustomizeOption option : customizeOptions.baseCustomizeOption) {
                        if (!StringUtils.isEmptyList(option.options)) {
                            for (int i = 0; i < option.options.size(); i++) {
                                CustomizeOption.Options options = option.options.get(i);
                                if (i == 0) {
                                    options.isSelected = 1;
                                } else {
                                    options.isSelected = 0;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Joins the variant and addon texts with ", " when both have content; otherwise returns
         * whichever is non-empty, or "" when there is no customization.
         */
        public String getCustomizationString() {
            String customizedString = "";
            if (isCustomizationNull()){
                return customizedString;
            } else {
                // Getting the variant text can also mark default options as selected, so the
                // wrapper's state may change just from building this label.
                String baseCustomization = customizeOptions.getSelectedBaseCustomization();
                String extraCustomization = customizeOptions.getSelectedExtrasCustomization();
                if (!StringUtils.isBlank(baseCustomization) && !StringUtils.isBlank(extraCustomization)) {
                    customizedString = baseCustomization + ", " + extraCustomization;
                } else if (!TextUtils.isEmpty(baseCustomization) || !TextUtils.isEmpty(extraCustomization)) {
                    customizedString = TextUtils.isEmpty(baseCustomization) ? extraCustomization : baseCustomization;
                }
                return StringUtils.trimCommas(customizedString);
            }
        }

        /**
         * Only itemId is compared; price, flags and customizations are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FoodItem foodItem = (FoodItem) o;
            return itemId.equals(foodItem.itemId);
        }

        @Override
        public int hashCode() {
            return itemId.hashCode();
        }

        /**
         * Holds the variant groups, each meant to have one choice, and the optional addon groups
         * for a food item.
         */
        @Parcel
        public static class CustomizeOptionsWrapper {

            @SerializedName("variants")
            public List<CustomizeOption> baseCustomizeOption = new ArrayList<>();

            @SerializedName("addons")
            public List<CustomizeOption> extrasCustomizeOption = new ArrayList<>();

            /**
             * Builds a comma-separated list of selected option names over all variant groups,
             * selecting the first option of any group with nothing flagged. Example: group one has
             * A and B flagged, and group two flags neither X nor Y. Group one gives "A, B, ". The
             * cut leaves "A, B", and a separator makes it "A, B, ". Group two then marks X
             * selected and adds "X, ". After the cut the result is "A, B, X".
             */
            public String getSelectedBaseCustomization() {
                String str = "";
                for (int i = 0; i < baseCustomizeOption.size(); i++) {
                    CustomizeOption option = baseCustomizeOption.get(i);
                    boolean isDefaultSelected = true;
                    for (CustomizeOption.Options subOption : option.options) {
                        if (subOption.isSelected > 0) {
                            str += subOption.name + ", ";
                            isDefaultSelected = false;
                        }
                    }
                    // Side effect: the default option's flag is written, so later price sums
                    // include it.
                    if (isDefaultSelected && !StringUtils.isEmptyList(option.options)) {
                        CustomizeOption.Options options = option.options.get(0);
                        options.isSelected = 1;
                        str += options.name + ", ";
                    }
                    // Drops the trailing comma left by this group's last name, and also a
                    // separator left earlier when a group adds nothing.
                    if (str.length() > 3) {
                        str = str.substring(0, str.lastIndexOf(","));
                    }
                    if (i < baseCustomizeOption.size() - 1) {
                        str += ", ";
                    }
                }
                // Removes any trailing comma left after the last group before the final comma
                // trim.
                String trimmedStr = str.trim();
                trimmedStr = trimmedStr.endsWith(",") ? trimmedStr.substring(0, trimmedStr.length() - 1) : trimmedStr;
                return StringUtils.trimCommas(trimmedStr);
            }

            /**
             * Same joining as the variant text, but with no default: addon groups with nothing
             * flagged add no names, and no flags are changed.
             */
            public String getSelectedExtrasCustomization() {
                String str = "";
                for (int i = 0; i < extrasCustomizeOption.size(); i++) {
                    CustomizeOption extras = extrasCustomizeOption.get(i);
                    for (CustomizeOption.Options subOption : extras.options) {
                        if (subOption.isSelected > 0) str += subOption.name + ", ";
                    }
                    if (str.length() > 3) {
                        str = str.substring(0, str.lastIndexOf(","));
                    }
                    if (i < extrasCustomizeOption.size() - 1) {
                        str += ", ";
                    }
                }
                String trimmedStr = str.trim();
                trimmedStr = trimmedStr.endsWith(",") ? trimmedStr.substring(0, trimmedStr.length() - 1) : trimmedStr;
                return StringUtils.trimCommas(trimmedStr);
            }
        }

        /**
         * One variant or addon group with its options and addon count limits.
         */
        @Parcel
        public static class CustomizeOption {

            @SerializedName("groupId")
            public String groupId;

            @SerializedName("groupName")
            public String groupName;

            @SerializedName("options")
            public List<Options> options = new ArrayList<>();

            @SerializedName("minAddons")
            public int minAddons;

            @SerializedName("maxAddons")
            public int maxAddons;

            @SerializedName("maxFreeAddons")
            public int maxFreeAddons;

            @SerializedName("maxPaidAddons")
            public int maxPaidAddons;

            @SerializedName("isAddOnError")
            public boolean isAddOnError;

            /**
             * Leaves the group alone if any option already passes StringUtils.isOne; otherwise
             * marks the first option selected. Does nothing on an empty or null list.
             */
            public void setFirstOptionSelectedIfNotSelected() {
                if (!StringUtils.isEmptyList(options)) {
                    for (Options subOptions: options) {
                        if (StringUtils.isOne(subOptions.isSelected)) return;
                    }
                    options.get(0).isSelected = 1;
                }
            }

            @Parcel
            public static class Options {
                @SerializedName("groupId")
                public String groupId;

                @SerializedName("customizationProductId")
                public String optionId;

                @SerializedName("name")
                public String name;

                @SerializedName("price")
                public double price;

                /**
                 * The server's isDefault value becomes the starting selection, and user choices
                 * later overwrite it in place.
                 */
                @SerializedName("isDefault")
                public int isSelected;

                /**
                 * Prices of zero and below both count as free.
                 */
                public boolean isFreeItem() {
                    return price <= 0;
                }
            }
        }
    }

    /**
     * A label and value pair from the meta_data list.
     */
    @Parcel
    public static class MetaData {
        @SerializedName("label")
        public String label;

        @SerializedName("value")
        public String value;
    }

    /**
     * One extra charge on the order; the active flag is an int, while the value and type stay as
     * strings.
     */
    @Parcel
    public static class AdditionalCharges {
        @SerializedName("chargeId")
        public String chargeId;

        @SerializedName("chargeName")
        public String chargeName;

        @SerializedName("chargeIsActive")
        public int chargeIsActive;

        @SerializedName("chargeValue")
        public String chargeValue;

        @SerializedName("applicableOn")
        public String applicableOn;

        @SerializedName("chargeType")
        public String chargeType;
    }
}
