/*
 * Wraps a DealOrderReviewDialogData so it can travel in an Android Parcel. writeToParcel writes a
 * 1 or -1 presence marker and then the four fields; the Parcel constructor, reached through
 * CREATOR, reads the marker and the fields back in the same order. The wrapped reference is the
 * only state, and getParcel returns it.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealOrderReviewDialogData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.deals_v2.model.DealOrderReviewDialogData>
{

    /**
     * Android looks up this field by the name CREATOR to rebuild the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Null when the marker read was -1 or when null was wrapped.
     */
    private com.valvaro.deals_v2.model.DealOrderReviewDialogData dealOrderReviewDialogData;

    @SuppressWarnings(value = { "unchecked" })
    public DealOrderReviewDialogData$$Parcelable(Parcel parcel) {
        com.valvaro.deals_v2.model.DealOrderReviewDialogData data;
        // A leading -1 marks a null object
        if (parcel .readInt() == -1) {
            data = null;
        } else {
            data = readDealOrderReviewDialogData(parcel);
        }
        dealOrderReviewDialogData = data;
    }

    public DealOrderReviewDialogData$$Parcelable(com.valvaro.deals_v2.model.DealOrderReviewDialogData data) {
        dealOrderReviewDialogData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dealOrderReviewDialogData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDealOrderReviewDialogData(dealOrderReviewDialogData, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.deals_v2.model.DealOrderReviewDialogData getParcel() {
        return dealOrderReviewDialogData;
    }

    @SuppressWarnings(value = { "unchecked" })
    private com.valvaro.deals_v2.model.DealOrderReviewDialogData readDealOrderReviewDialogData(Parcel parcel) {
        com.valvaro.deals_v2.model.DealOrderReviewDialogData data = new com.valvaro.deals_v2.model.DealOrderReviewDialogData();
        data .ctaText = parcel .readString();
        // ctaAction is a primitive int, read bare with no marker.
        data .ctaAction = parcel .readInt();
        data .title = parcel .readString();
        data .message = parcel .readString();
        return data;
    }

    @SuppressWarnings(value = { "unchecked" })
    private void writeDealOrderReviewDialogData(com.valvaro.deals_v2.model.DealOrderReviewDialogData data, Parcel parcel, int flags) {
        // writeString carries null by itself, so only the object as a whole needs a marker.
        parcel .writeString(data .ctaText);
        parcel .writeInt(data .ctaAction);
        parcel .writeString(data .title);
        parcel .writeString(data .message);
    }

    public final static class ParcelCreator
        implements Parcelable.Creator<DealOrderReviewDialogData$$Parcelable>
    {


        @Override
        public com.valvaro.deals_v2.model.DealOrderReviewDialogData$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.deals_v2.model.DealOrderReviewDialogData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.deals_v2.model.DealOrderReviewDialogData$$Parcelable[] newArray(int size) {
            return new com.valvaro.deals_v2.model.DealOrderReviewDialogData$$Parcelable[size];
        }

    }

}
