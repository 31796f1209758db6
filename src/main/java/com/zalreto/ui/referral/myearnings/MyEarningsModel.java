/*
 * Holds the earnings screen data that Gson fills using the JSON names in its annotations,
 * including the referred friends, each with date, amount, mobile number, message and an integer
 * status. It is marked @Parcel so it can be passed through a Parcel.
 */
package com.zalreto.ui.referral.myearnings;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MyEarningsModel {

    @SerializedName("headerText")
    public String headerText;

    @SerializedName("footerText")
    public String footerText;

    @SerializedName("earningText")
    public String earningText;

    /**
     * The JSON key is friendList, while the Java field is friends.
     */
    @SerializedName("friendList")
    public Friends[] friends;

    @SerializedName("earning")
    public String earning;

    @Parcel
    public static class Friends {

        @SerializedName("date")
        public String date;

        @SerializedName("amount")
        public String amount;

        @SerializedName("mobileNo")
        public String mobileNo;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public int status;
    }
}
