/*
 * Parcels a SuggestedBillerItem as its Parceler ParcelWrapper. writeToParcel writes a 1 or -1
 * presence marker and then seven fields, and the Parcel constructor reads them back in the same
 * order, so the two sequences must stay aligned.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SuggestedBillerItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bills.data.SuggestedBillerItem>
{

    private com.valvaro.bills.data.SuggestedBillerItem suggestedBillerItem;

    public static final Parcelable.Creator<SuggestedBillerItem$$Parcelable> CREATOR = new Creator<SuggestedBillerItem$$Parcelable>() {


        public SuggestedBillerItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SuggestedBillerItem$$Parcelable(parcel);
        }

        public SuggestedBillerItem$$Parcelable[] newArray(int size) {
            return new SuggestedBillerItem$$Parcelable[size] ;
        }

    };

    public SuggestedBillerItem$$Parcelable(Parcel parcel) {
        // A leading -1 gives a null item; any other marker means the seven fields follow.
        suggestedBillerItem = parcel .readInt() == -1 ? null: readSuggestedBillerItem(parcel);
    }

    public SuggestedBillerItem$$Parcelable(SuggestedBillerItem item) {
        suggestedBillerItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (suggestedBillerItem == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSuggestedBillerItem(suggestedBillerItem, parcel, flags);
        }
    }

    private com.valvaro.bills.data.SuggestedBillerItem readSuggestedBillerItem(Parcel parcel) {
        SuggestedBillerItem item = new SuggestedBillerItem();
        item .billerCategory = parcel .readString();
        item .companyId = parcel .readString();
        item .billType = parcel .readString();
        item .billerName = parcel .readString();
        // SuggestedBillerItem does not declare xCoordinate, isAnimated or landingItemType, so they
        // come from LandingItem.
        item .xCoordinate = parcel .readInt();
        // The boolean travels as an int. It is written as 1 or 0 and read back as true only for 1,
        // so any other value reads as false.
        item .isAnimated = parcel .readInt()==1;
        item .landingItemType = parcel .readInt();
        return item;
    }

    /**
     * billerCategory is written before companyId and billType, unlike the class's declaration
     * order; readSuggestedBillerItem follows this order.
     */
    private void writeSuggestedBillerItem(com.valvaro.bills.data.SuggestedBillerItem item, Parcel parcel, int flags) {
        parcel .writeString(item .billerCategory);
        parcel .writeString(item .companyId);
        parcel .writeString(item .billType);
        parcel .writeString(item .billerName);
        parcel .writeInt(item .xCoordinate);
        parcel .writeInt(item .isAnimated ?1:0);
        parcel .writeInt(item .landingItemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bills.data.SuggestedBillerItem getParcel() {
        return suggestedBillerItem;
    }

}
