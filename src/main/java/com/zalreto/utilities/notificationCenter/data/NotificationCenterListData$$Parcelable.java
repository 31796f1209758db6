/*
 * Android Parcelable wrapper for a NotificationCenterListData and its list of
 * NotificationCenterDBItem. Writing goes writeToParcel, then writeListData, then writeItem per
 * entry; reading mirrors it through the Parcel constructor, readListData and readItem. Three
 * levels of markers are used: -1 or 1 for the whole object, -1 or the size for the list, and -1 or
 * 1 before each entry. For example a list [itemA, null] writes 1, 2, 1, itemA's twelve fields,
 * then -1, and reads back as a two-element list whose second slot is null.
 */
package com.zalreto.utilities.notificationCenter.data;

public class NotificationCenterListData$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zalreto.utilities.notificationCenter.data.NotificationCenterListData> {

  private com.zalreto.utilities.notificationCenter.data.NotificationCenterListData listData;

  public NotificationCenterListData$$Parcelable(android.os.Parcel parcel$$0) {
    // Any marker except -1 leads into readListData.
    listData = (parcel$$0.readInt() == -1) ? null : readListData(parcel$$0);
  }

  public NotificationCenterListData$$Parcelable(
      com.zalreto.utilities.notificationCenter.data.NotificationCenterListData notificationCenterListData) {
    listData = notificationCenterListData;
  }

  /**
   * Same field sequence as writeItem below; a change to either must be made to both, or later
   * reads drift out of step.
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
    notificationCenterDBItem$$0 =
        new com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem(title$$0,
            subTitle$$0, deeplink$$0, time$$0, notificationId$$0, status$$0, countStatus$$0,
            expiryTime$$0, campaignId$$0, uniqueId$$0, imageUrl$$0, couponCode$$0);
    return notificationCenterDBItem$$0;
  }

  /**
   * Rebuilds the list from a count followed by one marked entry per slot.
   */
  private com.zalreto.utilities.notificationCenter.data.NotificationCenterListData readListData(
      android.os.Parcel parcel$$2) {
    java.util.List<com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem>
        listItems$$0;
    int count$$0 = parcel$$2.readInt();
    // Any negative count, not only the -1 writeListData uses, yields a null list rather than an
    // empty one.
    if (count$$0 < 0) {
      listItems$$0 = null;
    } else {
      listItems$$0 =
          new java.util.ArrayList<com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem>();
      int i$$0 = 0;
      // The loop trusts the count from the parcel; each pass reads one marker and possibly one
      // item.
      while (i$$0 < count$$0) {
        com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem$$1;
        if (parcel$$2.readInt() == -1) {
          notificationCenterDBItem$$1 = null;
        } else {
          notificationCenterDBItem$$1 = readItem(parcel$$2);
        }
        // Null entries are kept in place, so the rebuilt list has the original size and order.
        listItems$$0.add(notificationCenterDBItem$$1);
        i$$0++;
      }
    }
    com.zalreto.utilities.notificationCenter.data.NotificationCenterListData notificationCenterListData$$0;
    // The list goes straight into the constructor, so a null list stays null.
    notificationCenterListData$$0 =
        new com.zalreto.utilities.notificationCenter.data.NotificationCenterListData(listItems$$0);
    return notificationCenterListData$$0;
  }

  public void writeToParcel(android.os.Parcel parcel$$3, int flags$$0) {
    if (listData == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writeListData(listData, parcel$$3, flags$$0);
    }
  }

  private void writeListData(
      com.zalreto.utilities.notificationCenter.data.NotificationCenterListData notificationCenterListData,
      android.os.Parcel parcel$$4, int flags$$1) {
    // -1 distinguishes a null list from an empty one, which writes a size of 0 and no entries.
    if (notificationCenterListData.listItems == null) {
      parcel$$4.writeInt(-1);
    } else {
      // The size goes first so the reader knows how many entry markers follow.
      parcel$$4.writeInt(notificationCenterListData.listItems.size());
      for (
          com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem$$2
              : notificationCenterListData.listItems) {
        // Null elements get their own -1 marker instead of field data, which keeps list positions
        // intact.
        if (notificationCenterDBItem$$2 == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writeItem(notificationCenterDBItem$$2, parcel$$4, flags$$1);
        }
      }
    }
  }

  /**
   * Field order here must match readItem above and the order used by
   * NotificationCenterDBItem$$Parcelable.
   */
  private void writeItem(
      com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem notificationCenterDBItem,
      android.os.Parcel parcel$$5, int flags$$2) {
    parcel$$5.writeString(notificationCenterDBItem.title);
    parcel$$5.writeString(notificationCenterDBItem.subTitle);
    parcel$$5.writeString(notificationCenterDBItem.deeplink);
    parcel$$5.writeString(notificationCenterDBItem.time);
    parcel$$5.writeInt(notificationCenterDBItem.notificationId);
    parcel$$5.writeInt(notificationCenterDBItem.status);
    parcel$$5.writeInt(notificationCenterDBItem.countStatus);
    parcel$$5.writeLong(notificationCenterDBItem.expiryTime);
    parcel$$5.writeString(notificationCenterDBItem.campaignId);
    parcel$$5.writeString(notificationCenterDBItem.uniqueId);
    parcel$$5.writeString(notificationCenterDBItem.imageUrl);
    parcel$$5.writeString(notificationCenterDBItem.couponCode);
  }

  public int describeContents() {
    return 0;
  }

  public com.zalreto.utilities.notificationCenter.data.NotificationCenterListData getParcel() {
    return listData;
  }

  /**
   * Android finds this field by the name CREATOR when unparceling, so the name and the public
   * static final modifiers must stay.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements android.os.Parcelable.Creator<NotificationCenterListData$$Parcelable> {
    public NotificationCenterListData$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new NotificationCenterListData$$Parcelable(parcel$$6);
    }

    public NotificationCenterListData$$Parcelable[] newArray(int size) {
      return new NotificationCenterListData$$Parcelable[size];
    }
  }
}
