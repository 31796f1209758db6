/*
 * Holds one city served by a biller as Gson decodes it from JSON keys named by SerializedName, and
 * is marked for Parceler wrapping.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BillerCity implements Serializable {

    @SerializedName("companyId")
    public int companyId;

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("cityId")
    public int cityId;

    @SerializedName("state")
    public int state;

}
