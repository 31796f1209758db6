/*
 * Wraps a TextExpandedNotificationData for an Android Parcel, covering only the shared fields
 * because this class adds none. writeToParcel writes a -1/1 null marker, then time, type, title,
 * icon, priority and content. The Parcel constructor reads the same marker and values in the same
 * order, so any change on one side must be made on the other. CREATOR rebuilds the wrapper, and
 * getParcel returns the wrapped object.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class TextExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<TextExpandedNotificationData> {

    /**
     * May be null, in which case the object is written as the single int -1.
     */
    private TextExpandedNotificationData textExpandedNotificationData;

    public TextExpandedNotificationData$$Parcelable(TextExpandedNotificationData textExpandedNotificationData) {
        this.textExpandedNotificationData = textExpandedNotificationData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (textExpandedNotificationData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTextExpandedNotificationData(textExpandedNotificationData, parcel, flags);
        }
    }

    /**
     * The field order here must match readTextExpandedNotificationData. It is also the order the
     * call-to-action wrapper uses after its array.
     */
    private void writeTextExpandedNotificationData(TextExpandedNotificationData textExpandedNotificationData, Parcel parcel, int flags) {
        parcel.writeLong(textExpandedNotificationData.time);
        parcel.writeInt(textExpandedNotificationData.type);
        parcel.writeString(textExpandedNotificationData.title);
        // The icon is optional: null writes -1 alone, and a present icon writes 1 followed by its
        // three values.
        if (textExpandedNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(textExpandedNotificationData.notificationIcon, parcel, flags);
        }
        parcel.writeInt(textExpandedNotificationData.priority);
        parcel.writeString(textExpandedNotificationData.content);
    }

    private void writeNotificationIcon(NotificationIcon notificationIcon, Parcel parcel, int flags) {
        parcel.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon));
        parcel.writeString(NotificationIconAccessor.getIconUrl(notificationIcon));
        parcel.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this public static CREATOR field, looked up by name, to rebuild the wrapper.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<TextExpandedNotificationData$$Parcelable> {
        @Override
        public TextExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            return new TextExpandedNotificationData$$Parcelable(parcel);
        }

        @Override
        public TextExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new TextExpandedNotificationData$$Parcelable[size];
        }
    }

    public TextExpandedNotificationData$$Parcelable(Parcel parcel) {
        // Only -1 means null, and the writer only ever emits -1 or 1 at this position.
        textExpandedNotificationData = parcel.readInt() == -1 ? null : readTextExpandedNotificationData(parcel);
    }

    private TextExpandedNotificationData readTextExpandedNotificationData(Parcel parcel) {
        // Starts from the no-argument constructor, then overwrites the shared fields, type
        // included, with the values read from the parcel.
        TextExpandedNotificationData textExpandedNotificationData = new TextExpandedNotificationData();
        textExpandedNotificationData.time = parcel.readLong();
        textExpandedNotificationData.type = parcel.readInt();
        textExpandedNotificationData.title = parcel.readString();
        textExpandedNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);
        textExpandedNotificationData.priority = parcel.readInt();
        textExpandedNotificationData.content = parcel.readString();
        return textExpandedNotificationData;
    }

    /**
     * Creates the icon through NotificationIconAccessor and reads the drawable icon, URL, then
     * overflow icon, in the order writeNotificationIcon wrote them.
     */
    private NotificationIcon readNotificationIcon(Parcel parcel) {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon, parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon, parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

    @Override
    public TextExpandedNotificationData getParcel() {
        return textExpandedNotificationData;
    }

}
