/*
 * Converts an UnsavedCardInitData to and from an Android Parcel. writeToParcel writes a marker, -1
 * for null or 1 otherwise. The private write helper then writes the card fields followed by the
 * base payment fields. createFromParcel calls the Parcel constructor, which checks the marker and
 * lets the read helper fill a new instance by direct field assignment. Unlike the saved-card
 * wrapper, this one writes no token or merchant hash, so thirteen values follow the marker.
 */
package com.valvaro.core_payments.payments_v2.data.method.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.ParcelWrapper;

public class UnsavedCardInitData$$Parcelable implements Parcelable, ParcelWrapper<UnsavedCardInitData> {

    /**
     * The wrapped object. It is null when the wrapper was built with null or read after a -1
     * marker.
     */
    private UnsavedCardInitData unsavedCardInitData$$0;

    /**
     * Android requires this exact static field name to find the creator.
     */
    public static final Creator CREATOR = new Creator();

    public UnsavedCardInitData$$Parcelable(Parcel parcel) {
        // The marker is read before any field so that the reads below begin at cvv; only -1
        // produces null.
        unsavedCardInitData$$0 = parcel.readInt() == -1 ? null
                : readcom_valvaro_core_payments_payments_v2_data_method_card_UnsavedCardInitData(parcel);
    }

    public UnsavedCardInitData$$Parcelable(UnsavedCardInitData unsavedCardInitData) {
        unsavedCardInitData$$0 = unsavedCardInitData;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (unsavedCardInitData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_core_payments_payments_v2_data_method_card_UnsavedCardInitData(unsavedCardInitData$$0,
                    parcel, flags);
        }
    }

    /**
     * Reads cvv, expiryMonth, cardType, expiryYear and cardNumber. Then it reads mcgid,
     * orderAmount as a double, gid, orderId as a long, mid, transactionId, gatewayMerchantHash and
     * the serialized SmsRetryFlags, mirroring the write helper exactly. Changing a field on one
     * side only misaligns every later read. For example, reading orderId as an int where a long
     * was written leaves four bytes unread for the next field.
     */
    private UnsavedCardInitData readcom_valvaro_core_payments_payments_v2_data_method_card_UnsavedCardInitData(Parcel parcel) {
        UnsavedCardInitData unsavedCardInitData = new UnsavedCardInitData();
        unsavedCardInitData.cvv = (parcel.readString());
        unsavedCardInitData.expiryMonth = (parcel.readString());
        unsavedCardInitData.cardType = (parcel.readString());
        unsavedCardInitData.expiryYear = (parcel.readString());
        unsavedCardInitData.cardNumber = (parcel.readString());
        unsavedCardInitData.mcgid = (parcel.readString());
        unsavedCardInitData.orderAmount = (parcel.readDouble());
        unsavedCardInitData.gid = (parcel.readString());
        unsavedCardInitData.orderId = (parcel.readLong());
        unsavedCardInitData.mid = (parcel.readString());
        unsavedCardInitData.transactionId = (parcel.readString());
        unsavedCardInitData.gatewayMerchantHash = (parcel.readString());
        unsavedCardInitData.smsRetryFlags = ((SmsRetryFlags) parcel.readSerializable());
        return unsavedCardInitData;
    }

    /**
     * Defines the parcel layout for this type; keep it identical in order and type to the read
     * helper above.
     */
    private void writecom_valvaro_core_payments_payments_v2_data_method_card_UnsavedCardInitData(UnsavedCardInitData unsavedCardInitData,
            Parcel parcel, int flags) {
        parcel.writeString(unsavedCardInitData.cvv);
        parcel.writeString(unsavedCardInitData.expiryMonth);
        parcel.writeString(unsavedCardInitData.cardType);
        parcel.writeString(unsavedCardInitData.expiryYear);
        parcel.writeString(unsavedCardInitData.cardNumber);
        parcel.writeString(unsavedCardInitData.mcgid);
        parcel.writeDouble(unsavedCardInitData.orderAmount);
        parcel.writeString(unsavedCardInitData.gid);
        parcel.writeLong(unsavedCardInitData.orderId);
        parcel.writeString(unsavedCardInitData.mid);
        parcel.writeString(unsavedCardInitData.transactionId);
        parcel.writeString(unsavedCardInitData.gatewayMerchantHash);
        // Written last using Java serialization, so SmsRetryFlags must implement Serializable.
        parcel.writeSerializable(unsavedCardInitData.smsRetryFlags);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public UnsavedCardInitData getParcel() {
        return unsavedCardInitData$$0;
    }

    public static final class Creator implements Parcelable.Creator<UnsavedCardInitData$$Parcelable> {
        @Override public UnsavedCardInitData$$Parcelable createFromParcel(Parcel parcel) {
            return new UnsavedCardInitData$$Parcelable(parcel);
        }

        /**
         * Parcel uses this for typed arrays; every entry starts as null.
         */
        @Override public UnsavedCardInitData$$Parcelable[] newArray(int size) {
            return new UnsavedCardInitData$$Parcelable[size];
        }
    }
}
