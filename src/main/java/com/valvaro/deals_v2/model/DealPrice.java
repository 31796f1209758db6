/*
 * Holds a deal's actual, selling and save amounts as strings, which Gson reads from JSON keys of
 * the same names.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealPrice {
    @SerializedName("actual")
    public String actual;

    @SerializedName("selling")
    public String selling;

    @SerializedName("save")
    public String save;


    public DealPrice() {
    }
}
