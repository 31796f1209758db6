/*
 * Gson model for a bank list. The response's data array maps to bankData, and each element holds
 * an address, a name and an ifsc. Both classes are Parceler types, so they can be stored in a
 * Bundle.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BullionBankListingModel {
    @SerializedName("data")
    public ArrayList<BankData> bankData;

    @Parcel
    public static class BankData {
        @SerializedName("address")
        public String address;
        @SerializedName("name")
        public String name;
        @SerializedName("ifsc")
        public String ifsc;
    }
}
