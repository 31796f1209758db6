/*
 * Holds one attribute descriptor that Gson maps from JSON keys of the same names. It is
 * Serializable for Java serialization and @Parcel so AttributeId$$Parcelable can wrap it.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class AttributeId implements Serializable {

    @SerializedName("datatype")
    public String datatype;

    @SerializedName("isMultiValued")
    public int isMultiValued;

    @SerializedName("attributeName")
    public String attributeName;

    @SerializedName("id")
    public String id;

    public AttributeId() {
    }

}
