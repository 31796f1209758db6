/*
 * Payment choices for a cab option: a title, a message and the list of modes read from the JSON
 * key data. Each PaymentMode has an id, name, icon, description, type and display type, an int
 * defaultFlag read from the key defualt, and a flag to disable the dropdown.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentModes implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("data")
    public List<PaymentMode> paymentOptions;

    @SerializedName("message")
    public String message;

    public static class PaymentMode implements Serializable {
        
        @SerializedName("payment_method_id")
        public String paymentMethodId;

        @SerializedName("name")
        public String name;

        @SerializedName("icon")
        public String icon;

        @SerializedName("description")
        public String description;
        
        @SerializedName("type")
        public String type;

        @SerializedName("display_type")
        public String displayType;
        
        @SerializedName("defualt")
        public int defaultFlag;

        @SerializedName("disable_dropdown")
        public boolean disableDropdown;
    }
}
