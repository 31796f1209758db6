/*
 * Record that Gson fills from JSON and that can be parceled or Java-serialized, holding a nested
 * AttributeId plus value, id and order fields.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ResponseAttribute implements Serializable {

    @SerializedName("attributeId") public AttributeId attributeId;
    @SerializedName("attributeValue") public String attributeValue;
    @SerializedName("id") public String id;
    @SerializedName("validationOrder") public int validationOrder;
}
