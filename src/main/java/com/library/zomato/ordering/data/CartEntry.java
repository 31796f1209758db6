package com.library.zomato.ordering.data;

import java.io.Serializable;

public class CartEntry implements Serializable {

    private boolean pinned;
    private boolean hidden;
    // The answer's "type" (such as "delivery_subzone") is the entry's tag: setType and setTag write the one value
    // that getTag reads.
    private String tag = "";
    private double latitude;
    private double longitude;
    private int id;
    private String name = "";
    private String description = "";
    private String source = "";
    private String fullName = "";
    private boolean deliveryLocationForRestaurant;
    private boolean recentPlaceSuggestion;
    private double minOrder;
    private double extraChargeMinOrder;
    private boolean acceptBelowMinOrder;
    private double minDeliveryAmount;
    private double extraDeliveryChargeAmount;
    private boolean alwaysApplyDeliveryCharges;
    private BannerConfig extraDeliveryCharge;
    private boolean expanded;
    private String title = "";

    public int getId() {
        return id;
    }

    public int getSlot() {
        return id;
    }

    public String getHint() {
        return name;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

    public void setType(String value) {
        this.tag = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public void setFullName(String value) {
        this.fullName = value;
    }

    public void setDeliveryLocationForRestaurant(boolean value) {
        this.deliveryLocationForRestaurant = value;
    }

    public void setRecentPlaceSuggestion(boolean value) {
        this.recentPlaceSuggestion = value;
    }

    public void setMinOrder(double value) {
        this.minOrder = value;
    }

    public void setExtraChargeMinOrder(double value) {
        this.extraChargeMinOrder = value;
    }

    public void setAcceptBelowMinOrder(boolean value) {
        this.acceptBelowMinOrder = value;
    }

    public void setMinDeliveryAmount(double value) {
        this.minDeliveryAmount = value;
    }

    public void setExtraDeliveryChargeAmount(double value) {
        this.extraDeliveryChargeAmount = value;
    }

    public void setAlwaysApplyDeliveryCharges(boolean value) {
        this.alwaysApplyDeliveryCharges = value;
    }

    public void setExtraDeliveryCharge(BannerConfig value) {
        this.extraDeliveryCharge = value;
    }

    public void setExpanded(boolean value) {
        this.expanded = value;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public void setSlot(int value) {
        this.id = value;
    }

    public void setHint(String value) {
        this.name = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

}
