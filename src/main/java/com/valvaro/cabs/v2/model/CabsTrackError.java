/*
 * Plain model for a cab tracking error: the SerializedName keys map JSON fields onto these public
 * fields, and the Parcel annotation lets CabsTrackError$$Parcelable wrap it.
 */
package com.valvaro.cabs.v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CabsTrackError {

    @SerializedName("code")
    public String code;

    @SerializedName("orderId")
    public long orderId;

    @SerializedName("toast_message")
    public String toastMessage;

    @SerializedName("error_action_type")
    public int errorActionType;

    @SerializedName("cabStatus")
    public String cabStatus;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public int status;
}
