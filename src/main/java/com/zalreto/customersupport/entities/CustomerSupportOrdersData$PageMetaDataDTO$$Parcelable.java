/*
 * Parcels a single PageMetaDataDTO as a presence int (-1 for null, 1 otherwise), followed by
 * totalElements as one int. The Parcel constructor reverses writeToParcel, and getParcel returns
 * the rebuilt or wrapped object.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable implements Parcelable, ParcelWrapper<CustomerSupportOrdersData.PageMetaDataDTO> {

	public static final PageMetaDataDTOParcelableCreator CREATOR = new PageMetaDataDTOParcelableCreator();
	private CustomerSupportOrdersData.PageMetaDataDTO pageMetaData;

	public CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable(android.os.Parcel parcel) {
		// A -1 marker gives null metadata; otherwise exactly one int follows.
		pageMetaData = parcel.readInt() == -1 ? null : readPageMetaDataDTO(parcel);
	}

	public CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable(CustomerSupportOrdersData.PageMetaDataDTO dto) {
		pageMetaData = dto;
	}

	/**
	 * totalElements is the only field carried, so any field added to PageMetaDataDTO is lost in a
	 * round trip unless it is also read and written here.
	 */
	private CustomerSupportOrdersData.PageMetaDataDTO readPageMetaDataDTO(android.os.Parcel parcel) {
		CustomerSupportOrdersData.PageMetaDataDTO dto = new CustomerSupportOrdersData.PageMetaDataDTO();
		dto.totalElements = parcel.readInt();
		return dto;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (pageMetaData == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePageMetaDataDTO(pageMetaData, parcel, flags);
		}
	}

	private void writePageMetaDataDTO(CustomerSupportOrdersData.PageMetaDataDTO dto, android.os.Parcel parcel, int flags) {
		parcel.writeInt(dto.totalElements);
	}

	@Override
	public CustomerSupportOrdersData.PageMetaDataDTO getParcel() {
		return pageMetaData;
	}

	/**
	 * Android reaches this through CREATOR; newArray returns an array of nulls.
	 */
	public static final class PageMetaDataDTOParcelableCreator implements Parcelable.Creator<CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable> {
		@Override
		public CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable(parcel);
		}

		@Override
		public CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable[] newArray(int size) {
			return new CustomerSupportOrdersData$PageMetaDataDTO$$Parcelable[size];
		}
	}

}
