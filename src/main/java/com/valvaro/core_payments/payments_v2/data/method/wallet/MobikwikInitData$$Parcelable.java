/*
 * Carries a MobikwikInitData across an Android Parcel as a Parceler ParcelWrapper. writeToParcel
 * sends a marker of 1 or -1, and for a non-null object it then sends fifteen fields. The Parcel
 * constructor, reached through CREATOR, reads the marker and, when data follows, rebuilds the
 * object through readData. The two sides share one implicit format, which is the order and type of
 * every write and read, so they must change together.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MobikwikInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData>
{

    /**
     * The object being transported. A null value is allowed and comes back as null.
     */
    private com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData mobikwikInitData;
    public static final Parcelable.Creator<MobikwikInitData$$Parcelable> CREATOR = new Parcelable.Creator<MobikwikInitData$$Parcelable>() {


        @Override
        public MobikwikInitData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MobikwikInitData$$Parcelable(parcel);
        }

        @Override
        public MobikwikInitData$$Parcelable[] newArray(int size) {
            return new MobikwikInitData$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Sending side. It keeps the caller's reference, and getParcel returns that same instance.
     */
    public MobikwikInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData data) {
        super();
        this.mobikwikInitData = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // For example, with a null object the Parcel holds just -1. With an object, it holds 1 and
        // then the field values.
        if (mobikwikInitData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(mobikwikInitData, parcel, flags);
        }
    }

    /**
     * Each line here has a partner at the same position in readData. Parcel values are positional,
     * so a missing or extra write makes every later read pick up the wrong bytes.
     */
    private void writeData(com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData data, android.os.Parcel parcel, int flags) {
        parcel.writeInt(data.bankId);
        parcel.writeString(data.walletBalance);
        // The boolean isSaved is stored as the int 1 for true or 0 for false.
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
        // Java serialization is used for this field, so its class must implement Serializable.
        parcel.writeSerializable(data.smsRetryFlags);
    }

    @Override
    public com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData getParcel() {
        return mobikwikInitData;
    }

    public MobikwikInitData$$Parcelable(android.os.Parcel parcel) {
        super();
        //noinspection ConstantConditions
        if ((parcel.readInt() == -1)) {
            mobikwikInitData = null;
        } else {
            mobikwikInitData = readData(parcel);
        }
    }

    private com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData readData(android.os.Parcel parcel) {
        com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData data = new com.valvaro.core_payments.payments_v2.data.method.wallet.MobikwikInitData();
        data.bankId = parcel.readInt();
        data.walletBalance = parcel.readString();
        // Only a stored 1 gives true, and every other int, including 0, gives false.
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
        data.smsRetryFlags = ((com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel.readSerializable());
        // The returned object was filled field by field, without the Builder or the private
        // constructor.
        return data;
    }

}
