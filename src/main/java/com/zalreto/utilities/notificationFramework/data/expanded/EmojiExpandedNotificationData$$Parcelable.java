/*
 * Wraps an EmojiExpandedNotificationData as an Android Parcelable, and as a Parceler ParcelWrapper
 * whose getParcel returns the wrapped object. writeToParcel writes a null marker and then every
 * field in a fixed order; the Parcel constructor, reached through CREATOR, reads the marker and
 * the fields back in that same order. Nested EmojiIcon and NotificationIcon values go through
 * their accessor classes, and each is preceded by its own -1/1 marker. The read and write
 * sequences must change together, because one field added, dropped or moved on one side shifts
 * every later read.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class EmojiExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<EmojiExpandedNotificationData> {
    private EmojiExpandedNotificationData emojiExpandedNotificationData;

    public EmojiExpandedNotificationData$$Parcelable(Parcel parcel) {
        // Only -1 means null. The writer uses 1 for present, but any other value here is also
        // taken as a full record.
        emojiExpandedNotificationData = parcel.readInt() == -1 ? null : readEmojiExpandedNotificationData(parcel);
    }

    public EmojiExpandedNotificationData$$Parcelable(EmojiExpandedNotificationData emojiExpandedNotificationData$$2) {
        emojiExpandedNotificationData = emojiExpandedNotificationData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (emojiExpandedNotificationData == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeEmojiExpandedNotificationData(emojiExpandedNotificationData, parcel$$0, flags);
        }
    }

    private EmojiExpandedNotificationData readEmojiExpandedNotificationData(Parcel parcel$$1) {
        // The no-argument constructor sets type to 6, but the parceled type read below overwrites
        // it.
        EmojiExpandedNotificationData emojiExpandedNotificationData$$0 = new EmojiExpandedNotificationData();
        int int$$0 = parcel$$1.readInt();
        // The array length comes first: the -1 written for a null array restores null, and a count
        // of 0 gives an empty array with no elements read.
        EmojiIcon[] emojiIcon$$1 = (int$$0 < 0) ? null : new EmojiIcon[int$$0];
        if (emojiIcon$$1 != null) {
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each slot has its own marker, so null entries inside the array survive the round
                // trip as nulls.
                emojiIcon$$1[int$$1] = parcel$$1.readInt() == -1 ? null : readEmojiIcon(parcel$$1);
            }
        }
        emojiExpandedNotificationData$$0.emojiIcon = emojiIcon$$1;
        emojiExpandedNotificationData$$0.time = parcel$$1.readLong();
        // Type is read after time here, matching the write order below.
        emojiExpandedNotificationData$$0.type = parcel$$1.readInt();
        emojiExpandedNotificationData$$0.title = parcel$$1.readString();
        emojiExpandedNotificationData$$0.notificationIcon = parcel$$1.readInt() == -1 ? null : readNotificationIcon(parcel$$1);
        emojiExpandedNotificationData$$0.priority = parcel$$1.readInt();
        emojiExpandedNotificationData$$0.content = parcel$$1.readString();
        return emojiExpandedNotificationData$$0;
    }

    private EmojiIcon readEmojiIcon(Parcel parcel$$3) {
        // The three fields are read as iconId, drawableId and url, the same order writeEmojiIcon
        // writes them.
        EmojiIcon emojiIcon$$2 = EmojiIconAccessor.createEmojiIcon();
        EmojiIconAccessor.setIconId(emojiIcon$$2, parcel$$3.readInt());
        EmojiIconAccessor.setDrawableId(emojiIcon$$2, parcel$$3.readInt());
        EmojiIconAccessor.setUrl(emojiIcon$$2, parcel$$3.readString());
        return emojiIcon$$2;
    }

    private NotificationIcon readNotificationIcon(Parcel parcel$$5) {
        // The order is drawableIcon, iconUrl, then overflowIcon, and it must match
        // writeNotificationIcon.
        NotificationIcon notificationIcon$$2 = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon$$2, parcel$$5.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon$$2, parcel$$5.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon$$2, parcel$$5.readInt());
        return notificationIcon$$2;
    }

    private void writeEmojiExpandedNotificationData(EmojiExpandedNotificationData emojiExpandedNotificationData$$1, Parcel parcel$$2, int flags) {
        // The order here mirrors readEmojiExpandedNotificationData exactly. For example, icons {a,
        // null} are written as 2, then 1 and a's three fields, then -1, and then time, type,
        // title, the icon marker, priority and content.
        if (emojiExpandedNotificationData$$1.emojiIcon == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(emojiExpandedNotificationData$$1.emojiIcon.length);
            EmojiIcon[] arr$$0 = emojiExpandedNotificationData$$1.emojiIcon;
            int len$$0 = arr$$0.length;
            for (int i$$0 = 0; i$$0 < len$$0; i$$0++) {
                EmojiIcon arrElement$$0 = arr$$0[i$$0];
                if (arrElement$$0 == null) {
                    parcel$$2.writeInt(-1);
                } else {
                    parcel$$2.writeInt(1);
                    writeEmojiIcon(arrElement$$0, parcel$$2, flags);
                }
            }
        }
        parcel$$2.writeLong(emojiExpandedNotificationData$$1.time);
        parcel$$2.writeInt(emojiExpandedNotificationData$$1.type);
        parcel$$2.writeString(emojiExpandedNotificationData$$1.title);
        // The icon gets its own marker, so a null notificationIcon costs only the -1 int.
        if (emojiExpandedNotificationData$$1.notificationIcon == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeNotificationIcon(emojiExpandedNotificationData$$1.notificationIcon, parcel$$2, flags);
        }
        parcel$$2.writeInt(emojiExpandedNotificationData$$1.priority);
        parcel$$2.writeString(emojiExpandedNotificationData$$1.content);
    }

    private void writeEmojiIcon(EmojiIcon emojiIcon$$0, Parcel parcel$$4, int i) {
        parcel$$4.writeInt(EmojiIconAccessor.getIconId(emojiIcon$$0));
        parcel$$4.writeInt(EmojiIconAccessor.getDrawableId(emojiIcon$$0));
        parcel$$4.writeString(EmojiIconAccessor.getUrl(emojiIcon$$0));
    }

    private void writeNotificationIcon(NotificationIcon notificationIcon$$1, Parcel parcel$$6, int i) {
        parcel$$6.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon$$1));
        parcel$$6.writeString(NotificationIconAccessor.getIconUrl(notificationIcon$$1));
        parcel$$6.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon$$1));
    }

    @Override
    public int describeContents() {
        // Zero tells Android the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public EmojiExpandedNotificationData getParcel() {
        return emojiExpandedNotificationData;
    }

    /**
     * Android rebuilds a Parcelable by looking up this public static CREATOR field, so the field
     * must keep this name and these modifiers.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<EmojiExpandedNotificationData$$Parcelable> {
        @Override
        public EmojiExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel$$7) {
            return new EmojiExpandedNotificationData$$Parcelable(parcel$$7);
        }

        @Override
        public EmojiExpandedNotificationData$$Parcelable[] newArray(int size) {
            // The array comes back full of nulls; Android fills it in later.
            return new EmojiExpandedNotificationData$$Parcelable[size];
        }
    }
}
