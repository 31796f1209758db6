/*
 * Pairs an int viewType with untyped viewData, both mapped from JSON by Gson.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

public class ViewItemModel {
    @SerializedName("viewType")
    public int viewType;
    @SerializedName("viewData")
    public Object viewData;

}
