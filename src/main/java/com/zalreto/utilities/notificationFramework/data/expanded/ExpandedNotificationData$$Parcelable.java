/*
 * Wraps an ExpandedNotificationData as an Android Parcelable and Parceler ParcelWrapper, writing a
 * -1/1 null marker followed by the base fields, and reading them back in the same order. Only the
 * fields declared on ExpandedNotificationData are written, and reading always constructs that
 * exact class. So a wrapped subclass comes back as a plain ExpandedNotificationData without its
 * extra fields. Keep the read and write orders in step: type, time, title, icon marker and icon,
 * priority, content.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class ExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<ExpandedNotificationData> {
    private ExpandedNotificationData expandedNotificationData;

    public ExpandedNotificationData$$Parcelable(Parcel parcel) {
        // Only -1 is treated as null; the writer marks a present object with 1.
        expandedNotificationData = parcel.readInt() == -1 ? null : readExpandedNotificationData(parcel);
    }

    public ExpandedNotificationData$$Parcelable(ExpandedNotificationData expandedNotificationData$$2) {
        expandedNotificationData = expandedNotificationData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (expandedNotificationData == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeExpandedNotificationData(expandedNotificationData, parcel$$0, flags);
        }
    }

    private ExpandedNotificationData readExpandedNotificationData(Parcel parcel$$1) {
        // Type must be read first because the constructor needs it before any other field can be
        // set.
        int type$$0 = parcel$$1.readInt();
        ExpandedNotificationData expandedNotificationData$$0 = new ExpandedNotificationData(type$$0);
        expandedNotificationData$$0.time = parcel$$1.readLong();
        expandedNotificationData$$0.title = parcel$$1.readString();
        // The icon marker -1 restores null. Otherwise drawableIcon, iconUrl and overflowIcon
        // follow in that order.
        expandedNotificationData$$0.notificationIcon = parcel$$1.readInt() == -1 ? null : readNotificationIcon(parcel$$1);
        expandedNotificationData$$0.priority = parcel$$1.readInt();
        expandedNotificationData$$0.content = parcel$$1.readString();
        return expandedNotificationData$$0;
    }

    private NotificationIcon readNotificationIcon(Parcel parcel$$3) {
        NotificationIcon notificationIcon$$0 = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon$$0, parcel$$3.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon$$0, parcel$$3.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon$$0, parcel$$3.readInt());
        return notificationIcon$$0;
    }

    private void writeExpandedNotificationData(ExpandedNotificationData expandedNotificationData$$1, Parcel parcel$$2, int flags) {
        // Type goes first, unlike in the emoji wrapper, so the reader has it ready for the
        // constructor.
        parcel$$2.writeInt(expandedNotificationData$$1.type);
        parcel$$2.writeLong(expandedNotificationData$$1.time);
        parcel$$2.writeString(expandedNotificationData$$1.title);
        // A null icon is written as -1 alone. A present icon is written as 1 followed by its three
        // fields.
        if (expandedNotificationData$$1.notificationIcon == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeNotificationIcon(expandedNotificationData$$1.notificationIcon, parcel$$2, flags);
        }
        parcel$$2.writeInt(expandedNotificationData$$1.priority);
        parcel$$2.writeString(expandedNotificationData$$1.content);
    }

    private void writeNotificationIcon(NotificationIcon notificationIcon$$1, Parcel parcel$$4, int i) {
        parcel$$4.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon$$1));
        parcel$$4.writeString(NotificationIconAccessor.getIconUrl(notificationIcon$$1));
        parcel$$4.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon$$1));
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors or similar special objects are included.
        return 0;
    }

    @Override
    public ExpandedNotificationData getParcel() {
        return expandedNotificationData;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<ExpandedNotificationData$$Parcelable> {
        @Override
        public ExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new ExpandedNotificationData$$Parcelable(parcel$$5);
        }

        @Override
        public ExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new ExpandedNotificationData$$Parcelable[size];
        }
    }
}
