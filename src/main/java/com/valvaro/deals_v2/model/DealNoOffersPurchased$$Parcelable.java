/*
 * Lets Android pass a DealNoOffersPurchased through a Parcel by wrapping it. writeToParcel writes
 * a null flag and then five strings. The Parcel constructor, reached through CREATOR, reads the
 * flag and the strings back. The strings go in this order: buttonText, subTitle, link, title,
 * couponCode. Because Parcel strings carry no names, a field added or moved on one side must be
 * matched on the other side, or values land in the wrong fields.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealNoOffersPurchased$$Parcelable implements Parcelable, ParcelWrapper<DealNoOffersPurchased> {
    /**
     * Android finds this creator by its exact field name when it unparcels.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private com.valvaro.deals_v2.model.DealNoOffersPurchased dealNoOffersPurchased;

    public DealNoOffersPurchased$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null instance
        dealNoOffersPurchased = parcel.readInt() == -1 ? null : readdealNoOffersPurchased(parcel);
    }

    public DealNoOffersPurchased$$Parcelable(DealNoOffersPurchased dealNoOffersPurchased) {
        this.dealNoOffersPurchased = dealNoOffersPurchased;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (dealNoOffersPurchased == null) {
            // A null instance is stored as the single int -1, with no strings after it.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writedealNoOffersPurchased(dealNoOffersPurchased, parcel, i);
        }
    }

    private DealNoOffersPurchased readdealNoOffersPurchased(Parcel parcel) {
        DealNoOffersPurchased dealNoOffersPurchased = new DealNoOffersPurchased();
        // Each read must match writedealNoOffersPurchased position for position. A null string
        // written there comes back as null here.
        dealNoOffersPurchased.buttonText = parcel.readString();
        dealNoOffersPurchased.subTitle = parcel.readString();
        dealNoOffersPurchased.link = parcel.readString();
        dealNoOffersPurchased.title = parcel.readString();
        dealNoOffersPurchased.couponCode = parcel.readString();
        return dealNoOffersPurchased;
    }

    private void writedealNoOffersPurchased(com.valvaro.deals_v2.model.DealNoOffersPurchased dealNoOffersPurchased, android.os.Parcel parcel, int i) {
        parcel.writeString(dealNoOffersPurchased.buttonText);
        parcel.writeString(dealNoOffersPurchased.subTitle);
        parcel.writeString(dealNoOffersPurchased.link);
        parcel.writeString(dealNoOffersPurchased.title);
        parcel.writeString(dealNoOffersPurchased.couponCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DealNoOffersPurchased getParcel() {
        // Returns null when null was wrapped or read.
        return dealNoOffersPurchased;
    }

    public static final class ParcelableCreator implements Parcelable.Creator<DealNoOffersPurchased$$Parcelable> {
        @Override
        public DealNoOffersPurchased$$Parcelable createFromParcel(Parcel parcel) {
            return new DealNoOffersPurchased$$Parcelable(parcel);
        }

        @Override
        public DealNoOffersPurchased$$Parcelable[] newArray(int i) {
            return new DealNoOffersPurchased$$Parcelable[i];
        }
    }
}
