/*
 * Moves a HomeServicesListModel through an Android Parcel and back. The layout is a presence flag,
 * then the title, then the banners array, then the items array. Each array is stored as a length,
 * and each element as a presence flag followed by its fields. writeToParcel drives the write
 * helpers and the Parcel constructor drives the read helpers. Both sides must follow the same
 * fields in the same order, because the stream carries only values. Android rebuilds the wrapper
 * through CREATOR, and getParcel returns the model to Parceler callers.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesListModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesListModel> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private HomeServicesListModel homeServicesListModel;

    public HomeServicesListModel$$Parcelable(Parcel parcel) {
        // -1 marks a null model
        homeServicesListModel = parcel.readInt() == -1 ?
                                null : readHomeServicesListModel(parcel);
    }

    public HomeServicesListModel$$Parcelable(HomeServicesListModel homeServicesListModel) {
        this.homeServicesListModel = homeServicesListModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesListModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHomeServicesListModel(homeServicesListModel, parcel, flags);
        }
    }

    /**
     * Reads in the order writeHomeServicesListModel writes: the title, then the banners block,
     * then the items block. Both braced blocks share one length variable, and each block reads its
     * own count into it before use.
     */
    private HomeServicesListModel readHomeServicesListModel(Parcel parcel) {
        HomeServicesListModel homeServicesListModel = new HomeServicesListModel();
        homeServicesListModel.title = parcel.readString();
        int length;
        {
            // a negative length marks a null array
            length = parcel.readInt();
            // Example: banners [A, null] are written as 2, then 1 and A's eight strings, then -1.
            // Reading them back gives a two-slot array whose second slot is null. An empty array
            // is written as 0 and comes back as a zero-length array, not null.
            LeadGenerationBannerModel[] leadGenerationBannerModelClassVar = (length < 0) ? null : new LeadGenerationBannerModel[length];
            if (leadGenerationBannerModelClassVar != null) {
                for (int i = 0; i < length; i++) {
                    leadGenerationBannerModelClassVar[i] = (parcel.readInt() == -1) ?
                                                           null : readLeadGenerationBannerModel(parcel);
                }
            }
            homeServicesListModel.banners = leadGenerationBannerModelClassVar;
        }
        {
            // Items use the same length-then-flag layout as banners and are read right after the
            // last banner.
            length = parcel.readInt();
            HomeServicesItemListModel[] homeServicesItemListModelClassVar = (length < 0) ? null : new HomeServicesItemListModel[length];
            if (homeServicesItemListModelClassVar != null) {
                for (int i = 0; i < length; i++) {
                    homeServicesItemListModelClassVar[i] = (parcel.readInt() == -1) ?
                                                           null : readHomeServicesItemListModel(parcel);
                }
            }
            homeServicesListModel.items = homeServicesItemListModelClassVar;
        }
        return homeServicesListModel;
    }

    /**
     * Reads eight strings in the order writeLeadGenerationBannerModel emits them.
     */
    private LeadGenerationBannerModel readLeadGenerationBannerModel(Parcel parcel) {
        LeadGenerationBannerModel leadGenerationBannerModel = new LeadGenerationBannerModel();
        leadGenerationBannerModel.actionText = parcel.readString();
        leadGenerationBannerModel.tagLine = parcel.readString();
        leadGenerationBannerModel.deeplink = parcel.readString();
        leadGenerationBannerModel.bannerImageUrl = parcel.readString();
        leadGenerationBannerModel.bannerText = parcel.readString();
        leadGenerationBannerModel.bannerName = parcel.readString();
        leadGenerationBannerModel.bannerIcon = parcel.readString();
        leadGenerationBannerModel.bannerCategory = parcel.readString();
        return leadGenerationBannerModel;
    }

    /**
     * Field types are mixed here: itemId and the rate-card flag are ints, price is a double, and
     * the rest are strings. If one read type differs from the written type, every later field is
     * taken from the wrong position.
     */
    private HomeServicesItemListModel readHomeServicesItemListModel(Parcel parcel) {
        HomeServicesItemListModel homeServicesItemListModel = new HomeServicesItemListModel();
        homeServicesItemListModel.itemId = parcel.readInt();
        homeServicesItemListModel.productLongDescription = parcel.readString();
        homeServicesItemListModel.productShortDescription = parcel.readString();
        // Only the value 1 becomes true. The writer emits 1 for true and 0 for false.
        homeServicesItemListModel.isRateCardAvailable = parcel.readInt() == 1;
        homeServicesItemListModel.priceMessageText = parcel.readString();
        homeServicesItemListModel.price = parcel.readDouble();
        homeServicesItemListModel.imageUrl = parcel.readString();
        homeServicesItemListModel.deeplink = parcel.readString();
        homeServicesItemListModel.productOnInspectionMessage = parcel.readString();
        homeServicesItemListModel.description = parcel.readString();
        homeServicesItemListModel.title = parcel.readString();
        return homeServicesItemListModel;
    }

    /**
     * Each array is written as -1 when null. Otherwise it is written as its length and then, for
     * each element, -1 for a null entry or 1 followed by the entry's fields.
     */
    private void writeHomeServicesListModel(HomeServicesListModel homeServicesListModel, Parcel parcel, int flags) {
        parcel.writeString(homeServicesListModel.title);
        {
            if (homeServicesListModel.banners == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(homeServicesListModel.banners.length);
                for (LeadGenerationBannerModel item : homeServicesListModel.banners) {
                    if (item == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        writeLeadGenerationBannerModel(item, parcel, flags);
                    }
                }
            }
        }
        {
            if (homeServicesListModel.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(homeServicesListModel.items.length);
                for (HomeServicesItemListModel item : homeServicesListModel.items) {
                    if (item == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        writeHomeServicesItemListModel(item, parcel, flags);
                    }
                }
            }
        }
    }

    private void writeLeadGenerationBannerModel(LeadGenerationBannerModel leadGenerationBannerModel, Parcel parcel, int flags) {
        parcel.writeString(leadGenerationBannerModel.actionText);
        parcel.writeString(leadGenerationBannerModel.tagLine);
        parcel.writeString(leadGenerationBannerModel.deeplink);
        parcel.writeString(leadGenerationBannerModel.bannerImageUrl);
        parcel.writeString(leadGenerationBannerModel.bannerText);
        parcel.writeString(leadGenerationBannerModel.bannerName);
        parcel.writeString(leadGenerationBannerModel.bannerIcon);
        parcel.writeString(leadGenerationBannerModel.bannerCategory);
    }

    /**
     * Writes fields in the exact order readHomeServicesItemListModel reads them. The boolean is
     * stored as the int 1 or 0.
     */
    private void writeHomeServicesItemListModel(HomeServicesItemListModel homeServicesItemListModel, Parcel parcel, int flags) {
        parcel.writeInt(homeServicesItemListModel.itemId);
        parcel.writeString(homeServicesItemListModel.productLongDescription);
        parcel.writeString(homeServicesItemListModel.productShortDescription);
        parcel.writeInt(homeServicesItemListModel.isRateCardAvailable ? 1 : 0);
        parcel.writeString(homeServicesItemListModel.priceMessageText);
        parcel.writeDouble(homeServicesItemListModel.price);
        parcel.writeString(homeServicesItemListModel.imageUrl);
        parcel.writeString(homeServicesItemListModel.deeplink);
        parcel.writeString(homeServicesItemListModel.productOnInspectionMessage);
        parcel.writeString(homeServicesItemListModel.description);
        parcel.writeString(homeServicesItemListModel.title);
    }

    /**
     * Returns 0 because every value written is a string, an int or a double, so the Parcel holds
     * no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HomeServicesListModel getParcel() {
        return homeServicesListModel;
    }

    /**
     * Android locates this through the static CREATOR field. createFromParcel and newArray pass
     * straight to the typed create and createArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HomeServicesListModel$$Parcelable create(Parcel parcel) {
            return new HomeServicesListModel$$Parcelable(parcel);
        }

        public HomeServicesListModel$$Parcelable[] createArray(int size) {
            return new HomeServicesListModel$$Parcelable[size];
        }
    }
}
