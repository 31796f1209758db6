/*
 * Wraps a RefundStatusResponse as an Android Parcelable. writeToParcel writes a presence marker,
 * then the flag as an int, then the message. The Parcel constructor reads that same sequence back
 * in the same order. CREATOR lets the platform rebuild the wrapper, and getParcel returns the
 * object inside.
 */
package com.zalreto.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RefundStatusResponse$$Parcelable
    implements Parcelable, ParcelWrapper<RefundStatusResponse>
{

    private RefundStatusResponse refundStatusResponse$$0;

    public RefundStatusResponse$$Parcelable(RefundStatusResponse refundStatusResponse$$2) {
        refundStatusResponse$$0 = refundStatusResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null object is written as the single int -1; anything else is written as 1 followed by
        // the fields.
        if (refundStatusResponse$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_zalreto_activity_transactions_recharge_Data_RefundStatusResponse(refundStatusResponse$$0, parcel$$1, flags);
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_RefundStatusResponse(RefundStatusResponse refundStatusResponse$$1, Parcel parcel$$2, int flags) {
        // The boolean travels as 1 or 0, and it is read back as true only for exactly 1.
        parcel$$2 .writeInt(refundStatusResponse$$1 .refundInitiated?1 :0);
        parcel$$2 .writeString(refundStatusResponse$$1 .message);
    }

    public int describeContents() {
        return  0;
    }

    public RefundStatusResponse getParcel() {
        return refundStatusResponse$$0;
    }

    public static final RefundStatusResponse$$Parcelable$Creator$$0 CREATOR = new RefundStatusResponse$$Parcelable$Creator$$0();

    public RefundStatusResponse$$Parcelable(Parcel parcel$$0) {
        // Only -1 means null here; the marker 1 leads into the field read.
        refundStatusResponse$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_RefundStatusResponse(parcel$$0));
    }

    /**
     * Fields are read in the order they were written, flag first and then message. Changing one
     * side without the other shifts the values into the wrong fields.
     */
    private RefundStatusResponse readcom_zalreto_activity_transactions_recharge_Data_RefundStatusResponse(Parcel parcel$$1) {
        RefundStatusResponse refundStatusResponse$$0 = new RefundStatusResponse();
        refundStatusResponse$$0 .refundInitiated = (parcel$$1 .readInt() == 1);
        refundStatusResponse$$0 .message = parcel$$1 .readString();
        return refundStatusResponse$$0;
    }

    public final static class RefundStatusResponse$$Parcelable$Creator$$0
        implements Creator<RefundStatusResponse$$Parcelable>
    {


        public RefundStatusResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new RefundStatusResponse$$Parcelable(parcel$$0);
        }

        public RefundStatusResponse$$Parcelable[] newArray(int size) {
            return new RefundStatusResponse$$Parcelable[size] ;
        }

    }

}
