package com.zalreto.notification.client;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcels a ClientNotificationData field by field, in the order ValidateApiResponse$$Parcelable
 * uses for the same class.
 */
public class ClientNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<ClientNotificationData>
{

    private ClientNotificationData clientNotificationData;

    public ClientNotificationData$$Parcelable(android.os.Parcel parcel) {
        clientNotificationData = parcel.readInt() == -1 ? null : readClientNotificationData(parcel);
    }

    public ClientNotificationData$$Parcelable(ClientNotificationData data) {
        clientNotificationData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (clientNotificationData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeClientNotificationData(clientNotificationData, parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private ClientNotificationData readClientNotificationData(android.os.Parcel parcel) {
        ClientNotificationData data = new ClientNotificationData();
        data.feature = parcel.readString();
        data.extraData = parcel.readString();
        data.campaignId = parcel.readString();
        data.deeplink = parcel.readString();
        data.itemIndex = parcel.readInt() < 0 ? null : parcel.readInt();
        data.description = parcel.readString();
        data.source = parcel.readString();
        data.pic = parcel.readString();
        data.expiry = parcel.readLong();
        data.title = parcel.readString();
        data.type = parcel.readInt();
        data.category = parcel.readInt();
        data.hourOfDay = parcel.readInt();
        return data;
    }

    private void writeClientNotificationData(ClientNotificationData data, android.os.Parcel parcel) {
        parcel.writeString(data.feature);
        parcel.writeString(data.extraData);
        parcel.writeString(data.campaignId);
        parcel.writeString(data.deeplink);
        if (data.itemIndex == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.itemIndex);
        }
        parcel.writeString(data.description);
        parcel.writeString(data.source);
        parcel.writeString(data.pic);
        parcel.writeLong(data.expiry);
        parcel.writeString(data.title);
        parcel.writeInt(data.type);
        parcel.writeInt(data.category);
        parcel.writeInt(data.hourOfDay);
    }

    @Override
    public ClientNotificationData getParcel() {
        return clientNotificationData;
    }

    public final static Creator<ClientNotificationData$$Parcelable> CREATOR = new Creator<ClientNotificationData$$Parcelable>() {

        @Override
        public ClientNotificationData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ClientNotificationData$$Parcelable(parcel);
        }

        @Override
        public ClientNotificationData$$Parcelable[] newArray(int size) {
            return new ClientNotificationData$$Parcelable[size];
        }
    };
}
