/*
 * Parcels a single LiteOrderDetail as a presence int (-1 for null, 1 otherwise), followed by
 * orderType, orderID, orderTimeStamp, orderStatus, orderValue, orderAttribute and transactionId.
 * The Parcel constructor reads the sequence that writeToParcel writes, so both must be changed
 * together. The same field order is used for order elements inside the other two $$Parcelable
 * classes.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerSupportOrdersData$LiteOrderDetail$$Parcelable implements Parcelable, ParcelWrapper<CustomerSupportOrdersData.LiteOrderDetail> {

	public static final LiteOrderDetailParcelableCreator CREATOR = new LiteOrderDetailParcelableCreator();
	private CustomerSupportOrdersData.LiteOrderDetail liteOrderDetail;

	public CustomerSupportOrdersData$LiteOrderDetail$$Parcelable(android.os.Parcel parcel) {
		// Consumes the presence marker; any value other than -1 means a full body follows.
		liteOrderDetail = parcel.readInt() == -1 ? null : readLiteOrderDetail(parcel);
	}

	public CustomerSupportOrdersData$LiteOrderDetail$$Parcelable(CustomerSupportOrdersData.LiteOrderDetail detail) {
		liteOrderDetail = detail;
	}

	/**
	 * The types are read as int, long, long, int, double, string, string. Reading a long where an
	 * int was written would shift every field after it.
	 */
	private CustomerSupportOrdersData.LiteOrderDetail readLiteOrderDetail(android.os.Parcel parcel) {
		CustomerSupportOrdersData.LiteOrderDetail detail = new CustomerSupportOrdersData.LiteOrderDetail();
		detail.orderType = parcel.readInt();
		detail.orderID = parcel.readLong();
		detail.orderTimeStamp = parcel.readLong();
		detail.orderStatus = parcel.readInt();
		detail.orderValue = parcel.readDouble();
		detail.orderAttribute = parcel.readString();
		detail.transactionId = parcel.readString();
		return detail;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (liteOrderDetail == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeLiteOrderDetail(liteOrderDetail, parcel, flags);
		}
	}

	/**
	 * Order and types must match readLiteOrderDetail exactly.
	 */
	private void writeLiteOrderDetail(CustomerSupportOrdersData.LiteOrderDetail detail, android.os.Parcel parcel, int flags) {
		parcel.writeInt(detail.orderType);
		parcel.writeLong(detail.orderID);
		parcel.writeLong(detail.orderTimeStamp);
		parcel.writeInt(detail.orderStatus);
		parcel.writeDouble(detail.orderValue);
		parcel.writeString(detail.orderAttribute);
		parcel.writeString(detail.transactionId);
	}

	@Override
	public CustomerSupportOrdersData.LiteOrderDetail getParcel() {
		return liteOrderDetail;
	}

	/**
	 * Android reaches this through CREATOR; newArray returns an array of nulls.
	 */
	public static final class LiteOrderDetailParcelableCreator implements Parcelable.Creator<CustomerSupportOrdersData$LiteOrderDetail$$Parcelable> {
		@Override
		public CustomerSupportOrdersData$LiteOrderDetail$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new CustomerSupportOrdersData$LiteOrderDetail$$Parcelable(parcel);
		}

		@Override
		public CustomerSupportOrdersData$LiteOrderDetail$$Parcelable[] newArray(int size) {
			return new CustomerSupportOrdersData$LiteOrderDetail$$Parcelable[size];
		}
	}

}
