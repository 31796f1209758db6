/*
 * Turns a SubContentImageExpandedNotificationData, which carries both a nested image and
 * subContent text, into values in an Android Parcel and rebuilds it. writeToParcel writes a
 * presence marker, then the optional image, subContent, the shared fields and the optional icon,
 * through private write helpers. The Parcel constructor, reached through CREATOR, reads the same
 * sequence through matching read helpers, and getParcel exposes the one wrapped object. Any change
 * to the order or types on one side has to be made on the other as well.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SubContentImageExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData>
{

    /**
     * Android resolves the factory through this public static field, which must be named CREATOR.
     */
    public static final SubContentImageParcelableCreator CREATOR = new SubContentImageParcelableCreator();

    /**
     * The wrapped object, which may be null; a null is encoded as a single -1.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$0;

    /**
     * -1 means a null object; any other int means the full body follows.
     */
    public SubContentImageExpandedNotificationData$$Parcelable(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$2;
        if (parcel$$0.readInt() == -1) {
            subContentImageExpandedNotificationData$$2 = null;
        } else {
            subContentImageExpandedNotificationData$$2 = readcom_zalreto_utilities_notificationFramework_data_expanded_SubContentImageExpandedNotificationData(parcel$$0);
        }
        subContentImageExpandedNotificationData$$0 = subContentImageExpandedNotificationData$$2;
    }

    /**
     * Keeps the reference as given, so what gets written is the object's state when writeToParcel
     * runs.
     */
    public SubContentImageExpandedNotificationData$$Parcelable(com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$2) {
        subContentImageExpandedNotificationData$$0 = subContentImageExpandedNotificationData$$2;
    }

    /**
     * Writes the 1 or -1 marker that the Parcel constructor tests first.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        if (subContentImageExpandedNotificationData$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_expanded_SubContentImageExpandedNotificationData(subContentImageExpandedNotificationData$$0, parcel$$0, flags);
        }
    }

    /**
     * Returns 0, declaring no file descriptors or other special contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object for Parceler's unwrapping; this is null when null was wrapped or
     * read.
     */
    public com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData getParcel() {
        return subContentImageExpandedNotificationData$$0;
    }

    /**
     * Order: image marker and image, subContent, time, type, title, icon marker and icon,
     * priority, content. The type read here overwrites the 5 that the constructor passes to the
     * superclass. The object is created after the image because the image values come first in the
     * stream.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData readcom_zalreto_utilities_notificationFramework_data_expanded_SubContentImageExpandedNotificationData(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$0;
        // A -1 means the image was null; any other marker means the URL, bitmap and drawable id
        // follow.
        if (parcel$$0.readInt() == -1) {
            notificationImage$$0 = null;
        } else {
            notificationImage$$0 = readcom_zalreto_utilities_notificationFramework_data_NotificationImage(parcel$$0);
        }
        com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$1 = new com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData();
        subContentImageExpandedNotificationData$$1.notificationImage = notificationImage$$0;
        subContentImageExpandedNotificationData$$1.subContent = parcel$$0.readString();
        subContentImageExpandedNotificationData$$1.time = parcel$$0.readLong();
        subContentImageExpandedNotificationData$$1.type = parcel$$0.readInt();
        subContentImageExpandedNotificationData$$1.title = parcel$$0.readString();
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$0;
        // The same marker scheme applies to the icon, whose three values follow a non -1 marker.
        if (parcel$$0.readInt() == -1) {
            notificationIcon$$0 = null;
        } else {
            notificationIcon$$0 = readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(parcel$$0);
        }
        subContentImageExpandedNotificationData$$1.notificationIcon = notificationIcon$$0;
        subContentImageExpandedNotificationData$$1.priority = parcel$$0.readInt();
        subContentImageExpandedNotificationData$$1.content = parcel$$0.readString();
        return subContentImageExpandedNotificationData$$1;
    }

    /**
     * Restores the URL, the bitmap and the drawable id through NotificationImageAccessors, in the
     * order the image writer uses.
     */
    private com.zalreto.utilities.notificationFramework.data.NotificationImage readcom_zalreto_utilities_notificationFramework_data_NotificationImage(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$1 = new com.zalreto.utilities.notificationFramework.data.NotificationImage();
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setImageUrl(notificationImage$$1, parcel$$0.readString());
        // Uses this class's class loader to resolve the bitmap's Parcelable class; a null bitmap
        // comes back as null.
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setBitmap(notificationImage$$1, ((android.graphics.Bitmap) parcel$$0.readParcelable(SubContentImageExpandedNotificationData$$Parcelable.class.getClassLoader())));
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setDrawableId(notificationImage$$1, parcel$$0.readInt());
        return notificationImage$$1;
    }

    /**
     * Creates the icon through NotificationIconAccessor and sets the drawable icon, the URL and
     * the overflow icon, in the icon writer's order.
     */
    private com.zalreto.utilities.notificationFramework.data.NotificationIcon readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1 = com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.createNotificationIcon();
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setDrawableIcon(notificationIcon$$1, parcel$$0.readInt());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setIconUrl(notificationIcon$$1, parcel$$0.readString());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setOverflowIcon(notificationIcon$$1, parcel$$0.readInt());
        return notificationIcon$$1;
    }

    /**
     * Example with an image and no icon: 1, url, bitmap, drawable id, subContent, time, type,
     * title, -1, priority, content.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_expanded_SubContentImageExpandedNotificationData(com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData subContentImageExpandedNotificationData$$2, android.os.Parcel parcel$$0, int flags) {
        if (subContentImageExpandedNotificationData$$2.notificationImage == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_NotificationImage(subContentImageExpandedNotificationData$$2.notificationImage, parcel$$0, flags);
        }
        parcel$$0 .writeString(subContentImageExpandedNotificationData$$2.subContent);
        parcel$$0 .writeLong(subContentImageExpandedNotificationData$$2.time);
        parcel$$0 .writeInt(subContentImageExpandedNotificationData$$2.type);
        parcel$$0 .writeString(subContentImageExpandedNotificationData$$2.title);
        if (subContentImageExpandedNotificationData$$2.notificationIcon == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(subContentImageExpandedNotificationData$$2.notificationIcon, parcel$$0, flags);
        }
        parcel$$0 .writeInt(subContentImageExpandedNotificationData$$2.priority);
        parcel$$0 .writeString(subContentImageExpandedNotificationData$$2.content);
    }

    /**
     * Writes the URL, then the bitmap with the caller's flags, then the drawable id; the read
     * helper depends on this order.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_NotificationImage(com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$1, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getImageUrl(notificationImage$$1));
        parcel$$0 .writeParcelable(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getBitmap(notificationImage$$1), flags);
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getDrawableId(notificationImage$$1));
    }

    /**
     * Icon layout is int, string, int, mirrored by the icon read helper.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getDrawableIcon(notificationIcon$$1));
        parcel$$0 .writeString(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getIconUrl(notificationIcon$$1));
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getOverflowIcon(notificationIcon$$1));
    }

    /**
     * Platform factory: createFromParcel delegates to the Parcel constructor, and newArray returns
     * a null-filled array of the requested size.
     */
    public final static class SubContentImageParcelableCreator
        implements Parcelable.Creator<com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData$$Parcelable>
    {


        public SubContentImageExpandedNotificationData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData$$Parcelable(parcel$$2);
        }

        public SubContentImageExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData$$Parcelable[size];
        }

    }

}
