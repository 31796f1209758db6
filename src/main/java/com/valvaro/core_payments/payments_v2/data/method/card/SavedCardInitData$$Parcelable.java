/*
 * Converts a SavedCardInitData to and from an Android Parcel. writeToParcel writes a marker, -1
 * for null or 1 otherwise. The private write helper then writes the card token and merchant hash,
 * the card fields and the base payment fields. createFromParcel runs the Parcel constructor, which
 * checks the marker and calls the read helper to fill an empty instance by direct field
 * assignment. The two helpers must keep the same fields, order and types, and getParcel returns
 * the rebuilt object or null.
 */
package com.valvaro.core_payments.payments_v2.data.method.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.ParcelWrapper;

public class SavedCardInitData$$Parcelable implements Parcelable, ParcelWrapper<SavedCardInitData> {

    /**
     * The wrapped object. It is null when the wrapper was built with null or read back after a -1
     * marker.
     */
    private SavedCardInitData savedCardInitData$$0;

    /**
     * Android finds the creator through this exact static field name.
     */
    public static final Creator CREATOR = new Creator();

    public SavedCardInitData$$Parcelable(Parcel parcel) {
        // Only -1 gives null. The marker is read first so that the following reads start at
        // cardToken.
        savedCardInitData$$0 = parcel.readInt() == -1 ? null
                : readcom_valvaro_core_payments_payments_v2_data_method_card_SavedCardInitData(parcel);
    }

    public SavedCardInitData$$Parcelable(SavedCardInitData savedCardInitData) {
        savedCardInitData$$0 = savedCardInitData;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (savedCardInitData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_core_payments_payments_v2_data_method_card_SavedCardInitData(savedCardInitData$$0, parcel, flags);
        }
    }

    /**
     * Reads the fifteen values in write order. First come the two SavedCardInitData strings and
     * then the five card strings. Next come mcgid, orderAmount as a double, gid, orderId as a
     * long, mid, transactionId and gatewayMerchantHash, and finally the serialized SmsRetryFlags.
     * Adding a field on one side only shifts every later read; for example, a new string written
     * before orderAmount would make readDouble consume string data.
     */
    private SavedCardInitData readcom_valvaro_core_payments_payments_v2_data_method_card_SavedCardInitData(Parcel parcel) {
        SavedCardInitData savedCardInitData = new SavedCardInitData();
        savedCardInitData.cardToken = (parcel.readString());
        savedCardInitData.merchantHash = (parcel.readString());
        savedCardInitData.cvv = (parcel.readString());
        savedCardInitData.expiryMonth = (parcel.readString());
        savedCardInitData.cardType = (parcel.readString());
        savedCardInitData.expiryYear = (parcel.readString());
        savedCardInitData.cardNumber = (parcel.readString());
        savedCardInitData.mcgid = (parcel.readString());
        savedCardInitData.orderAmount = (parcel.readDouble());
        savedCardInitData.gid = (parcel.readString());
        savedCardInitData.orderId = (parcel.readLong());
        savedCardInitData.mid = (parcel.readString());
        savedCardInitData.transactionId = (parcel.readString());
        savedCardInitData.gatewayMerchantHash = (parcel.readString());
        savedCardInitData.smsRetryFlags = ((SmsRetryFlags) parcel.readSerializable());
        return savedCardInitData;
    }

    /**
     * The order here defines the parcel layout; the read helper above mirrors it line for line, so
     * change both together.
     */
    private void writecom_valvaro_core_payments_payments_v2_data_method_card_SavedCardInitData(SavedCardInitData savedCardInitData,
            Parcel parcel, int flags) {
        parcel.writeString(savedCardInitData.cardToken);
        parcel.writeString(savedCardInitData.merchantHash);
        parcel.writeString(savedCardInitData.cvv);
        parcel.writeString(savedCardInitData.expiryMonth);
        parcel.writeString(savedCardInitData.cardType);
        parcel.writeString(savedCardInitData.expiryYear);
        parcel.writeString(savedCardInitData.cardNumber);
        parcel.writeString(savedCardInitData.mcgid);
        parcel.writeDouble(savedCardInitData.orderAmount);
        parcel.writeString(savedCardInitData.gid);
        parcel.writeLong(savedCardInitData.orderId);
        parcel.writeString(savedCardInitData.mid);
        parcel.writeString(savedCardInitData.transactionId);
        parcel.writeString(savedCardInitData.gatewayMerchantHash);
        // Uses Java serialization, so SmsRetryFlags must implement Serializable. Being last, it
        // does not shift any earlier field.
        parcel.writeSerializable(savedCardInitData.smsRetryFlags);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public SavedCardInitData getParcel() {
        return savedCardInitData$$0;
    }

    public static final class Creator implements Parcelable.Creator<SavedCardInitData$$Parcelable> {
        @Override public SavedCardInitData$$Parcelable createFromParcel(Parcel parcel) {
            return new SavedCardInitData$$Parcelable(parcel);
        }

        /**
         * Parcel uses this for typed arrays; the new array holds only nulls.
         */
        @Override public SavedCardInitData$$Parcelable[] newArray(int size) {
            return new SavedCardInitData$$Parcelable[size];
        }
    }
}
