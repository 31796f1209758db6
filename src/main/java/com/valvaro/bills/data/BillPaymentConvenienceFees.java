/*
 * Holds a title and a content string, each bound by Gson to the JSON key of the same name and
 * marked for Parcel transport.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BillPaymentConvenienceFees {
    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;
}
