package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ZTab implements Serializable {

    private String id = "";
    private Restaurant restaurant;
    private int deliveryStatus;
    private int status;
    private String deliveryLabel = "";
    private int cityId;
    private String deliveryMode = "";
    private String deliveryAddress = "";
    private String dominosOrderID = "";
    private String createdAtStr = "";
    private String paymentText = "";
    private Order order;
    private String currency = "";
    private boolean currencySuffix;
    private int paymentStatus;
    private String deliveryMessage = "";
    private long deliveryTime;
    private String hashId = "";
    private double totalCost;
    private String paymentMethod = "";
    private long createdAt;
    private int createdBy;
    private User creator;
    private boolean favorite;
    private String dishString = "";
    private String dominosOrderId = "";
    private boolean showZomatoContactNumber;
    private float rating;
    private UserAddress deliveryAddressObj;
    private String userPhone = "";
    private int phoneCountryId;
    private boolean phoneVerified;

    public String getId() {
        return id;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getDeliveryLabel() {
        return deliveryLabel;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryAddressString() {
        return deliveryAddress;
    }

    public String getDominosOrderID() {
        return dominosOrderID;
    }

    public String getCreatedTimestampStr() {
        return createdAtStr;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public Order getOrder() {
        return order;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public long getDeliveryTimestamp() {
        return deliveryTime;
    }

    public void setHashId(String value) {
        this.hashId = value;
    }

    public void setTotalCost(double value) {
        this.totalCost = value;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setPaymentStatus(int value) {
        this.paymentStatus = value;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    public void setPaymentText(String value) {
        this.paymentText = value;
    }

    public void setDeliveryAddress(String value) {
        this.deliveryAddress = value;
    }

    public void setDeliveryStatus(int value) {
        this.deliveryStatus = value;
    }

    public void setCreatedAt(long value) {
        this.createdAt = value;
    }

    public void setCreatedAtStr(String value) {
        this.createdAtStr = value;
    }

    public void setDeliveryTime(long value) {
        this.deliveryTime = value;
    }

    public void setRestaurant(Restaurant value) {
        this.restaurant = value;
    }

    public void setCreatedBy(int value) {
        this.createdBy = value;
    }

    public void setCreator(User value) {
        this.creator = value;
    }

    public void setOrder(Order value) {
        this.order = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setCurrencySuffix(boolean value) {
        this.currencySuffix = value;
    }

    public void setFavorite(boolean value) {
        this.favorite = value;
    }

    public void setDishString(String value) {
        this.dishString = value;
    }

    public void setDominosOrderId(String value) {
        this.dominosOrderId = value;
        this.dominosOrderID = value;
    }

    public void setDeliveryLabel(String value) {
        this.deliveryLabel = value;
    }

    public void setDeliveryMessage(String value) {
        this.deliveryMessage = value;
    }

    public void setDeliveryMode(String value) {
        this.deliveryMode = value;
    }

    public void setShowZomatoContactNumber(boolean value) {
        this.showZomatoContactNumber = value;
    }

    public void setRating(float value) {
        this.rating = value;
    }

    public void setCityId(int value) {
        this.cityId = value;
    }

    public void setDeliveryAddressObj(UserAddress value) {
        this.deliveryAddressObj = value;
    }

    public void setUserPhone(String value) {
        this.userPhone = value;
    }

    public void setPhoneCountryId(int value) {
        this.phoneCountryId = value;
    }

    public void setPhoneVerified(boolean value) {
        this.phoneVerified = value;
    }

    public void setId(String value) {
        this.id = value;
    }

}
