package com.zalreto.notification.pubnub;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcels a PubnubNotificationData in the order ValidateApiResponse$$Parcelable uses for it:
 * durationInMin, then hourOfDay.
 */
public class PubnubNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<PubnubNotificationData>
{

    private PubnubNotificationData pubnubNotificationData;

    public PubnubNotificationData$$Parcelable(android.os.Parcel parcel) {
        if (parcel.readInt() == -1) {
            pubnubNotificationData = null;
        } else {
            pubnubNotificationData = new PubnubNotificationData();
            pubnubNotificationData.durationInMin = parcel.readInt();
            pubnubNotificationData.hourOfDay = parcel.readInt();
        }
    }

    public PubnubNotificationData$$Parcelable(PubnubNotificationData data) {
        pubnubNotificationData = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (pubnubNotificationData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(pubnubNotificationData.durationInMin);
            parcel.writeInt(pubnubNotificationData.hourOfDay);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PubnubNotificationData getParcel() {
        return pubnubNotificationData;
    }

    public final static Creator<PubnubNotificationData$$Parcelable> CREATOR = new Creator<PubnubNotificationData$$Parcelable>() {

        @Override
        public PubnubNotificationData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PubnubNotificationData$$Parcelable(parcel);
        }

        @Override
        public PubnubNotificationData$$Parcelable[] newArray(int size) {
            return new PubnubNotificationData$$Parcelable[size];
        }
    };
}
