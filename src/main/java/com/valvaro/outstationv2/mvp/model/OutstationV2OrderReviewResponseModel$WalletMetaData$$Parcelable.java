/*
 * Carries a WalletMetaData through an Android Parcel under Parceler's ParcelWrapper contract.
 * writeToParcel writes a -1/1 presence flag and four strings. The Parcel constructor, reached
 * through CREATOR, reads the flag and rebuilds the object, and getParcel returns the object held.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable implements Parcelable,
        ParcelWrapper<OutstationV2OrderReviewResponseModel.WalletMetaData>
{
    public static final ParcelCreator CREATOR =
            new ParcelCreator();

    private OutstationV2OrderReviewResponseModel.WalletMetaData walletMetaData;

    public static final class ParcelCreator implements Creator<OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable> {
        public OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable(parcel);
        }

        public OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable[] newArray(int size) {
            return new OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable[size];
        }
    }

    public OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable(Parcel parcel) {
        // A -1 marker leaves walletMetaData null; readWalletMetaData is called only when something
        // else was written.
        this.walletMetaData = parcel.readInt() == -1 ? null : readWalletMetaData(parcel);
    }

    public OutstationV2OrderReviewResponseModel$WalletMetaData$$Parcelable(OutstationV2OrderReviewResponseModel.WalletMetaData data) {
        this.walletMetaData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.walletMetaData == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeWalletMetaData(this.walletMetaData, parcel, flags);
    }

    /**
     * The read order is subtext, walletTitle, walletImage, walletAmount. This differs from the
     * declaration order in the model class; what matters is that it equals writeWalletMetaData's
     * order. Since all four are strings, a mismatch would not fail but would swap values.
     */
    private OutstationV2OrderReviewResponseModel.WalletMetaData readWalletMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.WalletMetaData data = new OutstationV2OrderReviewResponseModel.WalletMetaData();
        data.subtext = parcel.readString();
        data.walletTitle = parcel.readString();
        data.walletImage = parcel.readString();
        data.walletAmount = parcel.readString();
        return data;
    }

    private void writeWalletMetaData(OutstationV2OrderReviewResponseModel.WalletMetaData data, Parcel parcel, int flags) {
        // Parcel.writeString records a null string and readString returns it as null, so no
        // per-field marker is needed.
        parcel.writeString(data.subtext);
        parcel.writeString(data.walletTitle);
        parcel.writeString(data.walletImage);
        parcel.writeString(data.walletAmount);
    }

    public int describeContents() {
        return 0;
    }

    public OutstationV2OrderReviewResponseModel.WalletMetaData getParcel() {
        return this.walletMetaData;
    }
}
