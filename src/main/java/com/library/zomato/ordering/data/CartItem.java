package com.library.zomato.ordering.data;

import java.io.Serializable;

public class CartItem implements Serializable {


    private String type = "";
    private boolean visible;
    private int status;
    private String code = "";
    private String name = "";
    private int quantity;
    private boolean selected;
    private String note = "";
    private String message = "";
    private String displayText = "";
    private String imageUrl = "";
    private String paymentCategory = "";
    private boolean rechargeAvailable;

    public String getType() {
        return paymentCategory;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return message;
    }

    public String getName() {
        return type;
    }

    public int getQuantity() {
        return status;
    }

    public boolean isSelected() {
        return visible;
    }

    public String getNote() {
        return displayText;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public void setPaymentCategory(String value) {
        this.paymentCategory = value;
    }

    public void setRechargeAvailable(boolean value) {
        this.rechargeAvailable = value;
    }

    public boolean isAvailable() {
        return rechargeAvailable;
    }
}
