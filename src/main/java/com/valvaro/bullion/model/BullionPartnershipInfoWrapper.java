/*
 * Gson-mapped holder for the vendor and trustee partnership entries, which Parceler can also
 * parcel.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionPartnershipInfoWrapper {

    @SerializedName("vendor")
    public BullionPartnershipInfo vendorData;

    @SerializedName("trustee")
    public BullionPartnershipInfo trusteeData;

}
