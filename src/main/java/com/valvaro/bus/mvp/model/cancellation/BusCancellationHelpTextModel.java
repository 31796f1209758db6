/*
 * Adds a helpText string, read by Gson from the JSON key helpText, to
 * BusCancellationBaseListModel.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusCancellationHelpTextModel extends BusCancellationBaseListModel {

    @SerializedName("helpText")
    public String helpText;
}
