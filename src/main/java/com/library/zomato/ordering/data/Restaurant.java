/*
 * Extends Restaurant2 with the ordering details of one restaurant: delivery session and subzones,
 * price and cost figures, minimum order, average delivery and pickup times, payment and mode
 * flags, and an AddressDetails held as the offer. Identity comes from the inherited getId, which
 * equals compares. isCurrencySuffix overrides the inherited method and returns this class's own
 * flag. Apart from the constructor, which creates the offer object, the class only stores and
 * returns values without checking them.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Restaurant extends Restaurant2 implements Serializable {
    private OrderSession deliveryInfo;
    private ArrayList<CartEntry> deliverySubzones;
    int priceRange = 0;
    /**
     * Starts at Double.MAX_VALUE rather than null. getDistance therefore returns a non-null value,
     * and until this field changes, that value compares as larger than any real distance.
     */
    private Double distance = Double.MAX_VALUE;
    private String highlightDishes = "";
    /**
     * minOrder and costForOne have no initialiser and start at 0.0.
     */
    private double minOrder;
    private boolean hasOnlinePayment = false;
    private boolean showOnlinePaymentText = false;
    private AddressDetails offer;
    private String openTimingString;
    private String deliveryActionText;
    private double costForOne;
    /**
     * costForTwo is a String while costForOne is a double, so the two cannot be compared without
     * parsing. costForTwoMultiplier is a separate float that nothing in this class applies.
     */
    String costForTwo;
    float avgDeliveryTime;
    float avgPickupTime;

    boolean currencySuffix;
    private float costForTwoMultiplier;
    private int photosCount;

    private boolean hasDeliveryMode;
    private boolean hasPickupMode;

    /**
     * Only offer is created here, so getOffer returns a non-null AddressDetails until setOffer is
     * called with null. deliveryInfo, deliverySubzones, openTimingString and deliveryActionText
     * start null.
     */
    public Restaurant() {
        offer = new AddressDetails();
    }

    public OrderSession getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(OrderSession deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public ArrayList<CartEntry> getDeliverySubzones() {
        return deliverySubzones;
    }

    public void setDeliverySubzones(ArrayList<CartEntry> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    /**
     * Matches any Restaurant, including a subclass, whose getId equals this one's. Objects of
     * other types, and null, give false because the instanceof test fails.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Restaurant) && (((Restaurant) o).getId() == super.getId());
    }

    public AddressDetails getOffer() {
        return offer;
    }

    public void setOffer(AddressDetails offer) {
        this.offer = offer;
    }

    public String getOpenTimingString() {
        return openTimingString;
    }

    public void setOpenTimingString(String openTimingString) {
        this.openTimingString = openTimingString;
    }

    public String getDeliveryActionText() {
        return deliveryActionText;
    }

    public Double getDistance() {
        return distance;
    }

    public String getCostForTwo() {
        return costForTwo;
    }

    public void setCostForTwo(String costForTwo) {
        this.costForTwo = costForTwo;
    }

    public String getHighlightDishes() {
        return highlightDishes;
    }

    public void setHighlightDishes(String highlightDishes) {
        this.highlightDishes = highlightDishes;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public float getAvgDeliveryTime() {
        return avgDeliveryTime;
    }

    public void setAvgDeliveryTime(float avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }

    public float getAvgPickupTime() {
        return avgPickupTime;
    }

    public void setAvgPickupTime(float avgPickupTime) {
        this.avgPickupTime = avgPickupTime;
    }

    public boolean isHasOnlinePayment() {
        return hasOnlinePayment;
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {
        this.hasOnlinePayment = hasOnlinePayment;
    }

    public boolean isShowOnlinePaymentText() {
        return showOnlinePaymentText;
    }

    public void setShowOnlinePaymentText(boolean showOnlinePaymentText) {
        this.showOnlinePaymentText = showOnlinePaymentText;
    }

    public void setCurrencySuffix(boolean currencySuffix) {
        this.currencySuffix = currencySuffix;
    }

    public boolean isHasDeliveryMode() {
        return hasDeliveryMode;
    }

    public void setHasDeliveryMode(boolean hasDeliveryMode) {
        this.hasDeliveryMode = hasDeliveryMode;
    }

    public boolean isHasPickupMode() {
        return hasPickupMode;
    }

    public void setHasPickupMode(boolean hasPickupMode) {
        this.hasPickupMode = hasPickupMode;
    }

    /**
     * Overrides the Restaurant2 method, so the result comes from the currencySuffix field written
     * by setCurrencySuffix.
     */
    @Override
    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public float getCostForTwoMultiplier() {
        return costForTwoMultiplier;
    }

    public void setCostForTwoMultiplier(float costForTwoMultiplier) {
        this.costForTwoMultiplier = costForTwoMultiplier;
    }

    public double getCostForOne() {
        return costForOne;
    }

    public void setCostForOne(double costForOne) {
        this.costForOne = costForOne;
    }

}
