/*
 * Stores one saved delivery address of a user: its text, alias, pincode, instructions, selection
 * state and the subzone it falls in, plus whether the restaurant delivers there. The constructor
 * sets every string to empty and every boolean to false, while id and deliverySubzoneId rely on
 * Java's default of 0. Each accessor only stores or returns its field, with no checks.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

public class UserAddress implements Serializable {
    int id;
    String addressText;
    String alias;
    String pincode;
    String specialInstructions;
    boolean isSelected;
    boolean defaultFlagUnused;
    boolean restaurantDelivers;
    String deliverySubzoneName;
    int deliverySubzoneId;

    public UserAddress() {
        addressText = "";
        alias = "";
        pincode = "";
        specialInstructions = "";
        isSelected = false;
        defaultFlagUnused = false;
        restaurantDelivers = false;
        // deliverySubzoneName starts empty and deliverySubzoneId starts at 0, so both read as
        // unset until their setters run.
        deliverySubzoneName = "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * getIsSelected and setIsSelected wrap the isSelected field. A new address starts unselected.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A new address reports false here until setRestaurantDelivers(true) is called.
     */
    public boolean isRestaurantDelivers() {
        return restaurantDelivers;
    }

    public void setRestaurantDelivers(boolean restaurantDelivers) {
        this.restaurantDelivers = restaurantDelivers;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }
}
