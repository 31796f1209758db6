/*
 * Turns a SubContentExpandedNotificationData into a flat sequence of values in an Android Parcel
 * and rebuilds it from one. writeToParcel writes a presence marker, then the subContent string
 * ahead of the shared fields. An optional nested icon is handled by private helpers. The Parcel
 * constructor, reached through CREATOR, replays the same sequence through the read helpers into a
 * new instance, and getParcel returns the single wrapped object. Reads and writes must stay in the
 * same order with the same types, because nothing in the stream names the fields.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SubContentExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData>
{

    /**
     * Android finds the factory for a Parcelable through a public static field named CREATOR.
     */
    public static final SubContentExpandedNotificationDataParcelableCreator CREATOR = new SubContentExpandedNotificationDataParcelableCreator();

    /**
     * The wrapped object, which may be null; a null is written as a lone -1.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData subContentExpandedNotificationData$$0;

    /**
     * A -1 marker gives a null object; any other int means a full body follows and is read at
     * once.
     */
    public SubContentExpandedNotificationData$$Parcelable(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData subContentExpandedNotificationData$$2;
        if (parcel$$0.readInt() == -1) {
            subContentExpandedNotificationData$$2 = null;
        } else {
            subContentExpandedNotificationData$$2 = readcom_zalreto_utilities_notificationFramework_data_expanded_SubContentExpandedNotificationData(parcel$$0);
        }
        subContentExpandedNotificationData$$0 = subContentExpandedNotificationData$$2;
    }

    /**
     * Keeps the given reference without copying it, for later writing.
     */
    public SubContentExpandedNotificationData$$Parcelable(com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData subContentExpandedNotificationData$$2) {
        subContentExpandedNotificationData$$0 = subContentExpandedNotificationData$$2;
    }

    /**
     * Example: a wrapper around null writes just -1; otherwise it writes 1 and then the body.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        if (subContentExpandedNotificationData$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_expanded_SubContentExpandedNotificationData(subContentExpandedNotificationData$$0, parcel$$0, flags);
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object so Parceler can unwrap it; this is null when null was wrapped or
     * read.
     */
    public com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData getParcel() {
        return subContentExpandedNotificationData$$0;
    }

    /**
     * Unlike the image variants, the object is created first, because no nested value comes before
     * subContent. The type read here overwrites the 4 that the constructor passes to the
     * superclass.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData readcom_zalreto_utilities_notificationFramework_data_expanded_SubContentExpandedNotificationData(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData subContentExpandedNotificationData$$1 = new com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData();
        subContentExpandedNotificationData$$1.subContent = parcel$$0.readString();
        subContentExpandedNotificationData$$1.time = parcel$$0.readLong();
        subContentExpandedNotificationData$$1.type = parcel$$0.readInt();
        subContentExpandedNotificationData$$1.title = parcel$$0.readString();
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$0;
        // The icon marker is -1 for a null icon; any other value means three icon values follow.
        if (parcel$$0.readInt() == -1) {
            notificationIcon$$0 = null;
        } else {
            notificationIcon$$0 = readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(parcel$$0);
        }
        subContentExpandedNotificationData$$1.notificationIcon = notificationIcon$$0;
        subContentExpandedNotificationData$$1.priority = parcel$$0.readInt();
        subContentExpandedNotificationData$$1.content = parcel$$0.readString();
        return subContentExpandedNotificationData$$1;
    }

    /**
     * Fills a fresh icon from the accessor with the drawable icon, the URL and the overflow icon,
     * in the writer's order.
     */
    private com.zalreto.utilities.notificationFramework.data.NotificationIcon readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1 = com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.createNotificationIcon();
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setDrawableIcon(notificationIcon$$1, parcel$$0.readInt());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setIconUrl(notificationIcon$$1, parcel$$0.readString());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setOverflowIcon(notificationIcon$$1, parcel$$0.readInt());
        return notificationIcon$$1;
    }

    /**
     * Example with a null icon: subContent, time, type, title, -1, priority, content. A null
     * string is written by writeString and readString gives it back as null.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_expanded_SubContentExpandedNotificationData(com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData subContentExpandedNotificationData$$2, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(subContentExpandedNotificationData$$2.subContent);
        parcel$$0 .writeLong(subContentExpandedNotificationData$$2.time);
        parcel$$0 .writeInt(subContentExpandedNotificationData$$2.type);
        parcel$$0 .writeString(subContentExpandedNotificationData$$2.title);
        if (subContentExpandedNotificationData$$2.notificationIcon == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(subContentExpandedNotificationData$$2.notificationIcon, parcel$$0, flags);
        }
        parcel$$0 .writeInt(subContentExpandedNotificationData$$2.priority);
        parcel$$0 .writeString(subContentExpandedNotificationData$$2.content);
    }

    /**
     * Icon layout is int, string, int, which must match the icon read helper.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getDrawableIcon(notificationIcon$$1));
        parcel$$0 .writeString(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getIconUrl(notificationIcon$$1));
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getOverflowIcon(notificationIcon$$1));
    }

    /**
     * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
     * a null-filled array of the given size.
     */
    public final static class SubContentExpandedNotificationDataParcelableCreator
        implements Parcelable.Creator<com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData$$Parcelable>
    {


        public SubContentExpandedNotificationData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData$$Parcelable(parcel$$2);
        }

        public SubContentExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData$$Parcelable[size];
        }

    }

}
