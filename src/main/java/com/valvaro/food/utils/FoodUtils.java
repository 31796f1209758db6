/*
 * Builds order and address-query payloads from the FoodCart singleton, and answers vendor and
 * add-on questions about listing and item data. In prepareOrderReviewInitiateQuery, combo
 * containers are flattened, buildOrderItem makes one line per entry, and the two option helpers
 * fill in the selections. The address builders turn the same checkout details into parameter maps.
 * No state is held here, and the methods that call getCheckoutDetails() expect it to return a
 * populated CartRestaurantInfo.
 */
package com.valvaro.food.utils;

import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.data.FoodRestaurantListingData.AnimatedRestaurantTypeItem;
import com.valvaro.food.data.OrderRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class associated with Food.
 */
public class FoodUtils {

    /**
     * The request is filled in a fixed order: header fields from checkout info, then the optional
     * address and additional charge, then line items in cart order. Only type 1 entries that have
     * combo sets get child lines.
     */
    @NonNull
    public static OrderRequest prepareOrderReviewInitiateQuery() {
        FoodCart foodCart = FoodCart.getInstance();
        CartRestaurantInfo info = foodCart.getCheckoutDetails();
        OrderRequest orderRequest = new OrderRequest(info.getCompanyId(),
                info.getLocalityId(), info.minDeliveryAmount, info.deliveryCostAmount);
        orderRequest.chatInfo = new OrderRequest.ChatInfo(info.getCompanyId());
        // addressId is copied only when prepopulateAddress is true; otherwise the request keeps
        // the value the constructor left.
        if (info.prepopulateAddress) {
            orderRequest.addressId = info.addressId;
        }
        //check if any additional charge is present
        if (info.additionalCharges != null) {
            // The charge is copied field by field into OrderRequest's own type; when the checkout
            // info has no charge, this is skipped.
            orderRequest.additionalCharges = new OrderRequest.AdditionalCharge(info.additionalCharges.chargeId, info.additionalCharges.chargeName, info.additionalCharges.chargeType, info.additionalCharges.chargeValue, info.additionalCharges.chargeIsActive, info.additionalCharges.applicableOn);
        }
        List<OrderRequest.CartLineItem> cartLineItems = new ArrayList<>();
        List<FoodItem> items = foodCart.getItems();
        List<FoodItem> finalList = new ArrayList<>();

        // An entry with a non-empty foodCombosList is replaced by its combo items. For example, a
        // cart [A(combos B, C), D] gives [B, C, D], so A itself is never sent. Only one level is
        // expanded.
        for (FoodItem item : items) {
            if (item.foodCombosList != null && item.foodCombosList.size() > 0) {
                for (FoodItem comboItem : item.foodCombosList) {
                    finalList.add(comboItem);
                }
            } else {
                finalList.add(item);
            }
        }

        for (FoodItem item : finalList) {
            OrderRequest.CartLineItem parentItem = buildOrderItem(foodCart, info, item);
            // Each combo set adds a child line only when it has a selected item. For example,
            // three sets with the middle one unselected give a parent line with two child lines.
            if (item.type == 1 && !StringUtils.isEmptyList(item.comboSets)) {
                for (FoodItem.ComboSet comboSet : item.comboSets) {
                    FoodItem foodItem = comboSet.getSelectedItemOfSet();
                    if (null != foodItem) {
                        OrderRequest.CartLineItem cartLineItem = buildOrderItem(foodCart, info, foodItem);
                        parentItem.cartLineItems.add(cartLineItem);
                    }
                }
            }
            cartLineItems.add(parentItem);
        }

        orderRequest.cartLineItems.addAll(cartLineItems);
        return orderRequest;
    }

    /**
     * Every line, including combo children, gets the same seller, built from the cart's restaurant
     * id and the checkout info. Extras go into addons and base options into variants.
     */
    @NonNull
    private static OrderRequest.CartLineItem buildOrderItem(FoodCart foodCart, CartRestaurantInfo info, FoodItem item) {
        OrderRequest.CartLineItem orderItem = new OrderRequest.CartLineItem(item.price, item.title, item.itemId, item.type);
        orderItem.seller = new OrderRequest.CartLineItem.Seller(foodCart.getRestaurantId(), info.getRestaurantName(), info.getRestaurantAddress(), info.getLatitude(), info.getLongitude(), foodCart.getRestaurantId());
        addExtraOptions(item, orderItem);
        addBaseOptions(item, orderItem);
        return orderItem;
    }

