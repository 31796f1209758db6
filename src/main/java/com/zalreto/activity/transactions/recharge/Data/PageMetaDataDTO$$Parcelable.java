/*
 * Converts PageMetaDataDTO to and from a Parcel. A leading marker records whether the object
 * exists, and then offset and totalCount each go out as a marker plus a value. The Parcel
 * constructor mirrors that sequence, CREATOR rebuilds the wrapper for the platform, and getParcel
 * returns the held object.
 */
package com.zalreto.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PageMetaDataDTO$$Parcelable
    implements Parcelable, ParcelWrapper<PageMetaDataDTO>
{

    private PageMetaDataDTO pageMetaDataDTO$$0;

    public PageMetaDataDTO$$Parcelable(PageMetaDataDTO pageMetaDataDTO$$2) {
        pageMetaDataDTO$$0 = pageMetaDataDTO$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (pageMetaDataDTO$$0 == null) {
            // A null object becomes the single int -1, and any other object becomes 1 followed by
            // its fields.
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writecom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(pageMetaDataDTO$$0, parcel$$1, flags);
        }
    }

    private void writecom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(PageMetaDataDTO pageMetaDataDTO$$1, Parcel parcel$$2, int flags) {
        // Each nullable Integer takes two ints when present (1, then the value) and one int when
        // null (-1). For example, offset 5 with a null totalCount becomes 1, 5, -1.
        if (pageMetaDataDTO$$1 .offset == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(pageMetaDataDTO$$1 .offset);
        }
        if (pageMetaDataDTO$$1 .totalCount == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            parcel$$2 .writeInt(pageMetaDataDTO$$1 .totalCount);
        }
    }

    public int describeContents() {
        return  0;
    }

    public PageMetaDataDTO getParcel() {
        return pageMetaDataDTO$$0;
    }

    public static final PageMetaDataDTO$$Parcelable$Creator$$0 CREATOR = new PageMetaDataDTO$$Parcelable$Creator$$0();

    public PageMetaDataDTO$$Parcelable(Parcel parcel$$0) {
        // Only -1 is read as a null object, matching the two markers the writer uses.
        pageMetaDataDTO$$0 = ((parcel$$0 .readInt() == -1)?null:readcom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(parcel$$0));
    }

    private PageMetaDataDTO readcom_zalreto_activity_transactions_recharge_Data_PageMetaDataDTO(Parcel parcel$$1) {
        PageMetaDataDTO pageMetaDataDTO$$0 = new PageMetaDataDTO();
        // The marker is tested with < 0, and the value is read only when the marker is not
        // negative. offset is read before totalCount, in the order they were written.
        pageMetaDataDTO$$0 .offset = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        pageMetaDataDTO$$0 .totalCount = ((parcel$$1 .readInt() < 0)?null:parcel$$1 .readInt());
        return pageMetaDataDTO$$0;
    }

    public final static class PageMetaDataDTO$$Parcelable$Creator$$0
        implements Creator<PageMetaDataDTO$$Parcelable>
    {


        public PageMetaDataDTO$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new PageMetaDataDTO$$Parcelable(parcel$$0);
        }

        public PageMetaDataDTO$$Parcelable[] newArray(int size) {
            return new PageMetaDataDTO$$Parcelable[size] ;
        }

    }

}
