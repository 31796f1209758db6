/*
 * Response to the Aadhaar verification step. Gson fills it from JSON, and it can be passed between
 * Android components as a Parcelable; it also implements Serializable. It carries a success flag,
 * a message, an error header and reqRefNo. The reqRefNo key also appears in
 * ValvaroCashUpgradeVerifyOtpRequest.
 */
package com.zalreto.tapzocash.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValvaroCashUpgradeVerifyAadharResponse implements Parcelable, Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("msg")
    public String msg;

    @SerializedName("reqRefNo")
    public String reqRefNo;

    @SerializedName("errorHeader")
    public String errorHeader;

    /**
     * Empty constructor so Gson and callers can create an instance without a Parcel. Fields start
     * as false or null.
     */
    public ValvaroCashUpgradeVerifyAadharResponse() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them: one byte for success, then the
     * three strings.
     */
    protected ValvaroCashUpgradeVerifyAadharResponse(Parcel in) {
        this.success = in.readByte() != 0;
        this.msg = in.readString();
        this.reqRefNo = in.readString();
        this.errorHeader = in.readString();
    }


    @Override
    public String toString() {
        return "ValvaroCashUpgradeVerifyAadharResponse{" +
                "isSuccess=" + success +
                ", msg='" + msg + '\'' +
                ", reqRefNo='" + reqRefNo + '\'' +
                ", errorHeader='" + errorHeader + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the boolean as one byte, 1 or 0. The Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeString(this.reqRefNo);
        dest.writeString(this.errorHeader);
    }

    /**
     * The Android framework finds this static CREATOR field by name to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<ValvaroCashUpgradeVerifyAadharResponse> CREATOR = new Creator<ValvaroCashUpgradeVerifyAadharResponse>() {
        @Override
        public ValvaroCashUpgradeVerifyAadharResponse createFromParcel(Parcel source) {
            return new ValvaroCashUpgradeVerifyAadharResponse(source);
        }

        @Override
        public ValvaroCashUpgradeVerifyAadharResponse[] newArray(int size) {
            return new ValvaroCashUpgradeVerifyAadharResponse[size];
        }
    };
}
