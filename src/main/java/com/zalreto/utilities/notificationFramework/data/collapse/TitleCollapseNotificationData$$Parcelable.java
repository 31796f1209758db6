/*
 * Copies a TitleCollapseNotificationData into an Android Parcel and back, serving as the Parceler
 * wrapper for that class. writeToParcel emits a presence marker followed by the fields in one
 * fixed sequence, and the Parcel constructor consumes the same marker and sequence via
 * readTitleCollapseNotificationData. ParcelCreator is the entry point Android uses to rebuild the
 * wrapper. The layout matches the sub-content wrapper in this package field for field, since both
 * data classes carry the same fields.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class TitleCollapseNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<TitleCollapseNotificationData>
{

        /**
         * Android finds this public static field by name when it needs to recreate the wrapper.
         */
        public static final ParcelCreator CREATOR = new ParcelCreator();

        private TitleCollapseNotificationData titleCollapseNotificationData;

        public TitleCollapseNotificationData$$Parcelable(Parcel parcel)
        {
            // A -1 marker restores a null object; otherwise the fields that follow are read.
            if (parcel.readInt() == -1)
            {
                titleCollapseNotificationData = null;
            } else
            {
                titleCollapseNotificationData = readTitleCollapseNotificationData(parcel);
            }
        }

        /**
         * Keeps the given object as is for later writing; it is not copied.
         */
        public TitleCollapseNotificationData$$Parcelable(TitleCollapseNotificationData data)
        {
            titleCollapseNotificationData = data;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public TitleCollapseNotificationData getParcel()
        {
            return titleCollapseNotificationData;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            if (titleCollapseNotificationData == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                writeTitleCollapseNotificationData(titleCollapseNotificationData, parcel, i);
            }
        }

        /**
         * Must read in the exact order writeTitleCollapseNotificationData writes: subContent,
         * sound flag, smallIcon, time, type, icon marker and icon, title, content; a mismatch
         * shifts every later read onto the wrong value.
         */
        private TitleCollapseNotificationData readTitleCollapseNotificationData(Parcel parcel)
        {
            TitleCollapseNotificationData data = new TitleCollapseNotificationData();
            data.subContent = parcel.readString();
            boolean isDefaultSound;
            // Anything but 1 becomes false, mirroring the 1 or 0 the writer emits.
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
            // -1 leaves the icon null and skips its three fields.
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
         * Three fields in writer order: drawable id, URL string, overflow id.
         */
        private NotificationIcon readNotificationIcon(Parcel parcel)
        {
            NotificationIcon icon = NotificationIconAccessor.createNotificationIcon();
            NotificationIconAccessor.setDrawableIcon(icon, parcel.readInt());
            NotificationIconAccessor.setIconUrl(icon, parcel.readString());
            NotificationIconAccessor.setOverflowIcon(icon, parcel.readInt());
            return icon;
        }

        private void writeTitleCollapseNotificationData(TitleCollapseNotificationData data, Parcel parcel, int i)
        {
            // The value 1 doubles as the present marker for the icon.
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
            // Example: a non-null icon yields 1, drawable id, URL, overflow id, then title and
            // content.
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
         * Android calls createFromParcel, which goes through fromParcel to the Parcel constructor;
         * newArray builds a typed wrapper array of the given size.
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

            public TitleCollapseNotificationData$$Parcelable fromParcel(Parcel parcel)
            {
                return new TitleCollapseNotificationData$$Parcelable(parcel);
            }

            public TitleCollapseNotificationData$$Parcelable[] newTypedArray(int i)
            {
                return new TitleCollapseNotificationData$$Parcelable[i];
            }
        }

}
