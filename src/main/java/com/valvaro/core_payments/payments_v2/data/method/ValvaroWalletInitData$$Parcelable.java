/*
 * Converts a ValvaroWalletInitData to and from an Android Parcel. To write, writeToParcel puts a
 * marker and then calls the private write helper. To read, CREATOR.createFromParcel runs the
 * Parcel constructor, which checks the marker and calls the private read helper. That helper
 * builds an empty object through the no-argument constructor and then assigns each field directly.
 * The two helpers must list the same fields in the same order with the same types, because a
 * Parcel stores only raw values and no names. getParcel returns the rebuilt object, or null.
 */
package com.valvaro.core_payments.payments_v2.data.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.ParcelWrapper;

/**
 * Wraps a ValvaroWalletInitData so it can cross an Android Parcel. It writes a presence marker first
 * and then the fields in one fixed order.
 */
public class ValvaroWalletInitData$$Parcelable implements Parcelable, ParcelWrapper<ValvaroWalletInitData> {

    /**
     * The wrapped object. It is null when the wrapper was built with null, or when it was read
     * back from a parcel whose marker was -1.
     */
    private ValvaroWalletInitData valvaroWalletInitData$$0;

    /**
     * Android finds the creator through a static field with this exact name, so the name and the
     * public static modifiers must stay.
     */
    public static final Creator CREATOR = new Creator();

    public ValvaroWalletInitData$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker, such as the 1 that writeToParcel writes, goes on
        // to read the fields. The marker must be read before the fields so that the read position
        // lines up with what was written.
        valvaroWalletInitData$$0 = parcel.readInt() == -1 ? null
                : readcom_valvaro_core_payments_payments_v2_data_method_ValvaroWalletInitData(parcel);
    }

    /**
     * Wraps an existing object so it can be written; null is allowed and is written as the -1
     * marker.
     */
    public ValvaroWalletInitData$$Parcelable(ValvaroWalletInitData valvaroWalletInitData) {
        valvaroWalletInitData$$0 = valvaroWalletInitData;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (valvaroWalletInitData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_core_payments_payments_v2_data_method_ValvaroWalletInitData(valvaroWalletInitData$$0, parcel, flags);
        }
    }

    /**
     * Rebuilds the object in exactly the order the write helper uses: bankId as an int,
     * walletBalance as a string, isSaved as an int, and so on. If a field is added, removed or
     * moved here but not there, every later read shifts; for example, reading a string where an
     * int was written leaves all the remaining fields wrong.
     */
    private ValvaroWalletInitData readcom_valvaro_core_payments_payments_v2_data_method_ValvaroWalletInitData(Parcel parcel) {
        ValvaroWalletInitData valvaroWalletInitData = new ValvaroWalletInitData();
        valvaroWalletInitData.bankId = (parcel.readInt());
        valvaroWalletInitData.walletBalance = (parcel.readString());
        // isSaved travels as an int, and only 1 reads back as true, matching the 1 or 0 written
        // below.
        valvaroWalletInitData.isSaved = (parcel.readInt() == 1);
        valvaroWalletInitData.actionUrl = (parcel.readString());
        valvaroWalletInitData.categoryName = (parcel.readString());
        valvaroWalletInitData.bankcode = (parcel.readString());
        valvaroWalletInitData.merchantHash = (parcel.readString());
        valvaroWalletInitData.mcgid = (parcel.readString());
        valvaroWalletInitData.orderAmount = (parcel.readDouble());
        valvaroWalletInitData.gid = (parcel.readString());
        valvaroWalletInitData.orderId = (parcel.readLong());
        valvaroWalletInitData.mid = (parcel.readString());
        valvaroWalletInitData.transactionId = (parcel.readString());
        valvaroWalletInitData.gatewayMerchantHash = (parcel.readString());
        // smsRetryFlags goes last and uses Java serialization rather than going field by field, so
        // SmsRetryFlags must stay Serializable for writeSerializable to accept it.
        valvaroWalletInitData.smsRetryFlags = ((SmsRetryFlags) parcel.readSerializable());
        return valvaroWalletInitData;
    }

    private void writecom_valvaro_core_payments_payments_v2_data_method_ValvaroWalletInitData(ValvaroWalletInitData valvaroWalletInitData,
            Parcel parcel, int flags) {
        parcel.writeInt(valvaroWalletInitData.bankId);
        parcel.writeString(valvaroWalletInitData.walletBalance);
        parcel.writeInt(valvaroWalletInitData.isSaved ? 1 : 0);
        parcel.writeString(valvaroWalletInitData.actionUrl);
        parcel.writeString(valvaroWalletInitData.categoryName);
        parcel.writeString(valvaroWalletInitData.bankcode);
        parcel.writeString(valvaroWalletInitData.merchantHash);
        parcel.writeString(valvaroWalletInitData.mcgid);
        parcel.writeDouble(valvaroWalletInitData.orderAmount);
        parcel.writeString(valvaroWalletInitData.gid);
        parcel.writeLong(valvaroWalletInitData.orderId);
        parcel.writeString(valvaroWalletInitData.mid);
        parcel.writeString(valvaroWalletInitData.transactionId);
        parcel.writeString(valvaroWalletInitData.gatewayMerchantHash);
        parcel.writeSerializable(valvaroWalletInitData.smsRetryFlags);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor; they are all primitives,
     * strings and one Serializable.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null for a wrapper read from a parcel with the -1
     * marker.
     */
    @Override public ValvaroWalletInitData getParcel() {
        return valvaroWalletInitData$$0;
    }

    public static final class Creator implements Parcelable.Creator<ValvaroWalletInitData$$Parcelable> {
        @Override public ValvaroWalletInitData$$Parcelable createFromParcel(Parcel parcel) {
            return new ValvaroWalletInitData$$Parcelable(parcel);
        }

        /**
         * Parcel uses this when it reads typed arrays of this wrapper; every slot starts as null.
         */
        @Override public ValvaroWalletInitData$$Parcelable[] newArray(int size) {
            return new ValvaroWalletInitData$$Parcelable[size];
        }
    }
}
