/*
 * Converts one UserTransactionDetail.OrderAttribute into a Parcel stream and back: a -1 or 1
 * marker, followed for a present value by attributeValue and then attributeName as strings.
 * Reading must follow that same order, or the two strings come back swapped.
 */
package com.zalreto.data.payment;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserTransactionDetail$OrderAttribute$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.payment.UserTransactionDetail.OrderAttribute> {

/**
 * The static field Android uses to rebuild this wrapper through the Parcel constructor.
 */
public static final com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable.OrderAttributeCreator CREATOR = new com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable.OrderAttributeCreator();
private com.zalreto.data.payment.UserTransactionDetail.OrderAttribute orderAttribute;

/**
 * Only -1 means null; any other marker leads to reading the two strings.
 */
public UserTransactionDetail$OrderAttribute$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null value in the parcel
    orderAttribute = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(parcel);
}

/**
 * Keeps the given reference as is.
 */
public UserTransactionDetail$OrderAttribute$$Parcelable(com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute) {
    orderAttribute = attribute;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null attribute becomes a single -1 with no strings after it.
    if (orderAttribute == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(orderAttribute, parcel, flags);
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
public com.zalreto.data.payment.UserTransactionDetail.OrderAttribute getParcel() {
    return orderAttribute;
}

/**
 * Value is read first and name second; the order here and in the write helper must stay matched.
 */
private com.zalreto.data.payment.UserTransactionDetail.OrderAttribute readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(android.os.Parcel parcel) {
    com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute = new com.zalreto.data.payment.UserTransactionDetail.OrderAttribute();
    attribute.attributeValue = parcel.readString();
    attribute.attributeName = parcel.readString();
    return attribute;
}

private void writecom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute, android.os.Parcel parcel, int flags) {
    parcel.writeString(attribute.attributeValue);
    parcel.writeString(attribute.attributeName);
}
/**
 * Rebuilds wrappers from a Parcel; newArray gives an array of the requested length with every slot
 * null.
 */
public static final class OrderAttributeCreator implements Parcelable.Creator<UserTransactionDetail$OrderAttribute$$Parcelable> {


	@Override
	public com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable createFromParcel(android.os.Parcel parcel) {
	    return new com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable(parcel);
	}

	@Override
	public com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable[] newArray(int size) {
	    return new com.zalreto.data.payment.UserTransactionDetail$OrderAttribute$$Parcelable[size];
	}

}
}
