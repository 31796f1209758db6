package com.zalreto.notification.shoppingassistant;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcels a ShoppingAssistantData: a -1/1 null marker, then title and deeplink.
 */
public class ShoppingAssistantData$$Parcelable
    implements Parcelable, ParcelWrapper<ShoppingAssistantData>
{

    private ShoppingAssistantData shoppingAssistantData;

    public ShoppingAssistantData$$Parcelable(android.os.Parcel parcel) {
        if (parcel.readInt() == -1) {
            shoppingAssistantData = null;
        } else {
            shoppingAssistantData = new ShoppingAssistantData();
            shoppingAssistantData.title = parcel.readString();
            shoppingAssistantData.deeplink = parcel.readString();
        }
    }

    public ShoppingAssistantData$$Parcelable(ShoppingAssistantData data) {
        shoppingAssistantData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (shoppingAssistantData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeString(shoppingAssistantData.title);
            parcel.writeString(shoppingAssistantData.deeplink);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShoppingAssistantData getParcel() {
        return shoppingAssistantData;
    }

    public final static Creator<ShoppingAssistantData$$Parcelable> CREATOR = new Creator<ShoppingAssistantData$$Parcelable>() {

        @Override
        public ShoppingAssistantData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ShoppingAssistantData$$Parcelable(parcel);
        }

        @Override
        public ShoppingAssistantData$$Parcelable[] newArray(int size) {
            return new ShoppingAssistantData$$Parcelable[size];
        }
    };
}
