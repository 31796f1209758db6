/*
 * Holds one biller attribute as Gson decodes it from JSON keys named by SerializedName, and is
 * marked for Parceler so it can be wrapped for Android parcelling.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BillerAttributeDefinition implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("billerAttributeMultiValues")
    public BillerAttributeMultiValue[] billerAttributeMultiValues;

    @SerializedName("datatype")
    public String datatype;

    @SerializedName("isMultiValued")
    public int isMultiValued;

    @SerializedName("attributeName")
    public String attributeName;

}
