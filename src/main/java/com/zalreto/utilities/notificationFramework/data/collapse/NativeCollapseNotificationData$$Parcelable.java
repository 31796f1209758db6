/*
 * Wraps a NativeCollapseNotificationData so Android can move it through a Parcel. writeToParcel
 * writes a presence marker, then each field in a fixed order. The Parcel constructor reads them
 * back in the same order into a new instance. The layout matches the simple wrapper's, with type
 * written after time. Any change to one side must be mirrored on the other.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class NativeCollapseNotificationData$$Parcelable implements Parcelable, ParcelWrapper<NativeCollapseNotificationData> {

    /**
     * Wrapped data; may be null, which is sent as -1.
     */
    private NativeCollapseNotificationData nativeCollapseNotificationData$$Parcelable;

    public NativeCollapseNotificationData$$Parcelable(NativeCollapseNotificationData nativeCollapseNotificationData$$Parcelable) {
        this.nativeCollapseNotificationData$$Parcelable = nativeCollapseNotificationData$$Parcelable;
    }

    @Override
    public NativeCollapseNotificationData getParcel() {
        return nativeCollapseNotificationData$$Parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // -1 with nothing after it encodes null; the reader stops after this marker.
        if (nativeCollapseNotificationData$$Parcelable == null) {
            parcel$$2.writeInt(-1);
            return;
        }
        parcel$$2.writeInt(1);
        writeNativeCollapseNotificationData(nativeCollapseNotificationData$$Parcelable, parcel$$2, flags);

    }

    /**
     * Order: sound flag, small icon, time, type, icon marker and icon, title, content.
     * readNativeCollapseNotificationData reads the same sequence.
     */
    private void writeNativeCollapseNotificationData(NativeCollapseNotificationData nativeCollapseNotificationData, Parcel parcel, int flags) {
        // true is written as 1 and false as 0; the reader treats only 1 as true.
        parcel.writeInt(nativeCollapseNotificationData.isDefaultSound?1:0);
        parcel.writeInt(nativeCollapseNotificationData.smallIcon);
        parcel.writeLong(nativeCollapseNotificationData.time);
        parcel.writeInt(nativeCollapseNotificationData.type);

        // -1 means no icon; 1 is followed by the three icon values.
        if (nativeCollapseNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(nativeCollapseNotificationData.notificationIcon, parcel, flags);
        }

        parcel.writeString(nativeCollapseNotificationData.title);
        parcel.writeString(nativeCollapseNotificationData.content);

    }

    /**
     * Writes the drawable int, the URL string and the overflow int; readNotificationIcon consumes
     * them in this order.
     */
    private void writeNotificationIcon(NotificationIcon notificationIcon, Parcel parcel, int flags) {
        parcel.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon));
        parcel.writeString(NotificationIconAccessor.getIconUrl(notificationIcon));
        parcel.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon));
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<NativeCollapseNotificationData$$Parcelable> {
        @Override
        public NativeCollapseNotificationData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new NativeCollapseNotificationData$$Parcelable(parcel$$1);
        }

        @Override
        public NativeCollapseNotificationData$$Parcelable[] newArray(int size) {
            return new NativeCollapseNotificationData$$Parcelable[size];
        }

    }

    /**
     * Any first int other than -1 leads to a full field read.
     */
    public NativeCollapseNotificationData$$Parcelable(Parcel parcel$$1) {
        NativeCollapseNotificationData nativeCollapseNotificationData = parcel$$1.readInt() == -1 ? null : readNativeCollapseNotificationData(parcel$$1);

        nativeCollapseNotificationData$$Parcelable = nativeCollapseNotificationData;
    }

    private NativeCollapseNotificationData readNativeCollapseNotificationData(Parcel parcel) {
        NativeCollapseNotificationData nativeCollapseNotificationData = null;

        // The constructor sets type to 4, and the parceled type read below overwrites it.
        nativeCollapseNotificationData = new NativeCollapseNotificationData();

        nativeCollapseNotificationData.isDefaultSound = parcel.readInt() == 1;
        nativeCollapseNotificationData.smallIcon = parcel.readInt();
        nativeCollapseNotificationData.time = parcel.readLong();
        nativeCollapseNotificationData.type = parcel.readInt();

        // A -1 marker leaves notificationIcon null and skips the icon's three values.
        nativeCollapseNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);

        nativeCollapseNotificationData.title = parcel.readString();
        nativeCollapseNotificationData.content = parcel.readString();

        return nativeCollapseNotificationData;

    }

    /**
     * Creates an empty NotificationIcon through the accessor and fills it in written order.
     */
    private NotificationIcon readNotificationIcon(Parcel parcel) {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon, parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon, parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

}
