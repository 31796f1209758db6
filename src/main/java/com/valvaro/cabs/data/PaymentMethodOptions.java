/*
 * Holds a list of payment methods with a title and subtext, mapped from JSON keys by Gson and made
 * parcelable through the Parceler annotation, whose wrapper copies these fields.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PaymentMethodOptions {

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "subtext")
    public String subtext;

    @SerializedName(value = "payment_methods")
    public List<PaymentMethodOption> paymentMethods;

    /**
     * Starts with an empty list, so the list is null only when JSON or a parcel sets it to null.
     */
    public PaymentMethodOptions() {
        paymentMethods = new ArrayList<>();
    }

    /**
     * One payment method entry; it is Serializable because the parcel wrapper writes each entry
     * with writeSerializable.
     */
    public static class PaymentMethodOption implements Serializable {
        @SerializedName(value = "payment_method_id")
        public String paymentMethodId;

        @SerializedName(value = "name")
        public String name;

        /**
         * Boxed, so it stays null when the JSON leaves the key out.
         */
        @SerializedName(value = "defualt")
        public Integer isDefault;

        @SerializedName(value = "description")
        public String description;

        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "redirect_to")
        public String redirectTo;

        /** The app that takes this payment method, opened or offered in the store. */
        @SerializedName(value = "package_name")
        public String packageName;
    }
}
