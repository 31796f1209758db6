/*
 * Lets Android pass a UserCouponResponse through a Parcel. A -1 or 1 null marker is followed by
 * three strings. CREATOR rebuilds the wrapper through the Parcel constructor, and getParcel
 * returns the held object.
 */
package com.zalreto.activity.user.orderdetail.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserCouponResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.activity.user.orderdetail.data.UserCouponResponse> {

    /**
     * The wrapped response. Null travels as a -1 marker.
     */
    private com.zalreto.activity.user.orderdetail.data.UserCouponResponse userCouponResponse;

    public UserCouponResponse$$Parcelable(Parcel parcel) {
        // A -1 marker yields null; any other value means the three strings follow.
        this.userCouponResponse = parcel.readInt() == -1 ? null : readcom_zalreto_activity_user_orderdetail_data_UserCouponResponse(parcel);
    }

    public UserCouponResponse$$Parcelable(com.zalreto.activity.user.orderdetail.data.UserCouponResponse response) {
        this.userCouponResponse = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must write the same marker values that the Parcel constructor checks.
        if (userCouponResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_activity_user_orderdetail_data_UserCouponResponse(userCouponResponse, parcel, flags);
        }
    }

    /**
     * Reads terms, description, code, which is the writer's order rather than the fields'
     * declaration order. Both helpers must keep this exact sequence.
     */
    private com.zalreto.activity.user.orderdetail.data.UserCouponResponse readcom_zalreto_activity_user_orderdetail_data_UserCouponResponse(Parcel parcel) {
        com.zalreto.activity.user.orderdetail.data.UserCouponResponse response = new com.zalreto.activity.user.orderdetail.data.UserCouponResponse();
        response.terms = parcel.readString();
        response.couponDesc = parcel.readString();
        response.couponCode = parcel.readString();
        return response;
    }

    /**
     * Writes no marker; writeToParcel adds it before calling this.
     */
    private void writecom_zalreto_activity_user_orderdetail_data_UserCouponResponse(com.zalreto.activity.user.orderdetail.data.UserCouponResponse response, Parcel parcel, int flags) {
        parcel.writeString(response.terms);
        parcel.writeString(response.couponDesc);
        parcel.writeString(response.couponCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zalreto.activity.user.orderdetail.data.UserCouponResponse getParcel() {
        // Either the object given at construction or the one rebuilt from the Parcel, possibly
        // null.
        return userCouponResponse;
    }

    /**
     * Android looks up this static field to recreate the wrapper.
     */
    public static final Parcelable.Creator<UserCouponResponse$$Parcelable> CREATOR = new Parcelable.Creator<UserCouponResponse$$Parcelable>() {
        @Override
        public UserCouponResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new UserCouponResponse$$Parcelable(parcel);
        }

        @Override
        public UserCouponResponse$$Parcelable[] newArray(int size) {
            return new UserCouponResponse$$Parcelable[size];
        }
    };
}
