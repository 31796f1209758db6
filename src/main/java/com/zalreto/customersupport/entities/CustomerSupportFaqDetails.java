/*
 * Holds a FAQ entry's answer and its list of call-to-action items, each of which may carry a list
 * of id/value pairs. Gson maps JSON keys onto the fields through @SerializedName, and @Parcel
 * marks each class for Parceler, whose wrapper classes flatten these public fields into Android
 * Parcels.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CustomerSupportFaqDetails {

    @SerializedName("answer")
    public FaqAnswer faqAnswer;

    /**
     * The JSON key here is faqCtaDTO, so renaming the field does not change the wire format.
     */
    @SerializedName("faqCtaDTO")
    public List<FaqCta> faqCtaList;

    @Parcel
    public static class WriteToUsValue {
        @SerializedName("id")
        public int id;
        @SerializedName("value")
        public String value;

    }

    @Parcel
    public static class FaqCta {
        @SerializedName("writeToUsValues")
        public List<WriteToUsValue> writeToUsValues;
        /**
         * The JSON key is lowercase deeplink, which differs from the field's spelling.
         */
        @SerializedName("deeplink")
        public String deepLink;
        @SerializedName("text")
        public String text;
        /**
         * A primitive int, so a JSON entry without this key leaves it at 0.
         */
        @SerializedName("type")
        public int type;
    }

    @Parcel
    public static class FaqAnswer {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
    }
}
