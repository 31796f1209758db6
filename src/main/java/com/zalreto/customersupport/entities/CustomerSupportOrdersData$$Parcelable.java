/*
 * Parcels a CustomerSupportOrdersData as an order list followed by page metadata, each preceded by
 * a count or a presence marker. The Parcel constructor reads through readOrdersData and its
 * helpers, writeToParcel writes through writeOrdersData and its helpers, and the two sequences
 * must match position by position. Null is kept at every level: the whole object, the list, each
 * list element and the metadata object.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CustomerSupportOrdersData$$Parcelable implements Parcelable, ParcelWrapper<CustomerSupportOrdersData> {

	public static final OrdersDataParcelableCreator CREATOR = new OrdersDataParcelableCreator();
	private CustomerSupportOrdersData ordersData;

	/**
	 * A -1 marker gives null; any other value means the object body follows.
	 */
	public CustomerSupportOrdersData$$Parcelable(android.os.Parcel parcel) {
		ordersData = parcel.readInt() == -1 ? null : readOrdersData(parcel);
	}

	public CustomerSupportOrdersData$$Parcelable(CustomerSupportOrdersData data) {
		ordersData = data;
	}

	@SuppressWarnings("unchecked")
	private com.zalreto.customersupport.entities.CustomerSupportOrdersData readOrdersData(android.os.Parcel parcel) {
		com.zalreto.customersupport.entities.CustomerSupportOrdersData data = new com.zalreto.customersupport.entities.CustomerSupportOrdersData();
		int detailCount = parcel.readInt();
		ArrayList<com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail> detailList;
		// A negative count restores a null list, and zero gives an empty one. With a count of 3,
		// the loop reads three markers, each followed by a LiteOrderDetail body unless the marker
		// is -1.
		if (detailCount < 0) {
			detailList = null;
		} else {
			detailList = new ArrayList<com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail>();
			for (int index = 0; index < detailCount; index++) {
				detailList.add(parcel.readInt() == -1 ? null : readLiteOrderDetail(parcel));
			}
		}
		data.orderList = detailList;
		// The metadata has its own marker because it can be null whatever the list holds.
		data.pageMetaDataDTO = parcel.readInt() == -1 ? null : readPageMetaDataDTO(parcel);
		return data;
	}

	@SuppressWarnings("unchecked")
	private com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail readLiteOrderDetail(android.os.Parcel parcel) {
		com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail = new com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail();
		detail.orderType = parcel.readInt();
		detail.orderID = parcel.readLong();
		detail.orderTimeStamp = parcel.readLong();
		detail.orderStatus = parcel.readInt();
		detail.orderValue = parcel.readDouble();
		detail.orderAttribute = parcel.readString();
		detail.transactionId = parcel.readString();
		return detail;
	}

	@SuppressWarnings("unchecked")
	private com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO readPageMetaDataDTO(android.os.Parcel parcel) {
		com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO dto = new com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO();
		dto.totalElements = parcel.readInt();
		return dto;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (ordersData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeOrdersData(ordersData, parcel, flags);
		}
	}

	@SuppressWarnings("unchecked")
	private void writeOrdersData(com.zalreto.customersupport.entities.CustomerSupportOrdersData data, android.os.Parcel parcel, int flags) {
		if (data.orderList == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(data.orderList.size());
			for (com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail : data.orderList) {
				if (detail == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeLiteOrderDetail(detail, parcel, flags);
				}
			}
		}
		if (data.pageMetaDataDTO == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePageMetaDataDTO(data.pageMetaDataDTO, parcel, flags);
		}
	}

	/**
	 * This field order sets the layout that readLiteOrderDetail depends on.
	 */
	private void writeLiteOrderDetail(com.zalreto.customersupport.entities.CustomerSupportOrdersData.LiteOrderDetail detail, android.os.Parcel parcel, int flags) {
		parcel.writeInt(detail.orderType);
		parcel.writeLong(detail.orderID);
		parcel.writeLong(detail.orderTimeStamp);
		parcel.writeInt(detail.orderStatus);
		parcel.writeDouble(detail.orderValue);
		parcel.writeString(detail.orderAttribute);
		parcel.writeString(detail.transactionId);
	}

	private void writePageMetaDataDTO(com.zalreto.customersupport.entities.CustomerSupportOrdersData.PageMetaDataDTO dto, android.os.Parcel parcel, int flags) {
		parcel.writeInt(dto.totalElements);
	}

	@Override
	public CustomerSupportOrdersData getParcel() {
		return ordersData;
	}

	/**
	 * Android reaches this through CREATOR; newArray returns an array of nulls.
	 */
	public static final class OrdersDataParcelableCreator implements Parcelable.Creator<CustomerSupportOrdersData$$Parcelable> {
		@Override
		public CustomerSupportOrdersData$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new CustomerSupportOrdersData$$Parcelable(parcel);
		}

		@Override
		public CustomerSupportOrdersData$$Parcelable[] newArray(int size) {
			return new CustomerSupportOrdersData$$Parcelable[size];
		}
	}

}
