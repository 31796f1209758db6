package com.library.zomato.ordering.data;

import java.io.Serializable;

public class RestaurantSummary implements Serializable {

    private String label = "";
    private String imageUrl = "";
    private double distance;
    private String currency = "";
    private String timing = "";
    private float rating;
    private boolean open;
    private String title = "";
    private int count;
    private String message = "";
    private int id;
    private String expiryType = "";
    private String expiryDate = "";
    private String discountType = "";
    private float discountPercentage;
    private double discountAmount;
    private String name = "";
    private String description = "";
    private String code = "";
    private boolean valid;
    private boolean selectedForTab;
    private int couponLineId;

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getDistance() {
        return distance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTiming() {
        return timing;
    }

    public float getRating() {
        return rating;
    }

    public boolean isOpen() {
        return open;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setExpiryType(String value) {
        this.expiryType = value;
    }

    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    public void setDiscountType(String value) {
        this.discountType = value;
    }

    public void setDiscountPercentage(float value) {
        this.discountPercentage = value;
    }

    public void setDiscountAmount(double value) {
        this.discountAmount = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }

    public void setSelectedForTab(boolean value) {
        this.selectedForTab = value;
    }

    public void setCouponLineId(int value) {
        this.couponLineId = value;
    }

}
