/*
 * CabBase subtype whose type constant is offer and whose data holds a message and a display
 * string. Only the nested OfferData is Serializable; Offer itself is not.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offer extends CabBase {

    public static final String OFFER_TYPE = "offer";

    @SerializedName("data")
    public OfferData data;

    public static class OfferData implements Serializable {
        @SerializedName("message")
        public String message;
        @SerializedName("display")
        public String displayText;
    }
}
