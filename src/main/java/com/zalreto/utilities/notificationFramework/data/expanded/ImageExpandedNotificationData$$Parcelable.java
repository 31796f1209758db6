/*
 * Turns an ImageExpandedNotificationData into a flat sequence of values in an Android Parcel and
 * rebuilds it on the other side. writeToParcel emits a presence marker and then every field in a
 * fixed order, going into the nested image and icon through private write helpers. The Parcel
 * constructor, reached through CREATOR, reads the same sequence back through matching read
 * helpers. The wrapped object is the only state; either constructor sets it and getParcel hands it
 * out. The stream carries no field names, so every write helper and its read helper must keep
 * exactly the same order and value types.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ImageExpandedNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData>
{

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable class, so this
     * field must keep its name and modifiers.
     */
    public static final ImageParcelableCreator CREATOR = new ImageParcelableCreator();

    /**
     * The wrapped object, which may be null; a null is encoded as a lone -1 marker.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData imageExpandedNotificationData$$0;

    /**
     * A leading -1 means a null object was written; any other int means a full body follows. This
     * must consume exactly what writeToParcel produced, or every later read in the Parcel shifts.
     */
    public ImageExpandedNotificationData$$Parcelable(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData imageExpandedNotificationData$$2;
        if (parcel$$0.readInt() == -1) {
            imageExpandedNotificationData$$2 = null;
        } else {
            imageExpandedNotificationData$$2 = readcom_zalreto_utilities_notificationFramework_data_expanded_ImageExpandedNotificationData(parcel$$0);
        }
        imageExpandedNotificationData$$0 = imageExpandedNotificationData$$2;
    }

    /**
     * Stores the reference as given, so changes made to the object before writeToParcel runs are
     * what get written.
     */
    public ImageExpandedNotificationData$$Parcelable(com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData imageExpandedNotificationData$$2) {
        imageExpandedNotificationData$$0 = imageExpandedNotificationData$$2;
    }

    /**
     * Writes 1 before the body so the reader can tell a present object from null; a wrapper around
     * null writes just -1 and nothing more.
     */
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        if (imageExpandedNotificationData$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_expanded_ImageExpandedNotificationData(imageExpandedNotificationData$$0, parcel$$0, flags);
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored object, which is null when null was wrapped or read back; Parceler uses
     * this ParcelWrapper method to unwrap.
     */
    public com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData getParcel() {
        return imageExpandedNotificationData$$0;
    }

    /**
     * Reads in write order: image marker and image, time, type, title, icon marker and icon,
     * priority, content. The type read here replaces the 1 that the no-arg constructor passes to
     * the superclass, so the rebuilt object keeps the type that was written. Fields are assigned
     * directly because they are reachable from this package.
     */
    private com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData readcom_zalreto_utilities_notificationFramework_data_expanded_ImageExpandedNotificationData(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$0;
        if (parcel$$0.readInt() == -1) {
            notificationImage$$0 = null;
        } else {
            notificationImage$$0 = readcom_zalreto_utilities_notificationFramework_data_NotificationImage(parcel$$0);
        }
        // The object is created only after the image has been read, because the image values come
        // first in the stream.
        com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData imageExpandedNotificationData$$1 = new com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData();
        imageExpandedNotificationData$$1.notificationImage = notificationImage$$0;
        imageExpandedNotificationData$$1.time = parcel$$0.readLong();
        imageExpandedNotificationData$$1.type = parcel$$0.readInt();
        imageExpandedNotificationData$$1.title = parcel$$0.readString();
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$0;
        if (parcel$$0.readInt() == -1) {
            notificationIcon$$0 = null;
        } else {
            notificationIcon$$0 = readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(parcel$$0);
        }
        imageExpandedNotificationData$$1.notificationIcon = notificationIcon$$0;
        imageExpandedNotificationData$$1.priority = parcel$$0.readInt();
        imageExpandedNotificationData$$1.content = parcel$$0.readString();
        return imageExpandedNotificationData$$1;
    }

    /**
     * Restores the URL, the bitmap and the drawable id, in that order, through the static setters
     * on NotificationImageAccessors rather than through direct field access.
     */
    private com.zalreto.utilities.notificationFramework.data.NotificationImage readcom_zalreto_utilities_notificationFramework_data_NotificationImage(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$1 = new com.zalreto.utilities.notificationFramework.data.NotificationImage();
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setImageUrl(notificationImage$$1, parcel$$0.readString());
        // The bitmap is read with this class's class loader so its Parcelable class can be
        // resolved; a null bitmap written by writeParcelable comes back as null.
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setBitmap(notificationImage$$1, ((android.graphics.Bitmap) parcel$$0.readParcelable(ImageExpandedNotificationData$$Parcelable.class.getClassLoader())));
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setDrawableId(notificationImage$$1, parcel$$0.readInt());
        return notificationImage$$1;
    }

    /**
     * Builds the icon through NotificationIconAccessor.createNotificationIcon, then sets the
     * drawable icon, the URL and the overflow icon, the same order the icon writer uses.
     */
    private com.zalreto.utilities.notificationFramework.data.NotificationIcon readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(android.os.Parcel parcel$$0) {
        com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1 = com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.createNotificationIcon();
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setDrawableIcon(notificationIcon$$1, parcel$$0.readInt());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setIconUrl(notificationIcon$$1, parcel$$0.readString());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setOverflowIcon(notificationIcon$$1, parcel$$0.readInt());
        return notificationIcon$$1;
    }

    /**
     * Example: with both image and icon null, the body is -1, time, type, title, -1, priority,
     * content. When either is present, its 1 marker is followed by that nested object's three
     * values.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_expanded_ImageExpandedNotificationData(com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData imageExpandedNotificationData$$2, android.os.Parcel parcel$$0, int flags) {
        if (imageExpandedNotificationData$$2.notificationImage == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_NotificationImage(imageExpandedNotificationData$$2.notificationImage, parcel$$0, flags);
        }
        parcel$$0 .writeLong(imageExpandedNotificationData$$2.time);
        parcel$$0 .writeInt(imageExpandedNotificationData$$2.type);
        parcel$$0 .writeString(imageExpandedNotificationData$$2.title);
        if (imageExpandedNotificationData$$2.notificationIcon == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(imageExpandedNotificationData$$2.notificationIcon, parcel$$0, flags);
        }
        parcel$$0 .writeInt(imageExpandedNotificationData$$2.priority);
        parcel$$0 .writeString(imageExpandedNotificationData$$2.content);
    }

    /**
     * Writes the URL string, then the bitmap as a Parcelable with the caller's flags, then the
     * drawable id; the image read helper expects exactly this order.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_NotificationImage(com.zalreto.utilities.notificationFramework.data.NotificationImage notificationImage$$1, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeString(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getImageUrl(notificationImage$$1));
        parcel$$0 .writeParcelable(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getBitmap(notificationImage$$1), flags);
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getDrawableId(notificationImage$$1));
    }

    /**
     * Icon layout is int, string, int, matching the icon read helper value for value.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(com.zalreto.utilities.notificationFramework.data.NotificationIcon notificationIcon$$1, android.os.Parcel parcel$$0, int flags) {
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getDrawableIcon(notificationIcon$$1));
        parcel$$0 .writeString(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getIconUrl(notificationIcon$$1));
        parcel$$0 .writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getOverflowIcon(notificationIcon$$1));
    }

    /**
     * Factory handed to the platform: createFromParcel delegates to the Parcel constructor, and
     * newArray returns a null-filled array of the requested size.
     */
    public final static class ImageParcelableCreator
        implements Parcelable.Creator<com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData$$Parcelable>
    {


        public ImageExpandedNotificationData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData$$Parcelable(parcel$$2);
        }

        public ImageExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData$$Parcelable[size];
        }

    }

}
