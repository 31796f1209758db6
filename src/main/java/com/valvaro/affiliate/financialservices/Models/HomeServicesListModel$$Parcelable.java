/*
 * Carries a HomeServicesListModel across an Android Parcel, together with its nested banner and
 * item arrays. Each array is written as its length, or -1 for a null array. Each element then
 * follows with a presence marker and its fields. The read helpers consume exactly this layout in
 * the same order: title, banners, then items. The item helpers in this file use the same field
 * order as those in HomeServicesItemListModel$$Parcelable.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesListModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesListModel> {

    /**
     * The wrapped top-level model. When it is null, it is sent as a lone -1 marker.
     */
    private HomeServicesListModel homeServicesListModel;

    /**
     * Android calls this to rebuild wrappers from a parcel, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<HomeServicesListModel$$Parcelable> CREATOR = new Creator<HomeServicesListModel$$Parcelable>() {
        @Override
        public HomeServicesListModel$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeServicesListModel$$Parcelable(parcel);
        }

        @Override
        public HomeServicesListModel$$Parcelable[] newArray(int size) {
            return new HomeServicesListModel$$Parcelable[size];
        }
    };

    public HomeServicesListModel$$Parcelable(Parcel parcel) {
        // A leading -1 means a null model. Otherwise the title and both arrays follow.
        homeServicesListModel = parcel.readInt() == -1 ? null : readcom_valvaro_affiliate_financialservices_Models_HomeServicesListModel(parcel);
    }

    public HomeServicesListModel$$Parcelable(HomeServicesListModel model) {
        homeServicesListModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesListModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_HomeServicesListModel(homeServicesListModel, parcel, flags);
        }
    }

    /**
     * The title is read first, then the banner array, then the item array, matching the write
     * helper's order.
     */
    private HomeServicesListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesListModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesListModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesListModel();
        model.title = parcel.readString();
        // The count tells the array apart: -1 gives a null array, 0 an empty array, and 2 two
        // slots, each read as its own marker plus fields.
        int bannerCount = parcel.readInt();
        com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel[] banners = null;
        // Only a negative count yields null, so an empty array survives the round trip as empty
        // and does not turn into null.
        if (bannerCount >= 0) {
            banners = new com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel[bannerCount];
            for (int i = 0; i < bannerCount; i++) {
                // An element whose marker is -1 stays null and consumes no field data. Otherwise
                // its eight String fields are read.
                banners[i] = parcel.readInt() == -1 ? null : readcom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(parcel);
            }
        }
        model.banners = banners;
        // The item count is read only after every banner element has been consumed, because the
        // two arrays sit back to back in the parcel.
        int itemCount = parcel.readInt();
        com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel[] items = null;
        if (itemCount >= 0) {
            items = new com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel[itemCount];
            for (int i = 0; i < itemCount; i++) {
                // The same marker rule applies to each item: -1 leaves the slot null, and anything
                // else reads a full item.
                items[i] = parcel.readInt() == -1 ? null : readcom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(parcel);
            }
        }
        model.items = items;
        return model;
    }

    /**
     * The eight reads must match the order in the banner write helper, from actionText through
     * bannerCategory.
     */
    private LeadGenerationBannerModel readcom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel model = new com.valvaro.affiliate.financialservices.Models.LeadGenerationBannerModel();
        model.actionText = parcel.readString();
        model.tagLine = parcel.readString();
        model.deeplink = parcel.readString();
        model.bannerImageUrl = parcel.readString();
        model.bannerText = parcel.readString();
        model.bannerName = parcel.readString();
        model.bannerIcon = parcel.readString();
        model.bannerCategory = parcel.readString();
        return model;
    }

    /**
     * This read order must match the item write helper in this file: int, three Strings with a 1/0
     * flag between them, double, then five Strings.
     */
    private HomeServicesItemListModel readcom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel model = new com.valvaro.affiliate.financialservices.Models.HomeServicesItemListModel();
        // itemId is written unconditionally as an int, so it is never null and has no marker of
        // its own.
        model.itemId = parcel.readInt();
        model.productLongDescription = parcel.readString();
        model.productShortDescription = parcel.readString();
        // Only the value 1 reads as true.
        model.isRateCardAvailable = parcel.readInt() == 1;
        model.priceMessageText = parcel.readString();
        model.price = parcel.readDouble();
        model.imageUrl = parcel.readString();
        model.deeplink = parcel.readString();
        model.productOnInspectionMessage = parcel.readString();
        model.description = parcel.readString();
        model.title = parcel.readString();
        return model;
    }

    /**
     * Writes the title, then each array, as a count or -1 followed by marked elements. The reader
     * relies on this exact order.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesListModel(HomeServicesListModel model, Parcel parcel, int flags) {
        parcel.writeString(model.title);
        // A null array is written as -1 with no elements, which the reader turns back into null.
        if (model.banners == null) {
            parcel.writeInt(-1);
        } else {
            // The real length is written even when it is 0, so the reader can rebuild an empty
            // array.
            parcel.writeInt(model.banners.length);
            for (LeadGenerationBannerModel banner : model.banners) {
                // Null elements inside the array are kept as a -1 marker, so positions are
                // preserved on read.
                if (banner == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(banner, parcel, flags);
                }
            }
        }
        // The items array uses the same null, count and element-marker layout as the banners
        // above.
        if (model.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.items.length);
            for (HomeServicesItemListModel item : model.items) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(item, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes the banner's eight String fields in the order its read helper expects.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_LeadGenerationBannerModel(LeadGenerationBannerModel model, Parcel parcel, int flags) {
        parcel.writeString(model.actionText);
        parcel.writeString(model.tagLine);
        parcel.writeString(model.deeplink);
        parcel.writeString(model.bannerImageUrl);
        parcel.writeString(model.bannerText);
        parcel.writeString(model.bannerName);
        parcel.writeString(model.bannerIcon);
        parcel.writeString(model.bannerCategory);
    }

    /**
     * Writes the item fields in the order read back by the item read helper in this file.
     */
    private void writecom_valvaro_affiliate_financialservices_Models_HomeServicesItemListModel(HomeServicesItemListModel model, Parcel parcel, int flags) {
        parcel.writeInt(model.itemId);
        parcel.writeString(model.productLongDescription);
        parcel.writeString(model.productShortDescription);
        // The boolean is encoded as 1 or 0.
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
        return 0;
    }

    @Override
    public HomeServicesListModel getParcel() {
        return homeServicesListModel;
    }

}
