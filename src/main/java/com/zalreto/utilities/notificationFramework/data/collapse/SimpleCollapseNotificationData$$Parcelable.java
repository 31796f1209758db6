/*
 * Wraps a SimpleCollapseNotificationData so Android can move it through a Parcel. writeToParcel
 * writes a presence marker, then the fields in a fixed order. The Parcel constructor reads them in
 * that same order into a new instance. The layout matches the native wrapper's, with type written
 * after time. Reading and writing must stay in step, or every later value is misread.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class SimpleCollapseNotificationData$$Parcelable implements Parcelable, ParcelWrapper<SimpleCollapseNotificationData> {

    /**
     * Wrapped data; may be null, which is sent as -1.
     */
    private SimpleCollapseNotificationData simpleCollapseNotificationData$$Parcelable;

    public SimpleCollapseNotificationData$$Parcelable(SimpleCollapseNotificationData simpleCollapseNotificationData$$Parcelable) {
        this.simpleCollapseNotificationData$$Parcelable = simpleCollapseNotificationData$$Parcelable;
    }

    @Override
    public SimpleCollapseNotificationData getParcel() {
        return simpleCollapseNotificationData$$Parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A null wrapper writes only -1, and the reading constructor then reads nothing more.
        if (simpleCollapseNotificationData$$Parcelable == null) {
            parcel$$2.writeInt(-1);
            return;
        }
        parcel$$2.writeInt(1);
        writeSimpleCollapseNotificationData(simpleCollapseNotificationData$$Parcelable, parcel$$2, flags);

    }

    /**
     * Order: sound flag, small icon, time, type, icon marker and icon, title, content.
     * readSimpleCollapseNotificationData reads the same sequence.
     */
    private void writeSimpleCollapseNotificationData(SimpleCollapseNotificationData simpleCollapseNotificationData, Parcel parcel, int flags) {
        // The boolean is sent as 1 or 0; the reader accepts only 1 as true.
        parcel.writeInt(simpleCollapseNotificationData.isDefaultSound?1:0);
        parcel.writeInt(simpleCollapseNotificationData.smallIcon);
        parcel.writeLong(simpleCollapseNotificationData.time);
        parcel.writeInt(simpleCollapseNotificationData.type);

        // -1 means no icon; 1 is followed by the drawable int, the URL and the overflow int.
        if (simpleCollapseNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(simpleCollapseNotificationData.notificationIcon, parcel, flags);
        }

        parcel.writeString(simpleCollapseNotificationData.title);
        parcel.writeString(simpleCollapseNotificationData.content);

    }

    /**
     * The field order here must match readNotificationIcon: int, string, int.
     */
    private void writeNotificationIcon(NotificationIcon notificationIcon, Parcel parcel, int flags) {
        parcel.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon));
        parcel.writeString(NotificationIconAccessor.getIconUrl(notificationIcon));
        parcel.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon));
    }

    /**
     * Android looks up this static CREATOR field to recreate the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<SimpleCollapseNotificationData$$Parcelable> {
        @Override
        public SimpleCollapseNotificationData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new SimpleCollapseNotificationData$$Parcelable(parcel$$1);
        }

        @Override
        public SimpleCollapseNotificationData$$Parcelable[] newArray(int size) {
            return new SimpleCollapseNotificationData$$Parcelable[size];
        }

    }

    /**
     * Any first int other than -1 is treated as present data.
     */
    public SimpleCollapseNotificationData$$Parcelable(Parcel parcel$$1) {
        SimpleCollapseNotificationData simpleCollapseNotificationData = parcel$$1.readInt() == -1 ? null : readSimpleCollapseNotificationData(parcel$$1);

        simpleCollapseNotificationData$$Parcelable = simpleCollapseNotificationData;
    }

    private SimpleCollapseNotificationData readSimpleCollapseNotificationData(Parcel parcel) {
        SimpleCollapseNotificationData simpleCollapseNotificationData = null;

        // The constructor sets type to 1; the parceled type read next replaces it.
        simpleCollapseNotificationData = new SimpleCollapseNotificationData();

        simpleCollapseNotificationData.isDefaultSound = parcel.readInt() == 1;
        simpleCollapseNotificationData.smallIcon = parcel.readInt();
        simpleCollapseNotificationData.time = parcel.readLong();
        simpleCollapseNotificationData.type = parcel.readInt();

        // A -1 marker leaves the icon null and reads none of its values.
        simpleCollapseNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);

        simpleCollapseNotificationData.title = parcel.readString();
        simpleCollapseNotificationData.content = parcel.readString();

        return simpleCollapseNotificationData;

    }

    /**
     * Creates an empty NotificationIcon through the accessor, then sets its values in the order
     * they were written.
     */
    private NotificationIcon readNotificationIcon(Parcel parcel) {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon,parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon,parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

}
