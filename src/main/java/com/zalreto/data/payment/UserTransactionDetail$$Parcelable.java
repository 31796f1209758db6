/*
 * Converts a UserTransactionDetail, with its orders, their payment modes and attributes, and its
 * page metadata, into a flat Parcel stream and back. writeToParcel walks the object tree depth
 * first through the write helpers, and the constructor taking a Parcel replays the same path
 * through the matching read helpers. Each read helper must therefore consume exactly the values,
 * in exactly the order, that its write helper produced, or every later value is misread. Each
 * nullable object is preceded by an int marker (-1 for null, 1 for present), and each list by its
 * size or -1, so a null list and an empty list stay distinct.
 */
package com.zalreto.data.payment;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserTransactionDetail$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.payment.UserTransactionDetail> {

/**
 * Android looks up this static CREATOR field to rebuild the wrapper when unparcelling; it hands
 * the Parcel to the constructor below.
 */
public static final com.zalreto.data.payment.UserTransactionDetail$$Parcelable.UserTransactionDetailCreator CREATOR = new com.zalreto.data.payment.UserTransactionDetail$$Parcelable.UserTransactionDetailCreator();
/**
 * The wrapped object; it may be null, which writeToParcel encodes as a lone -1 with nothing after
 * it.
 */
private com.zalreto.data.payment.UserTransactionDetail userTransactionDetail;

/**
 * Reads the marker that writeToParcel put first; any value other than -1 counts as present, and
 * the rest of the stream is then read in write order.
 */
public UserTransactionDetail$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null value in the parcel
    userTransactionDetail = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail(parcel);
}

/**
 * Keeps the given reference rather than a copy, so changes made to detail before writeToParcel
 * runs are what get written.
 */
public UserTransactionDetail$$Parcelable(com.zalreto.data.payment.UserTransactionDetail detail) {
    userTransactionDetail = detail;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null wrapper writes only the -1 marker, so the reading constructor stops right after it.
    if (userTransactionDetail == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail(userTransactionDetail, parcel, flags);
    }
}

/**
 * Zero means the written contents hold no file descriptors.
 */
@Override
public int describeContents() {
    return 0;
}

/**
 * Returns the same instance that was wrapped or read, or null if the marker was -1.
 */
@Override
public com.zalreto.data.payment.UserTransactionDetail getParcel() {
    return userTransactionDetail;
}

/**
 * Builds a new object from the stream. Example: the ints 2, 1, then one order's values, then -1,
 * followed by 1, 0, 10, 3, 25 give orders [order, null] and page metadata with number 0, size 10,
 * totalPages 3 and totalElements 25.
 */
private com.zalreto.data.payment.UserTransactionDetail readcom_zalreto_data_payment_UserTransactionDetail(android.os.Parcel parcel) {
    java.util.List<com.zalreto.data.payment.UserTransactionDetail.Order> orders;
    com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO pageMetaDataDTO;
    com.zalreto.data.payment.UserTransactionDetail detail = new com.zalreto.data.payment.UserTransactionDetail();
    int size = parcel.readInt();
    // Any negative size gives a null list; a size of 0 gives an empty ArrayList.
    if (size < 0) {
        orders = null;
    } else {
        orders = new java.util.ArrayList<com.zalreto.data.payment.UserTransactionDetail.Order>();
        for (int i = 0; i < size; i++) {
            // Each order has its own marker; -1 adds a null slot so positions match the written
            // list.
            com.zalreto.data.payment.UserTransactionDetail.Order order = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_Order(parcel);
            orders.add(order);
        }
    }
    detail.orders = orders;
    // Page metadata comes after the whole orders list, so it can only be read once every order has
    // been consumed.
    pageMetaDataDTO = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(parcel);
    detail.pageMetaDataDTO = pageMetaDataDTO;
    return detail;
}

/**
 * Reads, in this order: orderType, amount, isRefunded, the payment mode marker and body,
 * orderTimeStamp, the attribute list, deeplink, orderStatus and transactionId, mirroring the write
 * helper for Order rather than the field order declared in UserTransactionDetail.
 */
