/*
 * Wraps a single Audits row as a Parcelable. writeToParcel puts out a presence marker, then all
 * ten fields in a fixed order. The Parcel constructor reads that same order back into a new
 * Audits, and CREATOR lets the platform call that constructor. AuditResponseData$$Parcelable lays
 * out each row with the same field sequence, so the two must change together.
 */
package com.zalreto.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Audits$$Parcelable
    implements Parcelable, ParcelWrapper<Audits>
{

    private Audits audits$$0;

    public Audits$$Parcelable(Audits audits$$2) {
        audits$$0 = audits$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A null row is written as -1 alone, and a present row as 1 followed by its fields.
        if (audits$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_zalreto_activity_transactions_recharge_Data_Audits(audits$$0, parcel$$1, flags);
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_Audits(Audits audits$$1, Parcel parcel$$2, int flags) {
        // Strings are written directly, since Parcel strings carry null themselves; only the
        // nullable Integer fields need a separate marker.
        parcel$$2 .writeString(audits$$1 .orderType);
        // creditDate and viewType are primitives, so they are written without a marker.
        parcel$$2 .writeLong(audits$$1 .creditDate);
        // A subCategory of 3 becomes the ints 1, 3, while null becomes -1 alone; the reader must
        // therefore check the marker before reading a value.
        if (audits$$1 .subCategory == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(audits$$1 .subCategory);
        }
        parcel$$2 .writeString(audits$$1 .orderId);
        parcel$$2 .writeString(audits$$1 .refundMsg);
        parcel$$2 .writeInt(audits$$1 .viewType);
        if (audits$$1 .pointsCredited == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(audits$$1 .pointsCredited);
        }
        parcel$$2 .writeString(audits$$1 .message);
        if (audits$$1 .creditType == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(audits$$1 .creditType);
        }
        parcel$$2 .writeString(audits$$1 .transactionId);
    }

    public int describeContents() {
        return  0;
    }

    public Audits getParcel() {
        return audits$$0;
    }

    public static final Audits$$Parcelable$Creator$$0 CREATOR = new Audits$$Parcelable$Creator$$0();

    public Audits$$Parcelable(Parcel parcel$$0) {
        // Only -1 is taken as null; the marker 1 leads into the field read.
        audits$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_Audits(parcel$$0));
    }

    private Audits readcom_zalreto_activity_transactions_recharge_Data_Audits(Parcel parcel$$1) {
        Audits audits$$0 = new Audits();
        // The read order matches the write order field by field. A mismatch would shift every
        // later read and put values into the wrong fields.
        audits$$0 .orderType = parcel$$1 .readString();
        audits$$0 .creditDate = parcel$$1 .readLong();
        audits$$0 .subCategory = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .orderId = parcel$$1 .readString();
        audits$$0 .refundMsg = parcel$$1 .readString();
        audits$$0 .viewType = parcel$$1 .readInt();
        audits$$0 .pointsCredited = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .message = parcel$$1 .readString();
        audits$$0 .creditType = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        audits$$0 .transactionId = parcel$$1 .readString();
        return audits$$0;
    }

    public final static class Audits$$Parcelable$Creator$$0
        implements Creator<Audits$$Parcelable>
    {


        public Audits$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Audits$$Parcelable(parcel$$0);
        }

        public Audits$$Parcelable[] newArray(int size) {
            return new Audits$$Parcelable[size] ;
        }

    }

}
