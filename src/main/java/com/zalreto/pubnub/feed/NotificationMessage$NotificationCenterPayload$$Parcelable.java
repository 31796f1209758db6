/*
 * Lets a NotificationMessage.NotificationCenterPayload travel through an Android Parcel.
 * writeToParcel writes a -1/1 null marker and then the payload fields, and the Parcel constructor,
 * reached through CREATOR, reads them back. The read and write helpers must keep the same field
 * order and types, or values shift into the wrong fields.
 */
package com.zalreto.pubnub.feed;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationMessage$NotificationCenterPayload$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationMessage.NotificationCenterPayload>
{

    /**
     * The wrapped payload; null round-trips as the -1 marker.
     */
    private NotificationMessage.NotificationCenterPayload notificationCenterPayload;

    public NotificationMessage$NotificationCenterPayload$$Parcelable(android.os.Parcel parcel) {
        // -1 restores a null payload; any other marker means the six fields follow.
        notificationCenterPayload = parcel.readInt() == -1 ? null : readcom_zalreto_pubnub_feed_NotificationMessage$NotificationCenterPayload(parcel);
    }

    public NotificationMessage$NotificationCenterPayload$$Parcelable(NotificationMessage.NotificationCenterPayload payload) {
        notificationCenterPayload = payload;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (notificationCenterPayload == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_zalreto_pubnub_feed_NotificationMessage$NotificationCenterPayload(notificationCenterPayload, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    private NotificationMessage.NotificationCenterPayload readcom_zalreto_pubnub_feed_NotificationMessage$NotificationCenterPayload(android.os.Parcel parcel) {
        NotificationMessage.NotificationCenterPayload payload = new NotificationMessage.NotificationCenterPayload();
        payload.subTitle = parcel.readString();
        payload.deeplink = parcel.readString();
        payload.imageUrl = parcel.readString();
        // expiryTime is read as a long in fourth position, just as the writer puts it. Reading it
        // as an int or in another slot would misalign the strings that follow.
        payload.expiryTime = parcel.readLong();
        payload.title = parcel.readString();
        payload.couponCode = parcel.readString();
        return payload;
    }

    /**
     * The strings are written without markers, because Parcel.writeString and readString carry
     * null themselves.
     */
    private void writecom_zalreto_pubnub_feed_NotificationMessage$NotificationCenterPayload(NotificationMessage.NotificationCenterPayload payload, android.os.Parcel parcel, int flags) {
        parcel.writeString(payload.subTitle);
        parcel.writeString(payload.deeplink);
        parcel.writeString(payload.imageUrl);
        parcel.writeLong(payload.expiryTime);
        parcel.writeString(payload.title);
        parcel.writeString(payload.couponCode);
    }

    @Override
    public NotificationMessage.NotificationCenterPayload getParcel() {
        return notificationCenterPayload;
    }

    /**
     * Android rebuilds the wrapper through this creator, which delegates to the Parcel
     * constructor.
     */
    public final static class NotificationCenterPayloadParcelableCreator
        implements Parcelable.Creator<NotificationMessage$NotificationCenterPayload$$Parcelable>
    {


        @Override
        public NotificationMessage$NotificationCenterPayload$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NotificationMessage$NotificationCenterPayload$$Parcelable(parcel);
        }

        @Override
        public NotificationMessage$NotificationCenterPayload$$Parcelable[] newArray(int size) {
            return new NotificationMessage$NotificationCenterPayload$$Parcelable[size] ;
        }

    }

    /**
     * Must be public, static and named CREATOR for Parcelable unmarshalling.
     */
    public final static NotificationMessage$NotificationCenterPayload$$Parcelable.NotificationCenterPayloadParcelableCreator CREATOR = new NotificationMessage$NotificationCenterPayload$$Parcelable.NotificationCenterPayloadParcelableCreator();
}
