/*
 * Android Parcelable wrapper for one NotificationCenterDBItem, implementing Parceler's
 * ParcelWrapper so getParcel hands back the wrapped item. writeToParcel writes a presence marker,
 * -1 for null and 1 otherwise, then the item's twelve fields in a fixed order. The Parcel
 * constructor reads that marker and, unless it is -1, rebuilds the item through readItem using the
 * same order. CREATOR is the static entry point Android uses to recreate the wrapper from a
 * Parcel.
 */
package com.zalreto.utilities.notificationCenter.data;

public class NotificationCenterDBItem$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem> {

  private com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem dbItem;

  public NotificationCenterDBItem$$Parcelable(android.os.Parcel parcel$$0) {
    // Any marker other than -1 means an item follows, such as the 1 that writeToParcel writes.
    dbItem = (parcel$$0.readInt() == -1) ? null : readItem(parcel$$0);
  }

  /**
   * Wraps an existing item for writing; null is accepted and is later written as the -1 marker.
   */
  public NotificationCenterDBItem$$Parcelable(
      com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem) {
    dbItem = notificationCenterDBItem;
  }

  /**
   * Reads must follow writeItem's sequence exactly: Parcel data carries no field names, so
   * swapping two reads of the same type silently mixes values, and a type mismatch shifts every
   * later read.
   */
  private com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem readItem(
      android.os.Parcel parcel$$1) {
    java.lang.String title$$0;
    title$$0 = parcel$$1.readString();
    java.lang.String subTitle$$0;
    subTitle$$0 = parcel$$1.readString();
    java.lang.String deeplink$$0;
    deeplink$$0 = parcel$$1.readString();
    java.lang.String time$$0;
    time$$0 = parcel$$1.readString();
    int notificationId$$0;
    notificationId$$0 = parcel$$1.readInt();
    int status$$0;
    status$$0 = parcel$$1.readInt();
    int countStatus$$0;
    countStatus$$0 = parcel$$1.readInt();
    long expiryTime$$0;
    expiryTime$$0 = parcel$$1.readLong();
    java.lang.String campaignId$$0;
    campaignId$$0 = parcel$$1.readString();
    java.lang.String uniqueId$$0;
    uniqueId$$0 = parcel$$1.readString();
    java.lang.String imageUrl$$0;
    imageUrl$$0 = parcel$$1.readString();
    java.lang.String couponCode$$0;
    couponCode$$0 = parcel$$1.readString();
    com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem$$0;
    // Values are passed in the constructor's parameter order, which here matches the read order.
    notificationCenterDBItem$$0 =
        new com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem(title$$0,
            subTitle$$0, deeplink$$0, time$$0, notificationId$$0, status$$0, countStatus$$0,
            expiryTime$$0, campaignId$$0, uniqueId$$0, imageUrl$$0, couponCode$$0);
    return notificationCenterDBItem$$0;
  }

  public void writeToParcel(android.os.Parcel parcel$$2, int flags$$0) {
    if (dbItem == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeItem(dbItem, parcel$$2, flags$$0);
    }
  }

  /**
   * Strings may be null; Parcel.writeString records null and readString returns it as null.
   */
  private void writeItem(
      com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem,
      android.os.Parcel parcel$$3, int flags$$1) {
    parcel$$3.writeString(notificationCenterDBItem.title);
    parcel$$3.writeString(notificationCenterDBItem.subTitle);
    parcel$$3.writeString(notificationCenterDBItem.deeplink);
    parcel$$3.writeString(notificationCenterDBItem.time);
    parcel$$3.writeInt(notificationCenterDBItem.notificationId);
    parcel$$3.writeInt(notificationCenterDBItem.status);
    parcel$$3.writeInt(notificationCenterDBItem.countStatus);
    // expiryTime is the only long, so this writeLong must pair with the readLong at the same
    // position in readItem.
    parcel$$3.writeLong(notificationCenterDBItem.expiryTime);
    parcel$$3.writeString(notificationCenterDBItem.campaignId);
    parcel$$3.writeString(notificationCenterDBItem.uniqueId);
    parcel$$3.writeString(notificationCenterDBItem.imageUrl);
    parcel$$3.writeString(notificationCenterDBItem.couponCode);
  }

  /**
   * 0 means the contents hold no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem getParcel() {
    return dbItem;
  }

  /**
   * Android locates this field by the name CREATOR when unparceling, so it must stay public,
   * static and final under that name.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements android.os.Parcelable.Creator<NotificationCenterDBItem$$Parcelable> {
    public NotificationCenterDBItem$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new NotificationCenterDBItem$$Parcelable(parcel$$4);
    }

    /**
     * Supplies typed arrays for Parcel array reads; every slot starts null.
     */
    public NotificationCenterDBItem$$Parcelable[] newArray(int size) {
      return new NotificationCenterDBItem$$Parcelable[size];
    }
  }
}
