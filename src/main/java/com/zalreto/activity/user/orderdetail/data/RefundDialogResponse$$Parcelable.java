/*
 * Lets Android pass a RefundDialogResponse through a Parcel, for instance inside a Bundle.
 * writeToParcel flattens the object field by field through the private write helpers. The Parcel
 * constructor, reached through CREATOR, rebuilds a fresh instance with the matching read helpers.
 * A Parcel carries no field names, so the read order must mirror the write order exactly; adding,
 * removing or reordering a field on one side only shifts every later value. getParcel hands back
 * whichever object the wrapper holds.
 */
package com.zalreto.activity.user.orderdetail.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RefundDialogResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse> {

    /**
     * The wrapped response. It may be null, which travels as a -1 marker and comes back as null.
     */
    private com.zalreto.activity.user.orderdetail.data.RefundDialogResponse refundDialogResponse;

    /**
     * Reads the leading marker first: -1 means the sender held null, and any other value means the
     * fields follow.
     */
    public RefundDialogResponse$$Parcelable(Parcel parcel) {
        this.refundDialogResponse = parcel.readInt() == -1 ? null : readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse(parcel);
    }

    /**
     * Sending side. The reference is stored as given and not copied, so later changes to the
     * object before writeToParcel runs are what get written.
     */
    public RefundDialogResponse$$Parcelable(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse response) {
        this.refundDialogResponse = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This marker is the one the Parcel constructor tests, so the two must stay in step.
        if (refundDialogResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse(refundDialogResponse, parcel, flags);
        }
    }

    /**
     * Creates the response with its no-argument constructor and fills it in the writer's order:
     * type, three amounts, paid list, flag, total paid, message, refund list and timestamp.
     */
    private com.zalreto.activity.user.orderdetail.data.RefundDialogResponse readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse(Parcel parcel) {
        com.zalreto.activity.user.orderdetail.data.RefundDialogResponse response = new com.zalreto.activity.user.orderdetail.data.RefundDialogResponse();
        response.refundType = parcel.readString();
        response.cashbackAdded = parcel.readDouble();
        response.cashbackDebited = parcel.readDouble();
        response.totalRefundedAmt = parcel.readDouble();
        // A negative count stands for a null list, while zero gives an empty ArrayList, so null
        // and empty stay distinct. Each element has its own marker: a count of 2 followed by 1,
        // key, value, -1 yields one filled entry and one null.
        int paidSize = parcel.readInt();
        java.util.ArrayList<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData> paidList;
        if (paidSize < 0) {
            paidList = null;
        } else {
            paidList = new java.util.ArrayList<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData>();
            for (int i = 0; i < paidSize; i++) {
                paidList.add(parcel.readInt() == -1 ? null : readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(parcel));
            }
        }
        response.paid = paidList;
        // Only a stored 1 reads as true; the writer emits 1 or 0.
        response.isRefundInitiated = parcel.readInt() == 1;
        response.totalAmtPaid = parcel.readDouble();
        response.message = parcel.readString();
        // Uses the same count and per-element marker scheme as the paid list.
        int refundSize = parcel.readInt();
        java.util.ArrayList<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData> refundList;
        if (refundSize < 0) {
            refundList = null;
        } else {
            refundList = new java.util.ArrayList<com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData>();
            for (int i = 0; i < refundSize; i++) {
                refundList.add(parcel.readInt() == -1 ? null : readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(parcel));
            }
        }
        response.refund = refundList;
        // Written last, so it must be read last.
        response.timestamp = parcel.readLong();
        return response;
    }

    /**
     * An entry is just two strings, key then value. The marker before it is read by the caller.
     */
    private com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData readcom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(Parcel parcel) {
        com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data = new com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData();
        data.refundDataKey = parcel.readString();
        data.refundDataKeyValue = parcel.readString();
        return data;
    }

    /**
     * Each write here has its counterpart at the same position in the read helper.
     */
    private void writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse response, Parcel parcel, int flags) {
        parcel.writeString(response.refundType);
        parcel.writeDouble(response.cashbackAdded);
        parcel.writeDouble(response.cashbackDebited);
        parcel.writeDouble(response.totalRefundedAmt);
        if (response.paid == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marked entries follow.
            parcel.writeInt(response.paid.size());
            for (com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data : response.paid) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(data, parcel, flags);
                }
            }
        }
        // The boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(response.isRefundInitiated ? 1 : 0);
        parcel.writeDouble(response.totalAmtPaid);
        parcel.writeString(response.message);
        if (response.refund == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.refund.size());
            for (com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data : response.refund) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(data, parcel, flags);
                }
            }
        }
        parcel.writeLong(response.timestamp);
    }

    /**
     * Writes no marker of its own; callers write 1 before calling it.
     */
    private void writecom_zalreto_activity_user_orderdetail_data_RefundDialogResponse$RefundData(com.zalreto.activity.user.orderdetail.data.RefundDialogResponse.RefundData data, Parcel parcel, int flags) {
        parcel.writeString(data.refundDataKey);
        parcel.writeString(data.refundDataKeyValue);
    }

    @Override
    public int describeContents() {
        // Zero, because the written content holds no file descriptors.
        return 0;
    }

    @Override
    public com.zalreto.activity.user.orderdetail.data.RefundDialogResponse getParcel() {
        // On the receiving side this is the instance rebuilt from the Parcel, or null if the
        // marker was -1.
        return refundDialogResponse;
    }

    /**
     * Android looks up this static field to rebuild the wrapper, and createFromParcel defers to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<RefundDialogResponse$$Parcelable> CREATOR = new Parcelable.Creator<RefundDialogResponse$$Parcelable>() {
        @Override
        public RefundDialogResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new RefundDialogResponse$$Parcelable(parcel);
        }

        @Override
        public RefundDialogResponse$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new RefundDialogResponse$$Parcelable[size];
        }
    };
}
