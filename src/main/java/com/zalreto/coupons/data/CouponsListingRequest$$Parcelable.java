/*
 * Carries a CouponsListingRequest through a Parcel as a -1/1 presence flag followed by its fields.
 * The fields go in the order writeCouponsListingRequest writes them and readCouponsListingRequest
 * reads them. The int array and the nullable Integer each get a leading slot so the reader can
 * tell null from a value. Android rebuilds the wrapper through CREATOR, and getParcel returns the
 * wrapped request.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponsListingRequest$$Parcelable implements Parcelable, ParcelWrapper<CouponsListingRequest> {

    private CouponsListingRequest couponsListingRequest;

    // A leading -1 marks a null value; otherwise a presence flag or the array length comes first.
    public CouponsListingRequest$$Parcelable(Parcel parcel) {
        couponsListingRequest = parcel.readInt() == -1 ? null : readCouponsListingRequest(parcel);
    }

    public CouponsListingRequest$$Parcelable(CouponsListingRequest request) {
        couponsListingRequest = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (couponsListingRequest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCouponsListingRequest(couponsListingRequest, parcel, flags);
        }
    }

    private CouponsListingRequest readCouponsListingRequest(Parcel parcel) {
        CouponsListingRequest request = new CouponsListingRequest();
        request.transactionType = parcel.readString();
        request.subCategory = parcel.readInt();
        request.companyId = parcel.readInt();
        // Stays null when the stored length is -1; a length of 0 gives an empty array.
        int[] values = null;
        int length = parcel.readInt();
        if (length >= 0) {
            values = new int[length];
            for (int i = 0; i < length; i++) {
                // Array entries are bare ints with no per-element flag; {4, 9} is stored as 2, 4,
                // 9.
                values[i] = parcel.readInt();
            }
        }
        request.partnerList = values;
        // Read with readLong to match writeLong, since orderId takes a long slot.
        request.orderId = parcel.readLong();
        request.latitude = parcel.readString();
        request.screen = parcel.readString();
        // The flag is read first; only when it is not negative is a second int read as the value,
        // so null takes one slot and a value takes two.
        request.subsidiary = parcel.readInt() < 0 ? null : parcel.readInt();
        request.longitude = parcel.readString();
        return request;
    }

    private void writeCouponsListingRequest(CouponsListingRequest request, Parcel parcel, int flags) {
        parcel.writeString(request.transactionType);
        parcel.writeInt(request.subCategory);
        parcel.writeInt(request.companyId);
        if (request.partnerList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(request.partnerList.length);
            for (int value : request.partnerList) {
                parcel.writeInt(value);
            }
        }
        parcel.writeLong(request.orderId);
        parcel.writeString(request.latitude);
        parcel.writeString(request.screen);
        // A boxed Integer needs this flag; -1 marks null, otherwise 1 is followed by the value.
        if (request.subsidiary == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.subsidiary);
        }
        parcel.writeString(request.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CouponsListingRequest getParcel() {
        return couponsListingRequest;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CouponsListingRequest$$Parcelable createWrapper(Parcel parcel) {
            return new CouponsListingRequest$$Parcelable(parcel);
        }

        public CouponsListingRequest$$Parcelable[] createArray(int size) {
            return new CouponsListingRequest$$Parcelable[size];
        }
    }
}
