/*
 * Carries a NotificationImage across an Android Parcel as an int marker, -1 for null and 1 for
 * present. When present, imageUrl, the bitmap and drawableId follow. The reading constructor
 * rebuilds the image with its no-argument constructor and direct field writes in that same order.
 * The wrapping constructor supplies the object writeToParcel writes, and getParcel returns it.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationImage$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.NotificationImage>
{

  private NotificationImage notificationImage;

  public NotificationImage$$Parcelable(android.os.Parcel parcel$$1)
  {
    notificationImage = parcel$$1.readInt() == -1 ? null : readNotificationImage(parcel$$1);
  }

  private NotificationImage readNotificationImage(android.os.Parcel parcel$$1)
  {
    NotificationImage notificationImage$$1;
    notificationImage$$1 = new NotificationImage();

    notificationImage$$1.imageUrl = parcel$$1.readString();
    // The bitmap is read with this class's class loader. writeParcelable and readParcelable carry
    // a null bitmap themselves, so it needs no marker.
    notificationImage$$1.bitmap = (Bitmap) parcel$$1.readParcelable(NotificationImage$$Parcelable.class.getClassLoader());
    notificationImage$$1.drawableId = parcel$$1.readInt();
    return notificationImage$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags$$0)
  {
    if (notificationImage == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationImage(notificationImage, parcel$$1, flags$$0);
    }
  }

  /**
   * The order URL, bitmap, drawable id must match readNotificationImage. A mismatch would shift
   * every read after it.
   */
  private void writeNotificationImage(NotificationImage notificationImage$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeString(notificationImage$$1.imageUrl);
    parcel$$1.writeParcelable(notificationImage$$1.bitmap, flags$$0);
    parcel$$1.writeInt(notificationImage$$1.drawableId);
  }

  @Override
  public com.zalreto.utilities.notificationFramework.data.NotificationImage getParcel() {
    return notificationImage;
  }

  /**
   * Android needs this static CREATOR field to rebuild the wrapper, and newArray returns an array
   * whose slots are all null.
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

    public NotificationImage$$Parcelable fromParcel(android.os.Parcel parcel$$1) {
      return new NotificationImage$$Parcelable(parcel$$1);
    }

    public NotificationImage$$Parcelable[] newParcelableArray(int size) {
      return new NotificationImage$$Parcelable[size];
    }
  }

  public NotificationImage$$Parcelable(NotificationImage notificationImage$$2)
  {
    notificationImage = notificationImage$$2;
  }
}
