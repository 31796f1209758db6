/*
 * Record mapped from JSON by Gson and marked for both Parceler and Java serialization. It holds
 * string and int attributes and one nested BillerAttributeDefinition, which the Parcel wrapper
 * sends behind its own null marker. Each @SerializedName key equals its field name.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class RequestAuthenticator implements Serializable {

    @SerializedName("attributeText") public String attributeText;
    @SerializedName("attributeType") public String attributeType;
    @SerializedName("attributeValue") public String attributeValue;
    @SerializedName("billerAttributeDefinition") public BillerAttributeDefinition
            billerAttributeDefinition;
    @SerializedName("forRequest") public int forRequest;
    @SerializedName("id") public String id;
    @SerializedName("regex") public String regex;
    @SerializedName("validationMessage") public String validationMessage;
    @SerializedName("validationMessage2") public String validationMessage2;
    @SerializedName("validationOrder") public int validationOrder;
}
