/*
 * Parcelable wrapper that carries AffiliateModel through Android Parcels. writeToParcel writes a
 * presence int (-1 for null, 1 otherwise) and then clickOutId and redirectionDeepLink. The Parcel
 * constructor reads these back in the same order. Android rebuilds the wrapper through CREATOR,
 * and getParcel hands back the model.
 */
package com.valvaro.affiliate.affiliate.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AffiliateModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.affiliate.affiliate.model.AffiliateModel> {

    public static final com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable.ParcelCreator CREATOR = new com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable.ParcelCreator();
    private com.valvaro.affiliate.affiliate.model.AffiliateModel affiliateModel;

    public AffiliateModel$$Parcelable(Parcel parcel) {
        // A -1 marker means a null model and no further fields; any other value leads to reading
        // two strings.
        this.affiliateModel = parcel.readInt() == -1 ? null :
                readcom_valvaro_affiliate_affiliate_model_AffiliateModel(parcel);
    }

    public AffiliateModel$$Parcelable(com.valvaro.affiliate.affiliate.model.AffiliateModel affiliateModel) {
        this.affiliateModel = affiliateModel;
    }

    @Override
    public com.valvaro.affiliate.affiliate.model.AffiliateModel getParcel() {
        return affiliateModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The leading int tells the reader whether any fields follow.
        if (affiliateModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_affiliate_model_AffiliateModel(affiliateModel, parcel, flags);
        }
    }

    /**
     * Reads must match the write order, clickOutId first and then redirectionDeepLink, so a new
     * field has to go into the same position in both methods.
     */
    private com.valvaro.affiliate.affiliate.model.AffiliateModel readcom_valvaro_affiliate_affiliate_model_AffiliateModel(Parcel parcel) {
        com.valvaro.affiliate.affiliate.model.AffiliateModel model;
        model = new com.valvaro.affiliate.affiliate.model.AffiliateModel();
        model.clickOutId = ((String) parcel.readString());
        model.redirectionDeepLink = ((String) parcel.readString());
        return model;
    }

    private void writecom_valvaro_affiliate_affiliate_model_AffiliateModel(com.valvaro.affiliate.affiliate.model.AffiliateModel model, Parcel parcel, int flags) {
        parcel.writeString(model.clickOutId);
        parcel.writeString(model.redirectionDeepLink);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper and newArray to allocate typed arrays.
     */
    public static final class ParcelCreator
            implements Creator<com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable> {

        @Override
        public com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.affiliate.model.AffiliateModel$$Parcelable[size];
        }
    }
}
