/*
 * Holds one selectable value of a biller attribute as Gson decodes it from JSON keys named by
 * SerializedName, and is marked for Parceler wrapping.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BillerAttributeMultiValue implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("attributeValue")
    public String attributeValue;

    @SerializedName("attributeDisplayValue")
    public String attributeDisplayValue;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("displayOrder")
    public int displayOrder;

}
