/*
 * Describes the result of a sign-up attempt: a display title and message, an internal message, a
 * conflict flag, an error code and the sign-up info, mapped from JSON by Gson and parcelable via
 * Parceler.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import modularity.cabs.UberSignupRequestData;

import org.parceler.Parcel;

@Parcel
public class UberSignupResponse {
    /**
     * These constants are not used inside this class; by type, CONFLICT fits the int isConflict
     * and the two strings fit errorCode.
     */
    public static final int CONFLICT = 1;
    public static final String ERROR_EXISTS = "account_exists";
    public static final String ERROR_CREATE_FAILURE = "account_create_failure";

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "internal_message")
    public String internalMessage;

    @SerializedName(value = "is_conflict")
    public int isConflict;

    @SerializedName(value = "error_code")
    public String errorCode;

    @SerializedName(value = "sign_up_info")
    public UberSignupRequestData userInfo;

    public UberSignupResponse() {
    }
}
