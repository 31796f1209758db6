package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OrderSummary implements Serializable {
    private boolean restaurantDelivers;


    private boolean selected;
    private boolean enabled;
    private boolean visible;
    private int score;
    private String title = "";
    private String label = "";
    private boolean locked;
    private String icon = "";
    private String color = "";
    private String hint = "";
    private int cardId;
    private String cardName = "";
    private String cardStatus = "";
    private String cardToken = "";
    private String lastFourDigits = "";
    private String firstSixDigits = "";
    private String type = "";
    private String cardType = "";
    private int expiryMonth;
    private int expiryYear;
    private String firstName = "";
    private String lastName = "";
    private boolean favourite;
    private boolean validForPayment;
    private boolean recache;
    private String phone = "";

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getHint() {
        return hint;
    }

    public void setCardId(int value) {
        this.cardId = value;
    }

    public void setCardName(String value) {
        this.cardName = value;
    }

    public void setCardStatus(String value) {
        this.cardStatus = value;
    }

    public void setCardToken(String value) {
        this.cardToken = value;
    }

    public void setLastFourDigits(String value) {
        this.lastFourDigits = value;
    }

    public void setFirstSixDigits(String value) {
        this.firstSixDigits = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    public void setExpiryMonth(int value) {
        this.expiryMonth = value;
    }

    public void setExpiryYear(int value) {
        this.expiryYear = value;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public void setFavourite(boolean value) {
        this.favourite = value;
    }

    public void setValidForPayment(boolean value) {
        this.validForPayment = value;
    }

    public void setRecache(boolean value) {
        this.recache = value;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public void setRestaurantDelivers(boolean value) {
        this.restaurantDelivers = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers;
    }
}
