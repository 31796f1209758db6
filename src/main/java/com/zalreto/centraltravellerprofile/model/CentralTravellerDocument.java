/*
 * Travel identity document exchanged as JSON through Gson, each field bound to a same-named key;
 * @Parcel lets Parceler pass it through Android Parcels.
 */
package com.zalreto.centraltravellerprofile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CentralTravellerDocument implements Serializable
{
    @SerializedName("documentId")
    public Integer documentId;

    @SerializedName("identityValue")
    public String identityValue;

    @SerializedName("identityType")
    public String identityType;

    @SerializedName("expiryDate")
    public String expiryDate;

    @SerializedName("issuingAuthority")
    public String issuingAuthority;
}
