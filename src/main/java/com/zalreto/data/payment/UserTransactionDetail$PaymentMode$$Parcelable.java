/*
 * Converts a UserTransactionDetail.PaymentMode, whose only content is a list of string-keyed maps,
 * into a Parcel stream and back. After a -1 or 1 presence marker comes the list size, or -1 for a
 * null list, and then each map through Java serialization with no per-element marker. Reading
 * casts every element back to HashMap, so each map's contents must themselves be serializable for
 * the write to succeed.
 */
package com.zalreto.data.payment;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserTransactionDetail$PaymentMode$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.payment.UserTransactionDetail.PaymentMode> {

/**
 * The static field Android uses to rebuild this wrapper through the Parcel constructor.
 */
public static final com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable.PaymentModeCreator CREATOR = new com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable.PaymentModeCreator();
private com.zalreto.data.payment.UserTransactionDetail.PaymentMode paymentMode;

/**
 * Any marker other than -1 leads to reading the list.
 */
public UserTransactionDetail$PaymentMode$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null value in the parcel
    paymentMode = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_PaymentMode(parcel);
}

/**
 * Stores the given reference without copying it.
 */
public UserTransactionDetail$PaymentMode$$Parcelable(com.zalreto.data.payment.UserTransactionDetail.PaymentMode mode) {
    paymentMode = mode;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null payment mode writes only -1, and the list size is then never written.
    if (paymentMode == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_PaymentMode(paymentMode, parcel, flags);
    }
}

/**
 * Zero means the written contents hold no file descriptors.
 */
@Override
public int describeContents() {
    return 0;
}

@Override
public com.zalreto.data.payment.UserTransactionDetail.PaymentMode getParcel() {
    return paymentMode;
}

/**
 * A negative size gives a null list and zero an empty one. Example: 2 followed by two serialized
 * maps gives a list of both maps in written order.
 */
private com.zalreto.data.payment.UserTransactionDetail.PaymentMode readcom_zalreto_data_payment_UserTransactionDetail_PaymentMode(android.os.Parcel parcel) {
    java.util.List<java.util.HashMap<java.lang.String,java.lang.Object>> dataList;
    com.zalreto.data.payment.UserTransactionDetail.PaymentMode mode = new com.zalreto.data.payment.UserTransactionDetail.PaymentMode();
    int size = parcel.readInt();
    if (size < 0) {
        dataList = null;
    } else {
        dataList = new java.util.ArrayList<java.util.HashMap<java.lang.String,java.lang.Object>>();
        for (int i = 0; i < size; i++) {
            java.util.HashMap<java.lang.String,java.lang.Object> map;
            // The cast is unchecked at runtime for the generic types, so only the outer HashMap
            // class is verified here.
            map = (java.util.HashMap<java.lang.String,java.lang.Object>)parcel.readSerializable();
            dataList.add(map);
        }
    }
    mode.dataList = dataList;
    return mode;
}

/**
 * The size must equal the number of maps written, since the reader loops exactly that many times.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail_PaymentMode(com.zalreto.data.payment.UserTransactionDetail.PaymentMode mode, android.os.Parcel parcel, int flags) {
    if (mode.dataList == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(mode.dataList.size());
        for (java.util.HashMap<java.lang.String,java.lang.Object> map : mode.dataList) {
            parcel.writeSerializable(map);
        }
    }
}
/**
 * Rebuilds wrappers from a Parcel; newArray gives an array of the requested length with every slot
 * null.
 */
public static final class PaymentModeCreator implements Parcelable.Creator<UserTransactionDetail$PaymentMode$$Parcelable> {


	@Override
	public com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable createFromParcel(android.os.Parcel parcel) {
	    return new com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable(parcel);
	}

	@Override
	public com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable[] newArray(int size) {
	    return new com.zalreto.data.payment.UserTransactionDetail$PaymentMode$$Parcelable[size];
	}

}
}
