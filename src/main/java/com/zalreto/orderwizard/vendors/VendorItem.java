/*
 * Holds one menu item together with the vendor offering it, flattened into a single record bound
 * to JSON through Gson. Each field maps to the key in its SerializedName, and setters let a record
 * be built or changed in code. Nothing is checked or derived; values are stored and returned as
 * given.
 */
package com.zalreto.orderwizard.vendors;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VendorItem implements Serializable {

    /**
     * The vendor id and item id sit side by side, so one record names both the vendor and one of
     * its items.
     */
    @SerializedName("vendor_id")
    private int vendorId;

    @SerializedName("vendor_name")
    private String vendorName;

    /**
     * Logo, item image and blurred image are each kept as plain strings.
     */
    @SerializedName("vendor_logo")
    private String vendorLogo;

    @SerializedName("offer")
    private String offer;

    /**
     * Stored as a whole number with no unit stated here.
     */
    @SerializedName("delivery_time")
    private int deliveryTime;

    /**
     * Null when the JSON has no "editorial_comments" key, as Gson leaves absent fields at their
     * default.
     */
    @SerializedName("editorial_comments")
    private List<String> editorialComments;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_img")
    private String itemImage;

    @SerializedName("food_preference")
    private String foodPreference;

    @SerializedName("item_description")
    private String itemDescription;

    /**
     * Both prices are doubles read as given; neither setter checks one against the other.
     */
    @SerializedName("original_price")
    private double originalPrice;

    @SerializedName("discounted_price")
    private double discountedPrice;

    /**
     * Calories, spice level and food preference are kept as free text rather than numbers or
     * enums.
     */
    @SerializedName("calories")
    private String calories;

    @SerializedName("spice_level")
    private String spiceLevel;

    @SerializedName("blurred_image")
    private String blurredImage;

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorLogo() {
        return vendorLogo;
    }

    public void setVendorLogo(String vendorLogo) {
        this.vendorLogo = vendorLogo;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<String> getEditorialComments() {
        return editorialComments;
    }

    /**
     * Stores the list reference passed in, so later changes to that list show through the getter.
     */
    public void setEditorialComments(List<String> editorialComments) {
        this.editorialComments = editorialComments;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getFoodPreference() {
        return foodPreference;
    }

    public void setFoodPreference(String foodPreference) {
        this.foodPreference = foodPreference;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getSpiceLevel() {
        return spiceLevel;
    }

    public void setSpiceLevel(String spiceLevel) {
        this.spiceLevel = spiceLevel;
    }

    public String getBlurredImage() {
        return blurredImage;
    }

    public void setBlurredImage(String blurredImage) {
        this.blurredImage = blurredImage;
    }
}
