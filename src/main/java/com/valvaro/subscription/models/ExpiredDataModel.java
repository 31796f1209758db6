/*
 * Gson model filled from the snake_case JSON keys named in each annotation; benefits and ctas
 * reuse NonSubscribedDataModel element types. ExpiredDataModel$$Parcelable writes these fields in
 * its own order, so a new field needs matching read and write steps.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ExpiredDataModel {

    @SerializedName("expiry_title")
    public String expiryTitle;

    @SerializedName("subscription_image")
    public String subscriptionImage;

    @SerializedName("benefits")
    public List<NonSubscribedDataModel.Benefits> benefits;

    @SerializedName("benefit_text")
    public String benefitText;

    @SerializedName("expiry_subtitle")
    public String expirySubTitle;

    @SerializedName("savings")
    public Savings savings;

    @SerializedName("plans")
    public Plans plans;

    @SerializedName("ctas")
    public List<NonSubscribedDataModel.Ctas> ctas;

}
