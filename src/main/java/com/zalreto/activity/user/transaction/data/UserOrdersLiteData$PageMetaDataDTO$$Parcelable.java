/*
 * Wraps a single PageMetaDataDTO for passage through an Android Parcel. The object is written as a
 * presence marker, -1 for null and 1 otherwise, followed by its three int fields, and the Parcel
 * constructor reads them back in the same order. This layout matches the page metadata section
 * written by the UserOrdersLiteData wrapper, so either reader can decode it.
 */
package com.zalreto.activity.user.transaction.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.user.transaction.data.UserOrdersLiteData.PageMetaDataDTO;

import org.parceler.ParcelWrapper;

public class UserOrdersLiteData$PageMetaDataDTO$$Parcelable implements Parcelable, ParcelWrapper<PageMetaDataDTO> {

    private PageMetaDataDTO pageMetaDataDTO;

    public UserOrdersLiteData$PageMetaDataDTO$$Parcelable(PageMetaDataDTO pageMetaDataDTO) {
        this.pageMetaDataDTO = pageMetaDataDTO;
    }

    public UserOrdersLiteData$PageMetaDataDTO$$Parcelable(android.os.Parcel parcel) {
        // Any marker other than -1 is treated as present, and the three ints after it are read.
        this.pageMetaDataDTO = parcel.readInt() == -1 ? null : readPageMetaDataDTO(parcel);
    }

    /**
     * The order count, totalPages, pageSize must match writePageMetaDataDTO, or values land in the
     * wrong fields with no error raised.
     */
    private PageMetaDataDTO readPageMetaDataDTO(android.os.Parcel parcel) {
        PageMetaDataDTO pageMetaDataDTO = new PageMetaDataDTO();
        
        pageMetaDataDTO.count = parcel.readInt();
        pageMetaDataDTO.totalPages = parcel.readInt();
        pageMetaDataDTO.pageSize = parcel.readInt();
        return pageMetaDataDTO;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null object writes only the -1 marker and none of the three ints.
        if (pageMetaDataDTO== null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePageMetaDataDTO(pageMetaDataDTO, parcel, flags);
        }
    }

    private void writePageMetaDataDTO(PageMetaDataDTO pageMetaDataDTO, android.os.Parcel parcel, int flags) {
        parcel.writeInt(pageMetaDataDTO.count);
        parcel.writeInt(pageMetaDataDTO.totalPages);
        parcel.writeInt(pageMetaDataDTO.pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PageMetaDataDTO getParcel() {
        return pageMetaDataDTO;
    }

    /**
     * Static CREATOR that Android uses to recreate the wrapper; createFromParcel expects the
     * presence marker at the current Parcel position.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<UserOrdersLiteData$PageMetaDataDTO$$Parcelable> {

        @Override
        public UserOrdersLiteData$PageMetaDataDTO$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserOrdersLiteData$PageMetaDataDTO$$Parcelable(parcel);
        }

        @Override
        public UserOrdersLiteData$PageMetaDataDTO$$Parcelable[] newArray(int size) {
            return new UserOrdersLiteData$PageMetaDataDTO$$Parcelable[size];
        }

    }
}
