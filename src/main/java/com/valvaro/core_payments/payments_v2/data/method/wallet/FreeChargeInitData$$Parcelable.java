/*
 * Makes a FreeChargeInitData transferable through an Android Parcel under the Parceler
 * ParcelWrapper contract. The sender wraps an existing object, and writeToParcel emits a presence
 * marker followed by fifteen fields in a fixed order. The receiver goes through CREATOR to the
 * Parcel constructor, which reads the marker and lets readData fill a new object in exactly that
 * order. getParcel gives back whichever object the wrapper holds.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FreeChargeInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData>
{

    /**
     * May be null. In that case only the -1 marker crosses the Parcel.
     */
    private com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData freeChargeInitData;
    public static final Parcelable.Creator<FreeChargeInitData$$Parcelable> CREATOR = new Parcelable.Creator<FreeChargeInitData$$Parcelable>() {


        @Override
        public FreeChargeInitData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new FreeChargeInitData$$Parcelable(parcel);
        }

        @Override
        public FreeChargeInitData$$Parcelable[] newArray(int size) {
            return new FreeChargeInitData$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Holds the given reference without copying it. Changes made to the object before
     * writeToParcel runs are what get sent.
     */
    public FreeChargeInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData data) {
        super();
        this.freeChargeInitData = data;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Null writes -1 and stops. Otherwise 1 precedes the fields, so the reader knows whether
        // field data follows.
        if (freeChargeInitData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(freeChargeInitData, parcel, flags);
        }
    }

    /**
     * The wire format is this exact sequence of typed writes, and readData mirrors it one for one.
     * Inserting, removing or reordering a line here without the matching change in readData
     * corrupts every value read after that point.
     */
    private void writeData(com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData data, android.os.Parcel parcel, int flags) {
        parcel.writeInt(data.bankId);
        parcel.writeString(data.walletBalance);
        // Parcel has no boolean write used here, so isSaved is encoded as an int: true becomes 1
        // and false becomes 0.
        parcel.writeInt(data.isSaved ? 1 : 0);
        parcel.writeString(data.actionUrl);
        parcel.writeString(data.categoryName);
        parcel.writeString(data.bankcode);
        parcel.writeString(data.merchantHash);
        parcel.writeString(data.mcgid);
        parcel.writeDouble(data.orderAmount);
        parcel.writeString(data.gid);
        parcel.writeLong(data.orderId);
        parcel.writeString(data.mid);
        parcel.writeString(data.transactionId);
        parcel.writeString(data.gatewayMerchantHash);
        // Written with Java serialization, so SmsRetryFlags must stay Serializable. A null value
        // reads back as null.
        parcel.writeSerializable(data.smsRetryFlags);
    }

    @Override
    public com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData getParcel() {
        return freeChargeInitData;
    }

    public FreeChargeInitData$$Parcelable(android.os.Parcel parcel) {
        super();
        //noinspection ConstantConditions
        if ((parcel.readInt() == -1)) {
            freeChargeInitData = null;
        } else {
            freeChargeInitData = readData(parcel);
        }
    }

    private com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData readData(android.os.Parcel parcel) {
        com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData data = new com.valvaro.core_payments.payments_v2.data.method.wallet.FreeChargeInitData();
        data.bankId = parcel.readInt();
        data.walletBalance = parcel.readString();
        // Decodes the boolean, where only 1 maps back to true. For example, a written 0 reads as
        // false, and so would any other stray value.
        data.isSaved = (parcel.readInt() == 1);
        data.actionUrl = parcel.readString();
        data.categoryName = parcel.readString();
        data.bankcode = parcel.readString();
        data.merchantHash = parcel.readString();
        data.mcgid = parcel.readString();
        data.orderAmount = parcel.readDouble();
        data.gid = parcel.readString();
        data.orderId = parcel.readLong();
        data.mid = parcel.readString();
        data.transactionId = parcel.readString();
        data.gatewayMerchantHash = parcel.readString();
        // The cast assumes the serialized object is a SmsRetryFlags, which holds as long as
        // writeData and readData stay paired.
        data.smsRetryFlags = ((com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel.readSerializable());
        return data;
    }

}