private com.zalreto.data.payment.UserTransactionDetail.Order readcom_zalreto_data_payment_UserTransactionDetail_Order(android.os.Parcel parcel) {
    java.util.List<com.zalreto.data.payment.UserTransactionDetail.OrderAttribute> attributes;
    com.zalreto.data.payment.UserTransactionDetail.Order order = new com.zalreto.data.payment.UserTransactionDetail.Order();
    order.orderType = parcel.readString();
    order.amount = parcel.readDouble();
    order.isRefunded = parcel.readInt();
    com.zalreto.data.payment.UserTransactionDetail.PaymentMode paymentMode;
    // The payment mode sits between isRefunded and orderTimeStamp in the stream, with its marker
    // read before its body.
    paymentMode = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_PaymentMode(parcel);
    order.paymentMode = paymentMode;
    order.orderTimeStamp = parcel.readLong();
    int size = parcel.readInt();
    if (size < 0) {
        attributes = null;
    } else {
        attributes = new java.util.ArrayList<com.zalreto.data.payment.UserTransactionDetail.OrderAttribute>();
        for (int i = 0; i < size; i++) {
            com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(parcel);
            attributes.add(attribute);
        }
    }
    order.orderAttributes = attributes;
    order.deeplink = parcel.readString();
    order.orderStatus = parcel.readString();
    order.transactionId = parcel.readString();
    return order;
}

/**
 * The map list has a size prefix but no per-element marker; each element goes through Java
 * serialization and is cast to HashMap, so anything else written there throws ClassCastException.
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
 * Value is read before name, matching the write order.
 */
private com.zalreto.data.payment.UserTransactionDetail.OrderAttribute readcom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(android.os.Parcel parcel) {
    com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute = new com.zalreto.data.payment.UserTransactionDetail.OrderAttribute();
    attribute.attributeValue = parcel.readString();
    attribute.attributeName = parcel.readString();
    return attribute;
}

/**
 * Four ints in fixed order: number, size, totalPages, totalElements.
 */
private com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO readcom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(android.os.Parcel parcel) {
    com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO dto = new com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO();
    dto.number = parcel.readInt();
    dto.size = parcel.readInt();
    dto.totalPages = parcel.readInt();
    dto.totalElements = parcel.readInt();
    return dto;
}

/**
 * A null orders list writes -1 in place of a size.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail(com.zalreto.data.payment.UserTransactionDetail detail, android.os.Parcel parcel, int flags) {
    if (detail.orders == null) {
        parcel.writeInt(-1);
    } else {
        // Example: a list of three orders whose middle one is null writes 3, then 1 and the first
        // order, then -1, then 1 and the third order.
        parcel.writeInt(detail.orders.size());
        for (com.zalreto.data.payment.UserTransactionDetail.Order order : detail.orders) {
            if (order == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_zalreto_data_payment_UserTransactionDetail_Order(order, parcel, flags);
            }
        }
    }
    // Written only after every order, which the read helper relies on.
    if (detail.pageMetaDataDTO == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(detail.pageMetaDataDTO, parcel, flags);
    }
}

/**
 * Each field written here must be read back at the same position by the Order read helper.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail_Order(com.zalreto.data.payment.UserTransactionDetail.Order order, android.os.Parcel parcel, int flags) {
    parcel.writeString(order.orderType);
    parcel.writeDouble(order.amount);
    parcel.writeInt(order.isRefunded);
    if (order.paymentMode == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_PaymentMode(order.paymentMode, parcel, flags);
    }
    parcel.writeLong(order.orderTimeStamp);
    if (order.orderAttributes == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(order.orderAttributes.size());
        for (com.zalreto.data.payment.UserTransactionDetail.OrderAttribute attribute : order.orderAttributes) {
            if (attribute == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writecom_zalreto_data_payment_UserTransactionDetail_OrderAttribute(attribute, parcel, flags);
            }
        }
    }
    parcel.writeString(order.deeplink);
    parcel.writeString(order.orderStatus);
    parcel.writeString(order.transactionId);
}

/**
 * Maps are written one after another with no marker of their own, after the size.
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

private void writecom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO dto, android.os.Parcel parcel, int flags) {
    parcel.writeInt(dto.number);
    parcel.writeInt(dto.size);
    parcel.writeInt(dto.totalPages);
    parcel.writeInt(dto.totalElements);
}
/**
 * Rebuilds wrappers from a Parcel through the reading constructor; newArray gives an array of the
 * requested length with every slot null.
 */
public static final class UserTransactionDetailCreator implements Parcelable.Creator<UserTransactionDetail$$Parcelable> {


	@Override
	public com.zalreto.data.payment.UserTransactionDetail$$Parcelable createFromParcel(android.os.Parcel parcel) {
	    return new com.zalreto.data.payment.UserTransactionDetail$$Parcelable(parcel);
	}

	@Override
	public com.zalreto.data.payment.UserTransactionDetail$$Parcelable[] newArray(int size) {
	    return new com.zalreto.data.payment.UserTransactionDetail$$Parcelable[size];
	}

}
}
