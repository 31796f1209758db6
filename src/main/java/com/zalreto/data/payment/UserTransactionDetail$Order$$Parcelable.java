/*
 * Converts a single UserTransactionDetail.Order, with its payment mode and attributes, into a
 * Parcel stream and back. It keeps its own copies of the read and write helpers for Order,
 * PaymentMode and OrderAttribute. After the leading marker, the layout is the same as the one the
 * UserTransactionDetail wrapper uses for each order. writeToParcel and the Parcel constructor must
 * keep the same field order, since nothing in the stream names the fields.
 */
package com.zalreto.data.payment;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserTransactionDetail$Order$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.payment.UserTransactionDetail.Order> {

/**
 * The static field Android uses to rebuild this wrapper; it delegates to the Parcel constructor.
 */
public static final com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable.OrderCreator CREATOR = new com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable.OrderCreator();
/**
 * The wrapped order, which may be null and is then written as a lone -1.
 */
private com.zalreto.data.payment.UserTransactionDetail.Order order;

/**
 * Any marker other than -1 is taken to mean an order body follows.
 */
public UserTransactionDetail$Order$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null value in the parcel
    order = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_Order(parcel);
}

/**
 * Stores the reference as given, without copying it.
 */
public UserTransactionDetail$Order$$Parcelable(com.zalreto.data.payment.UserTransactionDetail.Order wrappedOrder) {
    order = wrappedOrder;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Null writes only the marker, so the reader consumes a single int and stops.
    if (order == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_Order(order, parcel, flags);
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
public com.zalreto.data.payment.UserTransactionDetail.Order getParcel() {
    return order;
}

/**
 * Reads orderType, amount, isRefunded, the payment mode marker and body, orderTimeStamp, the
 * attribute list, deeplink, orderStatus and transactionId, in the same order the write helper
 * below writes them.
 */
private com.zalreto.data.payment.UserTransactionDetail.Order readcom_zalreto_data_payment_UserTransactionDetail_Order(android.os.Parcel parcel) {
    java.util.List<com.zalreto.data.payment.UserTransactionDetail.OrderAttribute> attributes;
    com.zalreto.data.payment.UserTransactionDetail.Order readOrder = new com.zalreto.data.payment.UserTransactionDetail.Order();
    readOrder.orderType = parcel.readString();
    readOrder.amount = parcel.readDouble();
    readOrder.isRefunded = parcel.readInt();
    com.zalreto.data.payment.UserTransactionDetail.PaymentMode paymentMode;
    paymentMode = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_PaymentMode(parcel);
    readOrder.paymentMode = paymentMode;
    readOrder.orderTimeStamp = parcel.readLong();
    int size = parcel.readInt();
    // A negative size gives a null attribute list and zero gives an empty one. Example: 2, 1,
    // value, name, -1 gives [attribute, null].
    if (size < 0) {
        attributes = null;
    } else {
        attributes = new java.util.ArrayList<com.zalreto.data.payment.UserTransactionDetail.OrderAttribute>();
        for (int i = 0; i < size; i++) {
            com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(parcel);
            attributes.add(attribute);
        }
    }
    readOrder.orderAttributes = attributes;
    readOrder.deeplink = parcel.readString();
    readOrder.orderStatus = parcel.readString();
    readOrder.transactionId = parcel.readString();
    return readOrder;
}

/**
 * The size comes first, then that many maps, each read by Java deserialization and cast to HashMap
 * with no null marker of its own.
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
            map = (java.util.HashMap<java.lang.String,java.lang.Object>)parcel.readSerializable();
            dataList.add(map);
        }
    }
    mode.dataList = dataList;
    return mode;
}

/**
 * Value is read before name, matching the write helper.
 */
private com.zalreto.data.payment.UserTransactionDetail.OrderAttribute readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(android.os.Parcel parcel) {
    com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute = new com.zalreto.data.payment.UserTransactionDetail.OrderAttribute();
    attribute.attributeValue = parcel.readString();
    attribute.attributeName = parcel.readString();
    return attribute;
}

/**
 * Nullable members get a -1 or 1 marker, lists get a size or -1, and primitives and strings are
 * written directly.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail_Order(com.zalreto.data.payment.UserTransactionDetail.Order orderToWrite, android.os.Parcel parcel, int flags) {
    parcel.writeString(orderToWrite.orderType);
    parcel.writeDouble(orderToWrite.amount);
    parcel.writeInt(orderToWrite.isRefunded);
    if (orderToWrite.paymentMode == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_PaymentMode(orderToWrite.paymentMode, parcel, flags);
    }
    parcel.writeLong(orderToWrite.orderTimeStamp);
    if (orderToWrite.orderAttributes == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(orderToWrite.orderAttributes.size());
        for (com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute : orderToWrite.orderAttributes) {
            if (attribute == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(attribute, parcel, flags);
            }
        }
    }
    parcel.writeString(orderToWrite.deeplink);
    parcel.writeString(orderToWrite.orderStatus);
    parcel.writeString(orderToWrite.transactionId);
}

/**
 * Each map is written through Java serialization, so the reader must call readSerializable exactly
 * size times.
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
 * Value first, then name.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute, android.os.Parcel parcel, int flags) {
    parcel.writeString(attribute.attributeValue);
    parcel.writeString(attribute.attributeName);
}
/**
 * Rebuilds wrappers from a Parcel; newArray gives an array of the requested length with every slot
 * null.
 */
public static final class OrderCreator implements Parcelable.Creator<UserTransactionDetail$Order$$Parcelable> {


	@Override
	public com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable createFromParcel(android.os.Parcel parcel) {
	    return new com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable(parcel);
	}

	@Override
	public com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable[] newArray(int size) {
	    return new com.zalreto.data.payment.UserTransactionDetail$Order$$Parcelable[size];
	}

}
}
