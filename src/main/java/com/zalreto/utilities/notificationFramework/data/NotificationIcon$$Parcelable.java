/*
 * Carries a single NotificationIcon across an Android Parcel as an int marker, -1 for null and 1
 * for present. When present, drawableIcon, iconUrl and overflowIcon follow. The reading
 * constructor rebuilds the icon with its no-argument constructor and direct field writes. The
 * other constructor wraps an existing icon for writeToParcel, and getParcel returns the result.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationIcon$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.NotificationIcon>
{

  private NotificationIcon notificationIcon;

  public NotificationIcon$$Parcelable(android.os.Parcel parcel$$1)
  {
    // Only a -1 marker yields a null icon. Any other value is treated as present, and the three
    // fields are read.
    notificationIcon = parcel$$1.readInt() == -1 ? null : readNotificationIcon(parcel$$1);
  }

  private NotificationIcon readNotificationIcon(android.os.Parcel parcel$$1)
  {
    NotificationIcon notificationIcon$$1;
    notificationIcon$$1 = new NotificationIcon();


    notificationIcon$$1.drawableIcon = parcel$$1.readInt();
    notificationIcon$$1.iconUrl = parcel$$1.readString();
    notificationIcon$$1.overflowIcon = parcel$$1.readInt();
    return notificationIcon$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags$$0)
  {
    if (notificationIcon == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationIcon(notificationIcon, parcel$$1, flags$$0);
    }
  }

  /**
   * The order drawable id, URL, overflow id must match readNotificationIcon, and it is the same
   * layout NotificationData$$Parcelable uses for nested icons.
   */
  private void writeNotificationIcon(NotificationIcon notificationIcon$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeInt(notificationIcon$$1.drawableIcon);
    parcel$$1.writeString(notificationIcon$$1.iconUrl);
    parcel$$1.writeInt(notificationIcon$$1.overflowIcon);
  }

  @Override
  public com.zalreto.utilities.notificationFramework.data.NotificationIcon getParcel() {
    return notificationIcon;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper, and newArray returns an
   * array of null slots.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel parcel$$1) {
      return fromParcel(parcel$$1);
    }

    @Override
    public Object[] newArray(int size) {
      return newParcelableArray(size);
    }

    public NotificationIcon$$Parcelable fromParcel(android.os.Parcel parcel$$1) {
      return new NotificationIcon$$Parcelable(parcel$$1);
    }

    public NotificationIcon$$Parcelable[] newParcelableArray(int size) {
      return new NotificationIcon$$Parcelable[size];
    }
  }

  public NotificationIcon$$Parcelable(NotificationIcon notificationIcon$$2)
  {
    notificationIcon = notificationIcon$$2;
  }
}
