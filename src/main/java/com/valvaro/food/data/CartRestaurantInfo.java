/*
 * Holds the restaurant and ordering context of the current cart, with JSON keys set by Gson
 * annotations. It is filled either from restaurant details plus the user's searched coordinates,
 * or by copying another instance. FoodCart keeps one instance, overwrites it through copyFrom on
 * each insert and resets it through clear. The private constructor together with empty() gives the
 * blank starting value.
 */
package com.valvaro.food.data;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

public class CartRestaurantInfo {
    /**
     * Runs clear on a new instance, so the string fields it resets start as empty strings rather
     * than null.
     */
    public static CartRestaurantInfo empty() {
        CartRestaurantInfo empty = new CartRestaurantInfo();
        empty.clear();
        return empty;
    }

    @SerializedName(value = "currentRestaurantName")
    private String restaurantName;
    @SerializedName(value = "foodOrderSource")
    private String orderSource;
    @SerializedName(value = "companyId")
    private String companyId;
    @SerializedName(value = "currentRestaurantAddress")
    private String restaurantAddress;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "longitude")
    private String longitude;
    /**
     * Stored as an int flag; FoodCart.hasItemLevelCustomization passes it to StringUtils.isOne.
     */
    @SerializedName(value = "isItemLevelCustomization")
    public int itemLevelCustomization;
    @SerializedName(value = "externaLocalityId")
    private String externalLocalityId;
    @SerializedName("preorderMsg")
    public String preorderMessage;
    @SerializedName("minDeliveryAmount")
    public String minDeliveryAmount;
    @SerializedName("deliveryCostAmount")
    public String deliveryCostAmount;
    @SerializedName("externalCityId")
    public String externalCityId;
    /**
     * The coordinates the user searched from, kept apart from the restaurant's own latitude and
     * longitude strings and returned together by getSearchedCoordinates.
     */
    @SerializedName("userSearchedLatitude")
    private double userSearchedLatitude;
    @SerializedName("userSearchedLongitude")
    private double userSearchedLongitude;
    @SerializedName("minDiscountAmount")
    public int minDiscountAmount;
    @SerializedName("discountValue")
    public String discountValue;
    @SerializedName("additionalChargesDTO")
    public FoodRestaurantDetailsData.AdditionalCharges additionalCharges;
    @SerializedName("prepopulateAddress")
    public boolean prepopulateAddress;
    @SerializedName("addressId")
    public long addressId;
    @SerializedName("orderingEnabled")
    public boolean orderingEnabled;
    @SerializedName("minOrderValue")
    public int minOrderValue;
    @SerializedName("tooltipText")
    public String tooltipText;
    @SerializedName("hcCashAllowed")
    public boolean hcCashAllowed;

    private CartRestaurantInfo() {}

    /**
     * orderSource and the searched coordinates come from the caller, and every other value comes
     * from data. minOrderValue, tooltipText and hcCashAllowed are not set here and keep their
     * defaults of 0, null and false.
     */
    public CartRestaurantInfo(FoodRestaurantDetailsData data, String orderSource, double searchedLatitude,
            double searchedLongitude) {
        restaurantName = data.hotelName;
        this.orderSource = orderSource;
        companyId = data.companyId;
        restaurantAddress = data.restaurantAddress;
        latitude = data.restaurantLatitude;
        longitude = data.restaurantLongitude;
        itemLevelCustomization = data.isItemLevelCustomization;
        externalLocalityId = data.externaLocalityId;
        preorderMessage = data.preorderMsg;
        minDeliveryAmount = data.minDeliveryAmount;
        deliveryCostAmount = data.deliveryCostAmount;
        externalCityId = data.cityId;
        userSearchedLatitude = searchedLatitude;
        userSearchedLongitude = searchedLongitude;
        minDiscountAmount = data.minDiscountAmount;
        discountValue = data.discountValue;
        additionalCharges = data.additionalCharges;
        prepopulateAddress = data.isPrepopulateAddress;
        addressId = data.addressId;
        // orderingEnabled is true only when servicable equals 1; any other value, such as 0 or 2,
        // leaves ordering disabled.
        orderingEnabled = data.servicable == 1;
    }

    /**
     * Sets the fields below to empty strings, zeros, false or null; minDiscountAmount,
     * discountValue, orderingEnabled, minOrderValue, tooltipText and hcCashAllowed keep their
     * current values.
     */
    public void clear() {
        restaurantName = "";
        orderSource = "";
        companyId = "";
        restaurantAddress = "";
        latitude = "";
        longitude = "";
        itemLevelCustomization = 0;
        externalLocalityId = "";
        preorderMessage = "";
        minDeliveryAmount = "";
        deliveryCostAmount = "";
        externalCityId = "";
        userSearchedLatitude = 0.0;
        userSearchedLongitude = 0.0;
        additionalCharges = null;
        prepopulateAddress = false;
        addressId = 0;
    }

    /**
     * Overwrites every field with the incoming one, nulls included, and incoming must not be null.
     * additionalCharges is copied by reference, so both instances then share the same object.
     */
    public void copyFrom(CartRestaurantInfo incoming) {
        restaurantName = incoming.restaurantName;
        orderSource = incoming.orderSource;
        companyId = incoming.companyId;
        restaurantAddress = incoming.restaurantAddress;
        latitude = incoming.latitude;
        longitude = incoming.longitude;
        itemLevelCustomization = incoming.itemLevelCustomization;
        externalLocalityId = incoming.externalLocalityId;
        preorderMessage = incoming.preorderMessage;
        deliveryCostAmount = incoming.deliveryCostAmount;
        minDeliveryAmount = incoming.minDeliveryAmount;
        externalCityId = incoming.externalCityId;
        userSearchedLatitude = incoming.userSearchedLatitude;
        userSearchedLongitude = incoming.userSearchedLongitude;
        minDiscountAmount = incoming.minDiscountAmount;
        discountValue = incoming.discountValue;
        additionalCharges = incoming.additionalCharges;
        prepopulateAddress = incoming.prepopulateAddress;
        addressId = incoming.addressId;
        orderingEnabled = incoming.orderingEnabled;
        minOrderValue = incoming.minOrderValue;
        tooltipText = incoming.tooltipText;
        hcCashAllowed = incoming.hcCashAllowed;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocalityId() {
        return StringUtils.nullToEmpty(externalLocalityId);
    }

    public String getCityId() {
        return StringUtils.nullToEmpty(externalCityId);
    }

    /**
     * Builds a new two-element array on each call, with latitude at index 0 and longitude at index
     * 1; after clear both are 0.0.
     */
    public double[] getSearchedCoordinates() {
        return new double[]{userSearchedLatitude, userSearchedLongitude};
    }
}
