package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Server reply to a cancellation: the error flag and message, plus an optional data object.
 */
@Parcel
public class BusCancellationResultModel {

    @SerializedName("errFlag")
    public boolean errorFlag;

    @SerializedName("errMsg")
    public String errorMsg;

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data {

        @SerializedName("deepLink")
        public String deeplink;
    }
}
