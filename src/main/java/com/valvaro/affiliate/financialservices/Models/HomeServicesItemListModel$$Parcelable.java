/*
 * Carries a HomeServicesItemListModel across an Android Parcel as a presence marker followed by
 * its fields in one fixed order. CREATOR and the Parcel constructor rebuild the model through the
 * private read helper. writeToParcel emits the model through the matching write helper, and
 * getParcel returns whatever is wrapped.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesItemListModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesItemListModel> {

    /**
     * The wrapped model. When it is null, only a -1 marker is written.
     */
    private HomeServicesItemListModel homeServicesItemListModel;

    /**
     * Android calls this to rebuild wrappers from a parcel, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<HomeServicesItemListModel$$Parcelable> CREATOR = new Creator<HomeServicesItemListModel$$Parcelable>() {
        @Override
        public HomeServicesItemListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesItemListModel$$Parcelable(parcel);
        }

        @Override
        public HomeServicesItemListModel$$Parcelable[] newArray(int size) {
            return new HomeServicesItemListModel$$Parcelable[size];
        }
    };

    public HomeServicesItemListModel$$Parcelable(Parcel parcel) {
        // A leading -1 means a null model and no field data. Any other marker means the item's
        // fields follow.
        homeServicesItemListModel = parcel.readInt() == -1 ? null : readcom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(parcel);
    }

    public HomeServicesItemListModel$$Parcelable(com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel model) {
        homeServicesItemListModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesItemListModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(homeServicesItemListModel, parcel, flags);
        }
    }

    /**
     * Each read consumes exactly the type and position the write helper produced, such as int,
     * then String, String, int, String, double. Reordering either side corrupts every later field.
     */
    private com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel();
        model.itemId = parcel.readInt();
        model.productLongDescription = parcel.readString();
        model.productShortDescription = parcel.readString();
        // The boolean is stored as 1 or 0, and only 1 reads back as true.
        model.isRateCardAvailable = parcel.readInt() == 1;
        model.priceMessageText = parcel.readString();
        // The price is a primitive double and is never null, so it needs no presence marker,
        // unlike the Strings, which Parcel encodes with their own null handling.
        model.price = parcel.readDouble();
        model.imageUrl = parcel.readString();
        model.deeplink = parcel.readString();
        model.productOnInspectionMessage = parcel.readString();
        model.description = parcel.readString();
        model.title = parcel.readString();
        return model;
    }

    /**
     * The order written here is the contract for the read helper above.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel model, Parcel parcel, int flags) {
        parcel.writeInt(model.itemId);
        parcel.writeString(model.productLongDescription);
        parcel.writeString(model.productShortDescription);
        parcel.writeInt(model.isRateCardAvailable ? 1 : 0);
        parcel.writeString(model.priceMessageText);
        parcel.writeDouble(model.price);
        parcel.writeString(model.imageUrl);
        parcel.writeString(model.deeplink);
        parcel.writeString(model.productOnInspectionMessage);
        parcel.writeString(model.description);
        parcel.writeString(model.title);
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors or other special objects are included.
        return 0;
    }

    @Override
    public HomeServicesItemListModel getParcel() {
        // The result is null when a null model was wrapped or a -1 marker was read.
        return homeServicesItemListModel;
    }

}
