/*
 * Serializes a SubContentCollapseNotificationData into an Android Parcel and rebuilds it, acting
 * as the Parceler wrapper for that class. writeToParcel writes a presence marker and then each
 * field in a fixed order. The Parcel constructor reads the same marker and fields back in that
 * order through readSubContentCollapseNotificationData, so the read and write methods must change
 * together. ParcelCreator is the CREATOR that Android calls to rebuild the wrapper, and getParcel
 * hands back the wrapped object.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class SubContentCollapseNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<SubContentCollapseNotificationData>
{

        /**
         * Android locates this public static field by name to recreate the wrapper from a parcel.
         */
        public static final ParcelCreator CREATOR = new ParcelCreator();

        private SubContentCollapseNotificationData subContentCollapseNotificationData;

        public SubContentCollapseNotificationData$$Parcelable(Parcel parcel)
        {
            // -1 means the wrapped object was null when written; any other marker means its fields
            // follow.
            if (parcel.readInt() == -1)
            {
                subContentCollapseNotificationData = null;
            } else
            {
                subContentCollapseNotificationData = readSubContentCollapseNotificationData(parcel);
            }
        }

        public SubContentCollapseNotificationData$$Parcelable(SubContentCollapseNotificationData data)
        {
            subContentCollapseNotificationData = data;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public SubContentCollapseNotificationData getParcel()
        {
            return subContentCollapseNotificationData;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            if (subContentCollapseNotificationData == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                writeSubContentCollapseNotificationData(subContentCollapseNotificationData, parcel, i);
            }
        }

        /**
         * Field order is subContent, sound flag, smallIcon, time, type, icon marker with icon,
         * title, content, exactly as writeSubContentCollapseNotificationData writes them; type is
         * assigned from the parcel after construction, so the rebuilt object holds the sender's
         * type.
         */
        private SubContentCollapseNotificationData readSubContentCollapseNotificationData(Parcel parcel)
        {
            SubContentCollapseNotificationData data = new SubContentCollapseNotificationData();
            data.subContent = parcel.readString();
            boolean isDefaultSound;
            // Only 1 reads as true; any other int yields false.
            if (parcel.readInt() == 1)
            {
                isDefaultSound = true;
            } else
            {
                isDefaultSound = false;
            }
            data.isDefaultSound = isDefaultSound;
            data.smallIcon = parcel.readInt();
            data.time = parcel.readLong();
            data.type = parcel.readInt();
            if (parcel.readInt() == -1)
            {
                data.notificationIcon = null;
            } else
            {
                data.notificationIcon = readNotificationIcon(parcel);
            }
            data.title = parcel.readString();
            data.content = parcel.readString();
            return data;
        }

        /**
         * Reads drawable id, URL, then overflow id, the same order writeNotificationIcon uses.
         */
        private NotificationIcon readNotificationIcon(Parcel parcel)
        {
            NotificationIcon icon = NotificationIconAccessor.createNotificationIcon();
            NotificationIconAccessor.setDrawableIcon(icon, parcel.readInt());
            NotificationIconAccessor.setIconUrl(icon, parcel.readString());
            NotificationIconAccessor.setOverflowIcon(icon, parcel.readInt());
            return icon;
        }

        private void writeSubContentCollapseNotificationData(SubContentCollapseNotificationData data, Parcel parcel, int i)
        {
            // 1 marks a present icon further down.
            int j = 1;
            parcel.writeString(data.subContent);
            int k;
            if (data.isDefaultSound)
            {
                k = 1;
            } else
            {
                k = 0;
            }
            parcel.writeInt(k);
            parcel.writeInt(data.smallIcon);
            parcel.writeLong(data.time);
            parcel.writeInt(data.type);
            // Example: with no icon the output is subContent, flag, smallIcon, time, type, then
            // -1, title, content, with no icon fields in between.
            if (data.notificationIcon == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(j);
                writeNotificationIcon(data.notificationIcon, parcel, i);
            }
            parcel.writeString(data.title);
            parcel.writeString(data.content);
        }

        private void writeNotificationIcon(NotificationIcon icon, Parcel parcel, int i)
        {
            parcel.writeInt(NotificationIconAccessor.getDrawableIcon(icon));
            parcel.writeString(NotificationIconAccessor.getIconUrl(icon));
            parcel.writeInt(NotificationIconAccessor.getOverflowIcon(icon));
        }

        /**
         * createFromParcel delegates to fromParcel, which runs the Parcel constructor; newArray
         * returns a typed array of wrappers of the requested size with every slot null.
         */
        public static final class ParcelCreator implements Parcelable.Creator
        {
            @Override
            public Object createFromParcel(Parcel parcel)
            {
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int i)
            {
                return newTypedArray(i);
            }

            public SubContentCollapseNotificationData$$Parcelable fromParcel(Parcel parcel)
            {
                return new SubContentCollapseNotificationData$$Parcelable(parcel);
            }

            public SubContentCollapseNotificationData$$Parcelable[] newTypedArray(int i)
            {
                return new SubContentCollapseNotificationData$$Parcelable[i];
            }
        }

}
