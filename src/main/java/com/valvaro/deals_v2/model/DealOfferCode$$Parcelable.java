/*
 * Lets Android pass a DealOfferCode through a Parcel by wrapping it. writeToParcel writes the flag
 * -1 for null, or 1 followed by five strings. The Parcel constructor, reached through CREATOR,
 * reverses this. The strings go in this order: code, link, expiry, transactionId, status. The read
 * and write methods must keep that order in step, because the Parcel holds only positional values.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealOfferCode$$Parcelable implements Parcelable, ParcelWrapper<DealOfferCode> {
    /**
     * Android finds this creator by its field name when rebuilding wrappers.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private com.valvaro.deals_v2.model.DealOfferCode dealOfferCode;

    public DealOfferCode$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null instance
        dealOfferCode = parcel.readInt() == -1 ? null : readdealOfferCode(parcel);
    }

    public DealOfferCode$$Parcelable(DealOfferCode dealOfferCode) {
        this.dealOfferCode = dealOfferCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (dealOfferCode == null) {
            // Only the flag is written for null, so the reader must stop right after it.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writedealOfferCode(dealOfferCode, parcel, i);
        }
    }

    private DealOfferCode readdealOfferCode(Parcel parcel) {
        DealOfferCode dealOfferCode = new DealOfferCode();
        // The reads follow the write order exactly, so reordering a read swaps values between
        // fields.
        dealOfferCode.code = parcel.readString();
        dealOfferCode.link = parcel.readString();
        dealOfferCode.expiry = parcel.readString();
        dealOfferCode.transactionId = parcel.readString();
        dealOfferCode.status = parcel.readString();
        return dealOfferCode;
    }

    private void writedealOfferCode(com.valvaro.deals_v2.model.DealOfferCode dealOfferCode, android.os.Parcel parcel, int i) {
        parcel.writeString(dealOfferCode.code);
        parcel.writeString(dealOfferCode.link);
        parcel.writeString(dealOfferCode.expiry);
        parcel.writeString(dealOfferCode.transactionId);
        parcel.writeString(dealOfferCode.status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public DealOfferCode getParcel() {
        return dealOfferCode;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<DealOfferCode$$Parcelable> {
        @Override
        public DealOfferCode$$Parcelable createFromParcel(Parcel parcel) {
            return new DealOfferCode$$Parcelable(parcel);
        }

        @Override
        public DealOfferCode$$Parcelable[] newArray(int i) {
            return new DealOfferCode$$Parcelable[i];
        }
    }
}
