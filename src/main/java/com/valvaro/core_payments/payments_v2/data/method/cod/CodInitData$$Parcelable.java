/*
 * Wraps a CodInitData so that Android can carry it through a Parcel, following the Parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker and then every field in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads the marker and the fields back in
 * that same order into a new CodInitData. getParcel returns the wrapped object after either path.
 */
package com.valvaro.core_payments.payments_v2.data.method.cod;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CodInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData>
{

    /**
     * The wrapped object. It may be null, and null is sent as the -1 marker rather than as field
     * data.
     */
    private com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData codInitData;
    public static final Parcelable.Creator<CodInitData$$Parcelable> CREATOR = new Parcelable.Creator<CodInitData$$Parcelable>() {


        @Override
        public CodInitData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CodInitData$$Parcelable(parcel);
        }

        @Override
        public CodInitData$$Parcelable[] newArray(int size) {
            return new CodInitData$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Used on the sending side. The reference is held as given, and getParcel returns this same
     * instance.
     */
    public CodInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData data) {
        super();
        this.codInitData = data;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are
        // reported.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null object writes only -1, so the reader must stop after the marker. A non-null
        // object writes 1 followed by the nine fields.
        if (codInitData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(codInitData, parcel, flags);
        }
    }

    /**
     * A Parcel stores no field names, so this sequence is the format itself. readData must read
     * the same types in the same order, and a field added or moved here without the same change
     * there shifts every later read.
     */
    private void writeData(com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData data, android.os.Parcel parcel, int flags) {
        parcel.writeString(data.categoryName);
        parcel.writeString(data.mcgid);
        parcel.writeDouble(data.orderAmount);
        parcel.writeString(data.gid);
        parcel.writeLong(data.orderId);
        parcel.writeString(data.mid);
        parcel.writeString(data.transactionId);
        parcel.writeString(data.gatewayMerchantHash);
        // smsRetryFlags goes through Java serialization, so its class must be Serializable, both
        // for this call and for the cast on the read side.
        parcel.writeSerializable(data.smsRetryFlags);
    }

    @Override
    public com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData getParcel() {
        return codInitData;
    }

    public CodInitData$$Parcelable(android.os.Parcel parcel) {
        super();
        //noinspection ConstantConditions
        if ((parcel.readInt() == -1)) {
            codInitData = null;
        } else {
            codInitData = readData(parcel);
        }
    }

    private com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData readData(android.os.Parcel parcel) {
        com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData data = new com.valvaro.core_payments.payments_v2.data.method.cod.CodInitData();
        data.categoryName = parcel.readString();
        data.mcgid = parcel.readString();
        data.orderAmount = parcel.readDouble();
        data.gid = parcel.readString();
        data.orderId = parcel.readLong();
        data.mid = parcel.readString();
        data.transactionId = parcel.readString();
        data.gatewayMerchantHash = parcel.readString();
        data.smsRetryFlags = ((com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel.readSerializable());
        return data;
    }

}
