/*
 * Lets Android pass a single RefundDialogResponse.RefundData through a Parcel. A -1 or 1 marker
 * comes first, then the key and value strings in that order. This layout matches each entry inside
 * the lists written by the RefundDialogResponse wrapper. CREATOR rebuilds the wrapper through the
 * Parcel constructor.
 */
package com.zalreto.activity.user.orderdetail.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RefundDialogResponse$RefundData$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData> {

    /**
     * The wrapped entry. Null is written as -1 and read back as null.
     */
    private com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData refundData;

    public RefundDialogResponse$RefundData$$Parcelable(Parcel parcel) {
        // Only -1 is taken as null; any other marker leads to reading the two strings.
        this.refundData = parcel.readInt() == -1 ? null : readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(parcel);
    }

    public RefundDialogResponse$RefundData$$Parcelable(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data) {
        this.refundData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (refundData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The 1 written here tells the reader that the two strings follow.
            writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(refundData, parcel, flags);
        }
    }

    /**
     * Reads key first, then value, the same order the write helper uses; swapping either side
     * would exchange the two fields.
     */
    private com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(Parcel parcel) {
        com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data = new com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData();
        data.refundDataKey = parcel.readString();
        data.refundDataKeyValue = parcel.readString();
        return data;
    }

    /**
     * Writes no marker; writeToParcel supplies it.
     */
    private void writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data, Parcel parcel, int flags) {
        parcel.writeString(data.refundDataKey);
        parcel.writeString(data.refundDataKeyValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData getParcel() {
        // Either the object given to the sending constructor or a fresh one rebuilt from the
        // Parcel.
        return refundData;
    }

    /**
     * Android needs this static field to recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<RefundDialogResponse$RefundData$$Parcelable> CREATOR = new Parcelable.Creator<RefundDialogResponse$RefundData$$Parcelable>() {
        @Override
        public RefundDialogResponse$RefundData$$Parcelable createFromParcel(Parcel parcel) {
            return new RefundDialogResponse$RefundData$$Parcelable(parcel);
        }

        @Override
        public RefundDialogResponse$RefundData$$Parcelable[] newArray(int size) {
            return new RefundDialogResponse$RefundData$$Parcelable[size];
        }
    };
}
