/*
 * Response of the URL-generation call; Gson fills it from the clickoutId and redirectionDeepLink
 * keys, and Parceler can pack it.
 */
package com.valvaro.affiliate.affiliate.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AffiliateModel {

    @SerializedName("clickoutId")
    public String clickOutId;

    @SerializedName("redirectionDeepLink")
    public String redirectionDeepLink;
}
