/*
 * Parcelable wrapper that lets a UserSubscriptionSavingsResponse travel through Android Parcels.
 * Writing puts a presence marker and then the four strings. Reading checks the marker and rebuilds
 * a fresh response, reading the strings in the same order. getParcel hands back the wrapped
 * response, which may be null.
 */
package com.zalreto.components.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserSubscriptionSavingsResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.components.data.UserSubscriptionSavingsResponse> {

    private com.zalreto.components.data.UserSubscriptionSavingsResponse userSubscriptionSavingsResponse;

    public UserSubscriptionSavingsResponse$$Parcelable(com.zalreto.components.data.UserSubscriptionSavingsResponse response) {
        userSubscriptionSavingsResponse = response;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A leading int flags presence: -1 for a null response and 1 otherwise, so the reader
        // knows whether any strings follow.
        if (userSubscriptionSavingsResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_components_data_UserSubscriptionSavingsResponse(userSubscriptionSavingsResponse, parcel, flags);
        }
    }

    /**
     * The field order here (amount, deeplink, icon, title) must match the read order exactly,
     * since Parcel values carry no names.
     */
    private void writecom_zalreto_components_data_UserSubscriptionSavingsResponse(com.zalreto.components.data.UserSubscriptionSavingsResponse response, android.os.Parcel parcel, int flags) {
        parcel.writeString(response.amount);
        parcel.writeString(response.deeplink);
        parcel.writeString(response.icon);
        parcel.writeString(response.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zalreto.components.data.UserSubscriptionSavingsResponse getParcel() {
        return userSubscriptionSavingsResponse;
    }

    /**
     * Android uses CREATOR to rebuild wrappers from a Parcel and to size arrays of them.
     */
    public static final android.os.Parcelable.Creator<UserSubscriptionSavingsResponse$$Parcelable> CREATOR = new Creator<UserSubscriptionSavingsResponse$$Parcelable>() {


        @Override
        public UserSubscriptionSavingsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserSubscriptionSavingsResponse$$Parcelable(parcel);
        }

        @Override
        public UserSubscriptionSavingsResponse$$Parcelable[] newArray(int size) {
            return new UserSubscriptionSavingsResponse$$Parcelable[size];
        }
    };

    public UserSubscriptionSavingsResponse$$Parcelable(android.os.Parcel parcel) {
        com.zalreto.components.data.UserSubscriptionSavingsResponse response;
        // Any marker other than -1 counts as present; a null response reads no further values.
        if (parcel.readInt() == -1) {
            response = null;
        } else {
            response = readcom_zalreto_components_data_UserSubscriptionSavingsResponse(parcel);
        }
        userSubscriptionSavingsResponse = response;
    }

    private com.zalreto.components.data.UserSubscriptionSavingsResponse readcom_zalreto_components_data_UserSubscriptionSavingsResponse(android.os.Parcel parcel) {
        // Builds a new response with the no-argument constructor and fills it field by field.
        com.zalreto.components.data.UserSubscriptionSavingsResponse response = new com.zalreto.components.data.UserSubscriptionSavingsResponse();
        response.amount = parcel.readString();
        response.deeplink = parcel.readString();
        response.icon = parcel.readString();
        response.title = parcel.readString();
        return response;
    }
}
