/*
 * Writes a BullionOrderReviewChildItemModel's four strings to an Android Parcel and reads them
 * back. A leading flag comes first: -1 for a null model and 1 otherwise. The Parcel constructor
 * reads the fields in the same order writeBullionOrderReviewChildItemModel writes them.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionOrderReviewChildItemModel$$Parcelable implements Parcelable, ParcelWrapper<BullionOrderReviewChildItemModel> {
    /**
     * The wrapped model, possibly null. getParcel returns it unchanged.
     */
    private BullionOrderReviewChildItemModel bullionOrderReviewChildItemModel;

    public void writeToParcel(Parcel parcel, int flags) {
        if (bullionOrderReviewChildItemModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBullionOrderReviewChildItemModel(bullionOrderReviewChildItemModel, parcel, flags);
        }
    }

    /**
     * The order is subtext, description, title, value. readBullionOrderReviewChildItemModel must
     * keep this order, since the strings carry no names.
     */
    private void writeBullionOrderReviewChildItemModel(BullionOrderReviewChildItemModel model, Parcel parcel, int flags) {
        parcel .writeString(model .subtext);
        parcel .writeString(model .description);
        parcel .writeString(model .title);
        parcel .writeString(model .value);
    }

    public int describeContents() {
        return  0;
    }

    public BullionOrderReviewChildItemModel getParcel() {
        return bullionOrderReviewChildItemModel;
    }

    public BullionOrderReviewChildItemModel$$Parcelable(BullionOrderReviewChildItemModel model) {
        bullionOrderReviewChildItemModel = model;
    }

    public BullionOrderReviewChildItemModel$$Parcelable(Parcel parcel) {
        // Reads the flag first, and -1 yields null.
        bullionOrderReviewChildItemModel = ((parcel.readInt() == -1)?null:readBullionOrderReviewChildItemModel(parcel));
    }

    private BullionOrderReviewChildItemModel readBullionOrderReviewChildItemModel(Parcel parcel) {
        BullionOrderReviewChildItemModel model = new BullionOrderReviewChildItemModel();
        model .subtext = parcel.readString();
        model .description = parcel.readString();
        model .title = parcel.readString();
        model .value = parcel.readString();
        return model;
    }

    /**
     * Android requires this public static CREATOR to rebuild the wrapper. Its createFromParcel
     * calls the Parcel constructor.
     */
    public static final BullionOrderReviewChildItemModel$$Parcelable.BullionOrderReviewChildItemModelParcelCreator CREATOR = new BullionOrderReviewChildItemModel$$Parcelable.BullionOrderReviewChildItemModelParcelCreator();
    public static class BullionOrderReviewChildItemModelParcelCreator implements Parcelable.Creator<BullionOrderReviewChildItemModel$$Parcelable> {
        public BullionOrderReviewChildItemModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionOrderReviewChildItemModel$$Parcelable(parcel);
        }

        public BullionOrderReviewChildItemModel$$Parcelable[] newArray(int size) {
            return new BullionOrderReviewChildItemModel$$Parcelable[size] ;
        }

    }

}
