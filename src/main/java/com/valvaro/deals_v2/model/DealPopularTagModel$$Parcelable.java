/*
 * Carries a DealPopularTagModel across an Android Parcel. It writes a -1 or 1 presence marker and
 * then link, text and subText, and the Parcel constructor that CREATOR calls reads them back in
 * the same order.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealPopularTagModel$$Parcelable implements Parcelable, ParcelWrapper<DealPopularTagModel> {

    private DealPopularTagModel dealPopularTagModel;

    public DealPopularTagModel$$Parcelable(DealPopularTagModel dealPopularTagModel) {
        this.dealPopularTagModel = dealPopularTagModel;
    }

    @SuppressWarnings("unchecked")
    public static final Creator<DealPopularTagModel$$Parcelable> CREATOR = new Creator<DealPopularTagModel$$Parcelable>() {
        @Override
        public DealPopularTagModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DealPopularTagModel$$Parcelable(parcel);
        }

        @Override
        public DealPopularTagModel$$Parcelable[] newArray(int size) {
            return new DealPopularTagModel$$Parcelable[size];
        }
    };

    /**
     * The field order here must match writeDealPopularTagModel exactly: link, text, subText; any
     * mismatch moves every later string into the wrong field.
     */
    private DealPopularTagModel readDealPopularTagModel(Parcel parcel) {
        DealPopularTagModel model = new DealPopularTagModel();
        model.link = parcel.readString();
        model.text = parcel.readString();
        model.subText = parcel.readString();
        return model;
    }

    private void writeDealPopularTagModel(DealPopularTagModel model, Parcel parcel, int flags) {
        parcel.writeString(model.link);
        parcel.writeString(model.text);
        parcel.writeString(model.subText);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Here -1 marks a null model; only the marker is written then, and no strings follow.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (dealPopularTagModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealPopularTagModel(dealPopularTagModel, parcel, i);
        }

    }

    /**
     * Reads the marker first; -1 yields a null wrapped value with no further reads, so a null
     * model round-trips as null rather than as an empty object.
     */
    public DealPopularTagModel$$Parcelable(android.os.Parcel parcel) {
        dealPopularTagModel = parcel.readInt() == -1 ? null : readDealPopularTagModel(parcel);
    }

    @Override
    public DealPopularTagModel getParcel() {
        return dealPopularTagModel;
    }
}
