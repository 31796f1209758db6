/*
 * Lets a NetBankingInitData cross a Parcel by pairing it with the Parceler ParcelWrapper
 * interface. On the way out, writeToParcel sends a 1 or -1 presence marker, and writeData then
 * sends the eleven fields as raw primitives and strings. On the way in, CREATOR calls the Parcel
 * constructor, which checks the marker and has readData rebuild the object field by field. The
 * write and read sequences have to stay identical, because the Parcel carries only values and no
 * names.
 */
package com.valvaro.core_payments.payments_v2.data.method.netbanking;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NetBankingInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData>
{

    /**
     * The held value. null is legal and round-trips as null.
     */
    private com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData netBankingInitData;
    public static final Parcelable.Creator<NetBankingInitData$$Parcelable> CREATOR = new Parcelable.Creator<NetBankingInitData$$Parcelable>() {


        @Override
        public NetBankingInitData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NetBankingInitData$$Parcelable(parcel);
        }

        @Override
        public NetBankingInitData$$Parcelable[] newArray(int size) {
            return new NetBankingInitData$$Parcelable[size] ;
        }

    }
    ;

    /**
     * The wrapping direction. The given instance is kept as is and returned later by getParcel.
     */
    public NetBankingInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData data) {
        super();
        this.netBankingInitData = data;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The marker lets the reader tell "no object" apart from an object whose fields happen to
        // be empty. For example, null sends just -1 and then nothing more.
        if (netBankingInitData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(netBankingInitData, parcel, flags);
        }
    }

    private void writeData(com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData data, android.os.Parcel parcel, int flags) {
        // bankId goes first, as a plain int, and readData reads it first too. Moving this line
        // would leave every later read one slot off, for example reading categoryName's bytes as
        // if they were an int.
        parcel.writeInt(data.bankId);
        parcel.writeString(data.categoryName);
        parcel.writeString(data.bankcode);
        parcel.writeString(data.mcgid);
        parcel.writeDouble(data.orderAmount);
        parcel.writeString(data.gid);
        parcel.writeLong(data.orderId);
        parcel.writeString(data.mid);
        parcel.writeString(data.transactionId);
        parcel.writeString(data.gatewayMerchantHash);
        // Serialized with Java serialization. A null reference reads back as null, and a non-null
        // one requires SmsRetryFlags to be Serializable.
        parcel.writeSerializable(data.smsRetryFlags);
    }

    @Override
    public com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData getParcel() {
        return netBankingInitData;
    }

    public NetBankingInitData$$Parcelable(android.os.Parcel parcel) {
        super();
        //noinspection ConstantConditions
        if ((parcel.readInt() == -1)) {
            netBankingInitData = null;
        } else {
            netBankingInitData = readData(parcel);
        }
    }

    private com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData readData(android.os.Parcel parcel) {
        // Relies on the public no-argument constructor. Fields are then assigned straight from the
        // Parcel, so the Builder and the private constructor play no part here.
        com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData data = new com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData();
        data.bankId = parcel.readInt();
        data.categoryName = parcel.readString();
        data.bankcode = parcel.readString();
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
