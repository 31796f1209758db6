/*
 * Holds the benefits, optional cta and plans for the benefits screen; Gson maps benefits and cta
 * by their annotated keys and plans by its field name.
 */
package com.valvaro.subscription.states.common;

import com.google.gson.annotations.SerializedName;
import com.valvaro.subscription.models.NonSubscribedDataModel;
import com.valvaro.subscription.models.Plans;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ViewBenefitsDataModel {
    @SerializedName("benefits")
    public List<NonSubscribedDataModel.Benefits> benefits;

    @SerializedName("cta")
    public NonSubscribedDataModel.Ctas cta;

    public Plans plans;

}
