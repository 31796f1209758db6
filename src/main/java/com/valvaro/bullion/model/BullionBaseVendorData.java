/*
 * Vendor entry read by Gson and parceled by Parceler. Both flags default to true, so JSON that
 * omits account_exists or balance_available leaves them true.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionBaseVendorData {
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("company_id")
    public int companyId;
    @SerializedName("account_exists")
    public boolean isAccountExisting = true;
    @SerializedName("balance_available")
    public boolean balanceAvailable = true;
}
