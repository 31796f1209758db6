/*
 * Converts a UserTransactionDetail.PageMetaDataDTO into a Parcel stream and back: a -1 or 1
 * marker, then four ints in fixed order for number, size, totalPages and totalElements. The Parcel
 * constructor reads them back by position, so the write and read helpers must list the fields in
 * the same order.
 */
package com.zalreto.data.payment;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserTransactionDetail$PageMetaDataDTO$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO> {

/**
 * The static field Android uses to rebuild this wrapper through the Parcel constructor.
 */
public static final com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable.PageMetaDataDTOCreator CREATOR = new com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable.PageMetaDataDTOCreator();
private com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO pageMetaDataDTO;

/**
 * Any marker other than -1 leads to reading all four ints.
 */
public UserTransactionDetail$PageMetaDataDTO$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null value in the parcel
    pageMetaDataDTO = parcel.readInt() == -1 ? null : readcom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(parcel);
}

/**
 * Stores the given reference without copying it.
 */
public UserTransactionDetail$PageMetaDataDTO$$Parcelable(com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO dto) {
    pageMetaDataDTO = dto;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Null metadata writes only -1, so nothing else follows in the stream.
    if (pageMetaDataDTO == null) {
        parcel.writeInt(-1);
    } else {
        parcel.writeInt(1);
        writecom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(pageMetaDataDTO, parcel, flags);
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
public com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO getParcel() {
    return pageMetaDataDTO;
}

/**
 * Example: the stream 1, 2, 20, 5, 93 reads as present, with number 2, size 20, totalPages 5 and
 * totalElements 93.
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
 * The same four fields in the same order the read helper expects.
 */
private void writecom_zalreto_data_payment_UserTransactionDetail_PageMetaDataDTO(com.zalreto.data.payment.UserTransactionDetail.PageMetaDataDTO dto, android.os.Parcel parcel, int flags) {
    parcel.writeInt(dto.number);
    parcel.writeInt(dto.size);
    parcel.writeInt(dto.totalPages);
    parcel.writeInt(dto.totalElements);
}
/**
 * Rebuilds wrappers from a Parcel; newArray gives an array of the requested length with every slot
 * null.
 */
public static final class PageMetaDataDTOCreator implements Parcelable.Creator<UserTransactionDetail$PageMetaDataDTO$$Parcelable> {


	@Override
	public com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable createFromParcel(android.os.Parcel parcel) {
	    return new com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable(parcel);
	}

	@Override
	public com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable[] newArray(int size) {
	    return new com.zalreto.data.payment.UserTransactionDetail$PageMetaDataDTO$$Parcelable[size];
	}

}
}
