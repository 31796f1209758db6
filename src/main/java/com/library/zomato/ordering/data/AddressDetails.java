package com.library.zomato.ordering.data;

import java.io.Serializable;

public class AddressDetails implements Serializable {

    private String offerType = "";
    private String line1 = "";
    private String line2 = "";
    private String postalCode = "";
    private String offerText = "";
    private String type = "";
    private String subText = "";

    public String getOfferType() {
        return offerType;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setOfferText(String value) {
        this.offerText = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setOfferType(String value) {
        this.offerType = value;
    }

    public void setSubText(String value) {
        this.subText = value;
    }

}
