/*
 * Holds a payment options response: a title, a message and a list of options. Gson fills each
 * field from JSON through its SerializedName key, and the @Parcel annotation makes the classes
 * parcelable.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CabBookingOptionsData {
    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public List<CabBookingOption> data;

    @Parcel
    public static class CabBookingOption {
        @SerializedName("display_type")
        public String displayType;

        @SerializedName("disable_dropdown")
        public boolean disableDropdown;

        @SerializedName("payment_method_id")
        public String paymentMethodId;

        @SerializedName("description")
        public String description;

        /**
         * The icon key fills paymentLogo, since Gson matches by the annotation rather than the
         * field name.
         */
        @SerializedName("icon")
        public String paymentLogo;

        /**
         * The JSON key is read exactly as spelled here, so this field is filled only when the
         * payload uses that spelling; otherwise it stays 0.
         */
        @SerializedName("defualt")
        public int defaultOption;

        @SerializedName("type")
        public String type;

        @SerializedName("name")
        public String paymentName;
    }
}
