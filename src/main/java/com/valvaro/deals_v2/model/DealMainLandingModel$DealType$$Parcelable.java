/*
 * Carries a single DealMainLandingModel.DealType through an Android Parcel on its own, apart from
 * the full landing model. writeToParcel puts a 1 or -1 presence marker first, then the category
 * array and three strings. The Parcel constructor reads the marker and, unless it is -1, rebuilds
 * the record with readDealType and readDealCategory in the same order. This body layout matches
 * the DealType handling inside DealMainLandingModel$$Parcelable. Android unmarshals the wrapper
 * through CREATOR, and getParcel returns the rebuilt value.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealMainLandingModel$DealType$$Parcelable
        implements Parcelable, ParcelWrapper<DealMainLandingModel.DealType> {

    public static final DealMainLandingModel$DealType$$Parcelable.DealTypeCreator CREATOR
            = new DealMainLandingModel$DealType$$Parcelable.DealTypeCreator();
    /**
     * The wrapped record, which may be null and is then sent as a lone -1.
     */
    private DealMainLandingModel.DealType dealType;

    public DealMainLandingModel$DealType$$Parcelable(Parcel parcel) {
        dealType = parcel.readInt() == -1 ? null : this.readDealType(parcel);
    }

    public DealMainLandingModel$DealType$$Parcelable(DealMainLandingModel.DealType type) {
        dealType = type;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(dealType == null) {
            parcel.writeInt(-1);
        } else {

            parcel.writeInt(1);
            this.writeDealType(dealType, parcel, flags);
        }

    }

    private DealMainLandingModel.DealType readDealType(Parcel parcel) {
        DealMainLandingModel.DealType type = new DealMainLandingModel.DealType();
        // A negative count means the categories array was null, and 0 gives an empty array. Each
        // slot then has its own -1/1 marker, so null entries are kept.
        int categoryCount = parcel.readInt();
        DealCategory[] categories;
        if(categoryCount < 0) {
            categories = null;
        } else {
            categories = new DealCategory[categoryCount];
            for(int index = 0; index < categoryCount; ++index) {
                categories[index] = parcel.readInt() == -1 ? null : this.readDealCategory(parcel);
            }
        }
        type.dealCategories = categories;
        type.buttonText = parcel.readString();
        type.deepLink = parcel.readString();
        type.dealType = parcel.readString();
        return type;
    }

    private DealCategory readDealCategory(Parcel parcel) {
        DealCategory category = new DealCategory();
        category.icon = parcel.readString();
        category.link = parcel.readString();
        category.title = parcel.readString();
        return category;
    }

    /**
     * Must stay in step with readDealType: the count, then each category's marker and fields, then
     * buttonText, deepLink and dealType.
     */
    private void writeDealType(DealMainLandingModel.DealType type, Parcel parcel, int flags) {
        if(type.dealCategories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(type.dealCategories.length);
            DealCategory[] categories = type.dealCategories;

            int categoryCount = categories.length;

            for(int index = 0; index < categoryCount; ++index) {
                DealCategory category = categories[index];
                if(category == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeDealCategory(category, parcel, flags);
                }
            }
        }

        parcel.writeString(type.buttonText);
        parcel.writeString(type.deepLink);
        parcel.writeString(type.dealType);
    }

    private void writeDealCategory(DealCategory category, Parcel parcel, int flags) {
        parcel.writeString(category.icon);
        parcel.writeString(category.link);
        parcel.writeString(category.title);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public DealMainLandingModel.DealType getParcel() {
        return dealType;
    }

    /**
     * Android calls this factory through CREATOR. createFromParcel runs the Parcel constructor,
     * and newArray only allocates a null-filled array.
     */
    public static final class DealTypeCreator implements Creator<DealMainLandingModel$DealType$$Parcelable> {

        public DealTypeCreator() {
        }

        public DealMainLandingModel$DealType$$Parcelable createFromParcel(Parcel parcel) {
            return new DealMainLandingModel$DealType$$Parcelable(parcel);
        }

        public DealMainLandingModel$DealType$$Parcelable[] newArray(int size) {
            return new DealMainLandingModel$DealType$$Parcelable[size];
        }
    }
}
