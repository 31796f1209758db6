/*
 * Wraps an EmojiCollapseNotificationData so Android can move it through a Parcel. writeToParcel
 * writes a presence marker, then the emoji icon array, the base fields and the notification icon,
 * and the Parcel constructor reads them back in that order. The order here differs from the base
 * wrapper: type comes after time, not first. Both sides must change together.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class EmojiCollapseNotificationData$$Parcelable implements Parcelable, ParcelWrapper<EmojiCollapseNotificationData> {

    /**
     * Wrapped data; may be null, sent as the -1 marker.
     */
    private EmojiCollapseNotificationData emojiCollapseNotificationData$$Parcelable;

    public EmojiCollapseNotificationData$$Parcelable(EmojiCollapseNotificationData emojiCollapseNotificationData$$Parcelable) {
        this.emojiCollapseNotificationData$$Parcelable = emojiCollapseNotificationData$$Parcelable;
    }

    @Override
    public EmojiCollapseNotificationData getParcel() {
        return emojiCollapseNotificationData$$Parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // -1 with no further values encodes a null wrapper; the reading constructor returns null
        // after reading only this int.
        if (emojiCollapseNotificationData$$Parcelable == null) {
            parcel$$2.writeInt(-1);
            return;
        }
        parcel$$2.writeInt(1);
        writeEmojiCollapseNotificationData(emojiCollapseNotificationData$$Parcelable, parcel$$2, flags);

    }

    /**
     * Order: emoji array, sound flag, small icon, time, type, icon marker and icon, title,
     * content. readEmojiCollapseNotificationData mirrors it.
     */
    private void writeEmojiCollapseNotificationData(EmojiCollapseNotificationData emojiCollapseNotificationData, Parcel parcel, int flags) {

        // A null array writes only -1. Otherwise the length comes first, then one entry per
        // element. For example, an array of two with the second null writes 2, then 1 and three
        // icon values, then -1.
        if (emojiCollapseNotificationData.emojiIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(emojiCollapseNotificationData.emojiIcon.length);
            for (EmojiIcon emojiIcon : emojiCollapseNotificationData.emojiIcon) {
                // Each element carries its own marker, so null slots survive the trip as null.
                if (emojiIcon == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeEmojiIcon(emojiIcon, parcel, flags);
                }
            }
        }

        parcel.writeInt(emojiCollapseNotificationData.isDefaultSound?1:0);
        parcel.writeInt(emojiCollapseNotificationData.smallIcon);
        parcel.writeLong(emojiCollapseNotificationData.time);
        // type is written after time here; the reader relies on this position.
        parcel.writeInt(emojiCollapseNotificationData.type);

        if (emojiCollapseNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(emojiCollapseNotificationData.notificationIcon, parcel, flags);
        }

        parcel.writeString(emojiCollapseNotificationData.title);
        parcel.writeString(emojiCollapseNotificationData.content);

    }

    /**
     * Writes icon id, drawable id and URL; readEmojiIcon reads them in the same order.
     */
    private void writeEmojiIcon(EmojiIcon emojiIcon, Parcel parcel, int flags) {
        parcel.writeInt(EmojiIconAccessor.getIconId(emojiIcon));
        parcel.writeInt(EmojiIconAccessor.getDrawableId(emojiIcon));
        parcel.writeString(EmojiIconAccessor.getUrl(emojiIcon));
    }

    /**
     * Same three-value layout as the other collapse wrappers: drawable int, URL string, overflow
     * int.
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

    public static final class ParcelCreator implements Creator<EmojiCollapseNotificationData$$Parcelable> {
        @Override
        public EmojiCollapseNotificationData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new EmojiCollapseNotificationData$$Parcelable(parcel$$1);
        }

        @Override
        public EmojiCollapseNotificationData$$Parcelable[] newArray(int size) {
            return new EmojiCollapseNotificationData$$Parcelable[size];
        }

    }

    /**
     * Any marker other than -1 is treated as present.
     */
    public EmojiCollapseNotificationData$$Parcelable(Parcel parcel$$1) {
        EmojiCollapseNotificationData emojiCollapseNotificationData = parcel$$1.readInt() == -1 ? null : readEmojiCollapseNotificationData(parcel$$1);

        emojiCollapseNotificationData$$Parcelable = emojiCollapseNotificationData;
    }

    private EmojiCollapseNotificationData readEmojiCollapseNotificationData(Parcel parcel) {
        EmojiCollapseNotificationData emojiCollapseNotificationData = null;

        // The no-arg constructor sets type to 3; the value read from the parcel below replaces it.
        emojiCollapseNotificationData = new EmojiCollapseNotificationData();

        int count;
        count = parcel.readInt();
        // Any negative count, not only -1, becomes a null array.
        if (count < 0) {
            emojiCollapseNotificationData.emojiIcon = null;
        } else {
            // A count of 0 yields an empty array, not null, so empty and null arrays stay
            // distinct.
            EmojiIcon[] emojiIcons = new EmojiIcon[count];
            for (int i = 0; i < count; i++) {
                emojiIcons[i] = parcel.readInt() == -1 ? null : readEmojiIcon(parcel);
            }
            emojiCollapseNotificationData.emojiIcon = emojiIcons;
        }

        emojiCollapseNotificationData.isDefaultSound = parcel.readInt() == 1;
        emojiCollapseNotificationData.smallIcon = parcel.readInt();
        emojiCollapseNotificationData.time = parcel.readLong();
        // Overwrites the constructor's type with the value that was sent.
        emojiCollapseNotificationData.type = parcel.readInt();

        // A -1 marker leaves the icon null and reads none of its three values.
        emojiCollapseNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);

        emojiCollapseNotificationData.title = parcel.readString();
        emojiCollapseNotificationData.content = parcel.readString();

        return emojiCollapseNotificationData;

    }

    /**
     * Builds an empty EmojiIcon through the accessor, then fills it in written order: icon id,
     * drawable id, URL.
     */
    private EmojiIcon readEmojiIcon(Parcel parcel) {
        EmojiIcon emojiIcon = EmojiIconAccessor.createEmojiIcon();
        EmojiIconAccessor.setIconId(emojiIcon,parcel.readInt());
        EmojiIconAccessor.setDrawableId(emojiIcon,parcel.readInt());
        EmojiIconAccessor.setUrl(emojiIcon,parcel.readString());
        return emojiIcon;
    }

    private NotificationIcon readNotificationIcon(Parcel parcel) {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon, parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon, parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

}