    private static void addExtraOptions(FoodItem item, OrderRequest.CartLineItem itemToBeSent) {
        try {
            // Selections from all extras groups are gathered locally and added only after every
            // loop finishes. Any exception, such as one from a null options list, is printed and
            // leaves addons empty rather than partly filled.
            List<OrderRequest.CartLineItem.CartLineItemOption> selectedOptions = new ArrayList<>();
            for (FoodItem.CustomizeOption customizeOption : item.customizeOptions.extrasCustomizeOption) {
                for (FoodItem.CustomizeOption.Options option : customizeOption.options) {
                    // An option counts as selected when StringUtils.isNotNull accepts its
                    // isSelected value; its price is sent in string form.
                    if (StringUtils.isNotNull(option.isSelected)) {
                        OrderRequest.CartLineItem.CartLineItemOption newOption = new OrderRequest.CartLineItem.CartLineItemOption(option.optionId, option.groupId, "" + option.price);
                        selectedOptions.add(newOption);
                    }
                }
            }
            itemToBeSent.addons.addAll(selectedOptions);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    private static void addBaseOptions(FoodItem item, OrderRequest.CartLineItem itemToBeSent) {
        try {
            for (FoodItem.CustomizeOption customizeOption : item.customizeOptions.baseCustomizeOption) {
                // Unlike addExtraOptions, selections are moved into variants after each group, so
                // if the second of two groups throws, the first group's variants are kept.
                List<OrderRequest.CartLineItem.CartLineItemOption> selectedOptions = new ArrayList<>();
                for (FoodItem.CustomizeOption.Options option : customizeOption.options) {
                    if (StringUtils.isNotNull(option.isSelected)) {
                        OrderRequest.CartLineItem.CartLineItemOption newOption = new OrderRequest.CartLineItem.CartLineItemOption(option.optionId, option.groupId, "" + option.price);
                        selectedOptions.add(newOption);
                    }
                }
                itemToBeSent.variants.addAll(selectedOptions);
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Generate the query for fetching the saved address
     */
    public static HashMap<String, Object> getSavedAddressQueryForCartPage() {
        FoodCart foodCart = FoodCart.getInstance();
        CartRestaurantInfo info = FoodCart.getInstance().getCheckoutDetails();
        HashMap<String, Object> paramMap = new HashMap<>();
        // list is always false. Unlike the order-review variant, this map never carries addressId.
        // Keys are sent exactly as written.
        paramMap.put("list", false);
        paramMap.put("externLocalityId", info.getLocalityId());
        paramMap.put("externalCityId", info.getCityId());
        paramMap.put("storeId", foodCart.getRestaurantId());
        return paramMap;
    }

    /**
     * Generate the query for fetching the saved address
     */
    public static HashMap<String, Object> getSavedAddressQueryForOrderReviewPage() {

        CartRestaurantInfo info = FoodCart.getInstance().getCheckoutDetails();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("list", false);
        paramMap.put("externLocalityId", info.getLocalityId());
        paramMap.put("externalCityId", info.getCityId());
        paramMap.put("storeId", FoodCart.getInstance().getRestaurantId());
        // The same rule as prepareOrderReviewInitiateQuery: addressId is included only when
        // prepopulateAddress is true.
        if (info.prepopulateAddress) {
            paramMap.put("addressId", info.addressId);
        }
        return paramMap;
    }

    /**
     * Get the content id for the provided string
     *
     * @param iSource order source
     * @return Content id for the provided value
     */
    public static String getFoodSegmentContentId(String iSource) {
        // Matching ignores case and calls equalsIgnoreCase on the literal, so a null source is
        // accepted; a null or unknown source returns the empty string.
        if ("SWIGGY".equalsIgnoreCase(iSource)) {
            return "1";
        } else if ("ZOMATO".equalsIgnoreCase(iSource)) {
            return "0";
        } else if ("FRESHMENU".equalsIgnoreCase(iSource)) {
            return "2";
        } else if ("FAASOS".equalsIgnoreCase(iSource)) {
            return "3";
        } else if ("BEHROUZ".equalsIgnoreCase(iSource)) {
            return "4";
        }
        return "";

    }

    public static AnimatedRestaurantTypeItem.Data.ServicableVendors getRestaurantVendorForType(
            AnimatedRestaurantTypeItem.Data restaurantData, String orderSource) {
        // Servicability is checked for the restaurant as a whole, so a matching vendor is returned
        // even when a different vendor is the servicable one. The method returns null when the
        // restaurant is not servicable or no vendor matches.
        if (isServicable(restaurantData)) {
            for (AnimatedRestaurantTypeItem.Data.ServicableVendors vendor : restaurantData.servicableVendors) {
                if (orderSource.equalsIgnoreCase(vendor.foodOrderSource)) {
                    return vendor;
                }
            }
        }
        return null;
    }

    public static boolean isServicable(AnimatedRestaurantTypeItem.Data restaurantData) {
        if (!StringUtils.isEmptyList(restaurantData.servicableVendors)) {
            for (AnimatedRestaurantTypeItem.Data.ServicableVendors vendor : restaurantData.servicableVendors) {
                if (StringUtils.isNotNull(vendor.servicable)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasRestaurantVendorForType(
            AnimatedRestaurantTypeItem.Data restaurantData, String orderSource) {
        // This ignores servicability and has no empty-list guard, so servicableVendors must not be
        // null; it returns true at the first case-insensitive match.
        boolean isOrderSourceAvailable = false;
        for (AnimatedRestaurantTypeItem.Data.ServicableVendors vendor : restaurantData.servicableVendors) {
            if (orderSource.equalsIgnoreCase(vendor.foodOrderSource)) {
                return true;
            }
        }
        return isOrderSourceAvailable;
    }

    /**
     * Get the content id for the currently used ordered source
     *
     * @return Content id for the order source set in {@link FoodCart}
     */
    public static String getFoodSegmentContentId() {
        String iSource = FoodCart.getInstance().getOrderSource();
        return getFoodSegmentContentId(iSource);
    }

    /**
     * Only the first entry's itemId decides the path. If the cart has no item with that id, every
     * entry is inserted; otherwise all but the last are updated and the last is inserted. For
     * example, with three entries, entries 0 and 1 are updated and entry 2 is inserted. A failed
     * update is logged under tag and the loop continues.
     */
    public static void handleItemAdditionAfterAddOnsSelection(final String tag, FoodCart foodCart, List<FoodItem> foodItems, String restaurantId, CartRestaurantInfo checkoutDetails) {
        if (!StringUtils.isEmptyList(foodItems)) {
            List<?> itemFromCart = foodCart.getItemsById(foodItems.get(0).itemId);
            if(StringUtils.isEmptyList(itemFromCart)){
                for (FoodItem foodItem : foodItems) {
                    foodCart.insertItem(foodItem, restaurantId, checkoutDetails);
                }
            } else {
                int addonCount = foodItems.size();
                for (int i = 0; i < addonCount; i++) {
                    FoodItem foodItem = foodItems.get(i);
                    if (i < addonCount -1) {
                        boolean result = foodCart.updateItem(foodItem);
                        if (!result) {
                            Logger.logError(tag, new Throwable("Unable to update food item in cart"));
                        }
                    } else {
                        foodCart.insertItem(foodItem, restaurantId, checkoutDetails);
                    }
                }
            }
        }
    }

    /**
     * Sums minAddons over the non-null extras groups. A null item, null customizeOptions or an
     * empty extras list gives 0. For example, groups with 1, null and 2 give 3.
     */
    public static int getTotalMinAddonsForFoodItem(FoodItem item){
        int totalMinAddons = 0;
        if(null != item && null != item.customizeOptions && !StringUtils.isEmptyList(item.customizeOptions.extrasCustomizeOption)){
            for(FoodItem.CustomizeOption customizeOption : item.customizeOptions.extrasCustomizeOption){
                if(null != customizeOption){
                    totalMinAddons = totalMinAddons + customizeOption.minAddons;
                }
            }
        }
        return totalMinAddons;
    }
}
