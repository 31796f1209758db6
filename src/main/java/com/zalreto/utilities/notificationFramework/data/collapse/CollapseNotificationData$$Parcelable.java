/*
 * Wraps a CollapseNotificationData so Android can move it through a Parcel. writeToParcel writes a
 * presence marker and then each field in a fixed order. The Parcel constructor reads the values
 * back in exactly that order and builds a fresh object. The write and read sides must change
 * together: one extra or reordered value shifts every later read.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class CollapseNotificationData$$Parcelable implements Parcelable, ParcelWrapper<CollapseNotificationData>
{

    /**
     * Holds the wrapped data, which may be null; a null is sent as the -1 marker and comes back as
     * null.
     */
    private CollapseNotificationData collapseNotificationData$$Parcelable;

    public CollapseNotificationData$$Parcelable(CollapseNotificationData collapseNotificationData$$Parcelable)
    {
        this.collapseNotificationData$$Parcelable = collapseNotificationData$$Parcelable;
    }

    @Override
    public CollapseNotificationData getParcel() {
        return collapseNotificationData$$Parcelable;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags)
    {
        // Writing -1 and returning stops the stream here, and the reading constructor skips every
        // field read when it sees -1.
        if (collapseNotificationData$$Parcelable == null) {
            parcel$$2.writeInt(-1);
            return;
        }
        parcel$$2.writeInt(1);
        writeCollapseNotificationData(collapseNotificationData$$Parcelable, parcel$$2, flags);

    }

    /**
     * The stream order is type, sound flag, small icon, time, icon marker and icon, title,
     * content. readCollapseNotificationData reads the same sequence.
     */
    private void writeCollapseNotificationData(CollapseNotificationData collapseNotificationData, Parcel parcel, int flags)
    {
        parcel.writeInt(collapseNotificationData.type);
        // The boolean travels as an int; the reader treats only 1 as true.
        parcel.writeInt(collapseNotificationData.isDefaultSound?1:0);
        parcel.writeInt(collapseNotificationData.smallIcon);
        parcel.writeLong(collapseNotificationData.time);

        // -1 means no icon; 1 is followed by the three icon values that writeNotificationIcon
        // writes.
        if (collapseNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(collapseNotificationData.notificationIcon, parcel, flags);
        }

        parcel.writeString(collapseNotificationData.title);
        parcel.writeString(collapseNotificationData.content);

    }

    /**
     * Writes the drawable int, the URL string and then the overflow int; readNotificationIcon
     * consumes them in this same order.
     */
    private void writeNotificationIcon(NotificationIcon notificationIcon, Parcel parcel, int flags)
    {
        parcel.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon));
        parcel.writeString(NotificationIconAccessor.getIconUrl(notificationIcon));
        parcel.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon));
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper on the receiving side.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<CollapseNotificationData$$Parcelable>
    {

        @Override
        public CollapseNotificationData$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new CollapseNotificationData$$Parcelable(parcel$$1);
        }

        @Override
        public CollapseNotificationData$$Parcelable[] newArray(int size)
        {
            return new CollapseNotificationData$$Parcelable[size];
        }

    }

    /**
     * Reads the marker that writeToParcel wrote first. Any value other than -1 is taken as present
     * and leads to the field reads.
     */
    public CollapseNotificationData$$Parcelable(Parcel parcel$$1)
    {
        CollapseNotificationData collapseNotificationData = parcel$$1.readInt() == -1 ? null : readCollapseNotificationData(parcel$$1);

        collapseNotificationData$$Parcelable = collapseNotificationData;
    }

    private CollapseNotificationData readCollapseNotificationData(Parcel parcel)
    {
        CollapseNotificationData collapseNotificationData = null;
        // type is read before the other fields because the constructor needs it.
        int type = parcel.readInt();
        collapseNotificationData = new CollapseNotificationData(type);

        collapseNotificationData.isDefaultSound = parcel.readInt() == 1;
        collapseNotificationData.smallIcon = parcel.readInt();
        collapseNotificationData.time = parcel.readLong();

        // A -1 here leaves notificationIcon null and reads none of its three values.
        collapseNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);

        collapseNotificationData.title  = parcel.readString();
        collapseNotificationData.content  = parcel.readString();

        return collapseNotificationData;

    }

    private NotificationIcon readNotificationIcon(Parcel parcel)
    {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon,parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon,parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

}
