/*
 * Carries a NotificationData across an Android Parcel by writing its fields, and those of each
 * nested object, in a fixed order, then reading them back in exactly that order. Each nested
 * object this class writes itself is preceded by an int marker: -1 for null, 1 for present.
 * Booleans travel as 1 or 0. The Parcel constructor reads, writeToParcel writes, CREATOR lets
 * Android rebuild the wrapper, and getParcel returns the unwrapped object. Any change to the order
 * or types on one side must be mirrored on the other, or every later field is read from the wrong
 * bytes.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentActionAccessors;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationDataAccessors;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationDataAccessor;

import org.parceler.ParcelWrapper;

public class NotificationData$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.utilities.notificationFramework.data.NotificationData>
{

  /**
   * The wrapped object. It is null when the writer held none, which the parcel shows as a lone -1.
   */
  private NotificationData notificationData;

  /**
   * Reads the leading marker first. -1 means the writer held null, so nothing more is read. Any
   * other value means the full object follows.
   */
  public NotificationData$$Parcelable(android.os.Parcel parcel$$1)
  {
    notificationData = parcel$$1.readInt() == -1 ? null : readNotificationData(parcel$$1);
  }

  /**
   * Wraps an existing object for writing. A null object is accepted and goes out as a single -1
   * marker.
   */
  public NotificationData$$Parcelable(NotificationData notificationData$$2)
  {
    notificationData = notificationData$$2;
  }

  /**
   * Builds the object with its no-argument constructor and assigns its public fields directly, in
   * the same order that writeNotificationData writes them.
   */
  private NotificationData readNotificationData(android.os.Parcel parcel$$1)
  {
    NotificationData notificationData$$1;
    notificationData$$1 = new NotificationData();


    // A nullable nested object is decoded only when its marker is not -1. Otherwise its reader is
    // skipped, so the next field starts at the right position.
    notificationData$$1.collapseNotificationData = parcel$$1.readInt() == -1 ? null : readCollapseNotificationData(parcel$$1);
    notificationData$$1.analyticExtra = parcel$$1.readInt();
    notificationData$$1.campaignId = parcel$$1.readString();
    // The bundle is read with this class's class loader, so custom Parcelable values stored inside
    // it can be resolved.
    notificationData$$1.segmentBundle = parcel$$1.readBundle(NotificationData$$Parcelable.class.getClassLoader());
    notificationData$$1.notificationCenterData = parcel$$1.readInt() == -1 ? null : readNotificationCenterData(parcel$$1);
    // Booleans were written as 1 or 0, and only 1 reads back as true.
    notificationData$$1.isDefaultSound = parcel$$1.readInt() == 1;
    notificationData$$1.isSticky = parcel$$1.readInt() == 1;
    // The intent field holds an IntentAction; the android Intent itself sits inside it and is
    // decoded by readIntentAction.
    notificationData$$1.intent = parcel$$1.readInt() == -1 ? null : readIntentAction(parcel$$1);
    notificationData$$1.stickyType = parcel$$1.readInt();
    notificationData$$1.actionType = parcel$$1.readInt();
    notificationData$$1.expandedNotificationData = parcel$$1.readInt() == -1 ? null : readExpandedNotificationData(parcel$$1);
    notificationData$$1.expiryTime = parcel$$1.readLong();
    notificationData$$1.notificationId = parcel$$1.readInt();
    notificationData$$1.time = parcel$$1.readLong();
    notificationData$$1.isSilent = parcel$$1.readInt() == 1;
    notificationData$$1.uniqueId = parcel$$1.readString();
    notificationData$$1.categoryId = parcel$$1.readInt();
    return notificationData$$1;
  }

  /**
   * The type is read first because it is a constructor argument. The remaining fields are
   * set through the accessor class.
   */
  private CollapseNotificationData readCollapseNotificationData(android.os.Parcel parcel$$1)
  {
    CollapseNotificationData collapseNotificationData$$1;
    int type$$1 = parcel$$1.readInt();

    collapseNotificationData$$1 = new CollapseNotificationData(type$$1);

    // After the type, the order is default sound, small icon, time, marked icon, title and
    // content, matching writeCollapseNotificationData.
    CollapseNotificationDataAccessors.setDefaultSound(collapseNotificationData$$1, parcel$$1.readInt() == 1);
    CollapseNotificationDataAccessors.setSmallIcon(collapseNotificationData$$1, parcel$$1.readInt());
    CollapseNotificationDataAccessors.setTime(collapseNotificationData$$1, parcel$$1.readLong());
    // The icon marker is checked here too. A present icon is decoded by the same
    // readNotificationIcon that the expanded reader uses.
    CollapseNotificationDataAccessors.setNotificationIcon(collapseNotificationData$$1, parcel$$1.readInt() == -1 ? null : readNotificationIcon(parcel$$1));
    CollapseNotificationDataAccessors.setTitle(collapseNotificationData$$1, parcel$$1.readString());
    CollapseNotificationDataAccessors.setContent(collapseNotificationData$$1, parcel$$1.readString());
    return collapseNotificationData$$1;
  }

  /**
   * Decodes the icon fields as drawable id, URL and overflow id, the order used by
   * writeNotificationIcon. Both the collapse and expanded readers share this method.
   */
  private NotificationIcon readNotificationIcon(android.os.Parcel parcel$$1)
  {
    NotificationIcon notificationIcon$$1;

    notificationIcon$$1 = new NotificationIcon();

    notificationIcon$$1.drawableIcon = parcel$$1.readInt();
    notificationIcon$$1.iconUrl = parcel$$1.readString();
    notificationIcon$$1.overflowIcon = parcel$$1.readInt();
    return notificationIcon$$1;
  }

  /**
   * All seven values are read into locals first because NotificationCenterData is built through
   * its constructor. The order title, subTitle, expiryTime, deeplink, campaignId, imageUrl,
   * couponCode must match both the write order and the constructor's parameter order.
   */
  private NotificationCenterData readNotificationCenterData(android.os.Parcel parcel$$1)
  {
    NotificationCenterData notificationCenterData$$1;

    java.lang.String title$$1;

    java.lang.String subTitle$$1;

    long expiryTime$$1;

    java.lang.String deeplink$$1;

    java.lang.String campaignId$$1;

    java.lang.String imageUrl$$1;

    java.lang.String couponCode$$1;

    title$$1 = parcel$$1.readString();
    subTitle$$1 = parcel$$1.readString();
    expiryTime$$1 = parcel$$1.readLong();
    deeplink$$1 = parcel$$1.readString();
    campaignId$$1 = parcel$$1.readString();
    imageUrl$$1 = parcel$$1.readString();
    couponCode$$1 = parcel$$1.readString();


    notificationCenterData$$1 = new NotificationCenterData(title$$1, subTitle$$1, expiryTime$$1, deeplink$$1, campaignId$$1, imageUrl$$1, couponCode$$1);
    return notificationCenterData$$1;
  }

  /**
   * Reads component type, custom action with its marker, deeplink and the android Intent, in
   * writeIntentAction's order. Each value is set through IntentActionAccessors.
   */
  private IntentAction readIntentAction(android.os.Parcel parcel$$1)
  {
    IntentAction intentAction$$1;
      intentAction$$1 = IntentActionAccessors.newIntentAction();

      IntentActionAccessors.setComponentType(intentAction$$1, parcel$$1.readInt());
      IntentActionAccessors.setCustomAction(intentAction$$1, parcel$$1.readInt() == -1 ? null : readCustomIntentAction(parcel$$1));
      IntentActionAccessors.setDeeplink(intentAction$$1, parcel$$1.readString());
      // writeParcelable and readParcelable record a null Intent on their own, so no -1 marker
      // precedes it.
      IntentActionAccessors.setIntent(intentAction$$1, (Intent) parcel$$1.readParcelable(NotificationData$$Parcelable.class.getClassLoader()));
    return intentAction$$1;
  }

  /**
   * Returns a new CustomIntentAction without consuming any bytes, matching
   * writeCustomIntentAction, which writes none.
   */
  private IntentAction.CustomIntentAction readCustomIntentAction(android.os.Parcel parcel$$1)
  {
    IntentAction.CustomIntentAction customIntentAction$$0;
    customIntentAction$$0 = new IntentAction.CustomIntentAction();

    return customIntentAction$$0;
  }

  private ExpandedNotificationData readExpandedNotificationData(android.os.Parcel parcel$$1)
  {
    ExpandedNotificationData expandedNotificationData$$1;
    // The type int comes first because ExpandedNotificationData needs it in its constructor.
    int type$$1 = parcel$$1.readInt();

    expandedNotificationData$$1 = new ExpandedNotificationData(type$$1);

    // After the type come time, title, marked icon, priority and content, as
    // writeExpandedNotificationData writes them. This order differs from the collapse layout, so
    // the two readers cannot be swapped.
    ExpandedNotificationDataAccessor.setTime(expandedNotificationData$$1, parcel$$1.readLong());
    ExpandedNotificationDataAccessor.setTitle(expandedNotificationData$$1, parcel$$1.readString());
    ExpandedNotificationDataAccessor.setNotificationIcon(expandedNotificationData$$1, parcel$$1.readInt() == -1 ? null : readNotificationIcon(parcel$$1));
    ExpandedNotificationDataAccessor.setPriority(expandedNotificationData$$1, parcel$$1.readInt());
    ExpandedNotificationDataAccessor.setContent(expandedNotificationData$$1, parcel$$1.readString());
    return expandedNotificationData$$1;
  }

  /**
   * Returns 0, so no file descriptors are flagged in this parcel content.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes 1 and then the object, or only -1 when the wrapped object is null, mirroring the
   * reading constructor.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags$$0)
  {
    if (notificationData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationData(notificationData, parcel$$1, flags$$0);
    }
  }

  /**
   * Writes every field in a fixed order that readNotificationData repeats exactly. For example,
   * with no collapse data and analyticExtra 3, the parcel starts -1, 3, then the campaignId
   * string. With collapse data it starts 1, then the collapse fields, then 3.
   */
  private void writeNotificationData(NotificationData notificationData$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    if (notificationData$$1.collapseNotificationData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCollapseNotificationData(notificationData$$1.collapseNotificationData, parcel$$1, flags$$0);
    }
    parcel$$1.writeInt(notificationData$$1.analyticExtra);
    parcel$$1.writeString(notificationData$$1.campaignId);
    // writeBundle handles a null bundle itself, so segmentBundle needs no marker.
    parcel$$1.writeBundle(notificationData$$1.segmentBundle);
    if (notificationData$$1.notificationCenterData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationCenterData(notificationData$$1.notificationCenterData, parcel$$1, flags$$0);
    }
    parcel$$1.writeInt(notificationData$$1.isDefaultSound ? 1 : 0);
    parcel$$1.writeInt(notificationData$$1.isSticky ? 1 : 0);
    if (notificationData$$1.intent == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeIntentAction(notificationData$$1.intent, parcel$$1, flags$$0);
    }
    parcel$$1.writeInt(notificationData$$1.stickyType);
    parcel$$1.writeInt(notificationData$$1.actionType);
    if (notificationData$$1.expandedNotificationData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeExpandedNotificationData(notificationData$$1.expandedNotificationData, parcel$$1, flags$$0);
    }
    parcel$$1.writeLong(notificationData$$1.expiryTime);
    parcel$$1.writeInt(notificationData$$1.notificationId);
    parcel$$1.writeLong(notificationData$$1.time);
    parcel$$1.writeInt(notificationData$$1.isSilent ? 1 : 0);
    parcel$$1.writeString(notificationData$$1.uniqueId);
    parcel$$1.writeInt(notificationData$$1.categoryId);
  }

  /**
   * Writes the type, then default sound as 1 or 0, small icon, time, marked icon, title and
   * content. readCollapseNotificationData reads them back in that order.
   */
  private void writeCollapseNotificationData(CollapseNotificationData collapseNotificationData$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeInt(CollapseNotificationDataAccessors.getType(collapseNotificationData$$1));
    parcel$$1.writeInt(CollapseNotificationDataAccessors.isDefaultSound(collapseNotificationData$$1) ? 1 : 0);
    parcel$$1.writeInt(CollapseNotificationDataAccessors.getSmallIcon(collapseNotificationData$$1));
    parcel$$1.writeLong(CollapseNotificationDataAccessors.getTime(collapseNotificationData$$1));
    if (CollapseNotificationDataAccessors.getNotificationIcon(collapseNotificationData$$1) == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationIcon(CollapseNotificationDataAccessors.getNotificationIcon(collapseNotificationData$$1), parcel$$1, flags$$0);
    }
    parcel$$1.writeString(CollapseNotificationDataAccessors.getTitle(collapseNotificationData$$1));
    parcel$$1.writeString(CollapseNotificationDataAccessors.getContent(collapseNotificationData$$1));
  }

  /**
   * Writes drawable id, URL and overflow id. NotificationIcon$$Parcelable uses the same layout, so
   * an icon is encoded identically whether it stands alone or is nested.
   */
  private void writeNotificationIcon(NotificationIcon notificationIcon$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeInt(notificationIcon$$1.drawableIcon);
    parcel$$1.writeString(notificationIcon$$1.iconUrl);
    parcel$$1.writeInt(notificationIcon$$1.overflowIcon);
  }

  /**
   * Writes the seven fields straight from the object's fields, in the order the reader passes them
   * to the constructor. A null string is carried by writeString itself.
   */
  private void writeNotificationCenterData(NotificationCenterData notificationCenterData$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeString(notificationCenterData$$1.title);
    parcel$$1.writeString(notificationCenterData$$1.subTitle);
    parcel$$1.writeLong(notificationCenterData$$1.expiryTime);
    parcel$$1.writeString(notificationCenterData$$1.deeplink);
    parcel$$1.writeString(notificationCenterData$$1.campaignId);
    parcel$$1.writeString(notificationCenterData$$1.imageUrl);
    parcel$$1.writeString(notificationCenterData$$1.couponCode);
  }

  /**
   * Writes component type, the marked custom action, deeplink, and the android Intent through
   * writeParcelable, which records null by itself.
   */
  private void writeIntentAction(IntentAction intentAction$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeInt(IntentActionAccessors.getComponentType(intentAction$$1));
    if (IntentActionAccessors.getCustomAction(intentAction$$1) == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCustomIntentAction(IntentActionAccessors.getCustomAction(intentAction$$1), parcel$$1, flags$$0);
    }
    parcel$$1.writeString(IntentActionAccessors.getDeeplink(intentAction$$1));
    parcel$$1.writeParcelable(IntentActionAccessors.getIntent(intentAction$$1), flags$$0);
  }

  /**
   * Writes no bytes, so a present custom action is represented only by its preceding 1 marker.
   */
  private void writeCustomIntentAction(IntentAction.CustomIntentAction customIntentAction$$0, android.os.Parcel parcel$$1, int flags$$0)
  {

  }

  /**
   * Type goes first so the reader can pass it to the constructor before the other fields.
   */
  private void writeExpandedNotificationData(ExpandedNotificationData expandedNotificationData$$1, android.os.Parcel parcel$$1, int flags$$0)
  {
    parcel$$1.writeInt(ExpandedNotificationDataAccessor.getType(expandedNotificationData$$1));
    parcel$$1.writeLong(ExpandedNotificationDataAccessor.getTime(expandedNotificationData$$1));
    parcel$$1.writeString(ExpandedNotificationDataAccessor.getTitle(expandedNotificationData$$1));
    if (ExpandedNotificationDataAccessor.getNotificationIcon(expandedNotificationData$$1) == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeNotificationIcon(ExpandedNotificationDataAccessor.getNotificationIcon(expandedNotificationData$$1), parcel$$1, flags$$0);
    }
    parcel$$1.writeInt(ExpandedNotificationDataAccessor.getPriority(expandedNotificationData$$1));
    parcel$$1.writeString(ExpandedNotificationDataAccessor.getContent(expandedNotificationData$$1));
  }

  /**
   * Returns the wrapped object, which is null when the reading constructor met a -1 marker.
   */
  @Override
  public com.zalreto.utilities.notificationFramework.data.NotificationData getParcel() {
    return notificationData;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper from a parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  /**
   * createFromParcel runs the reading constructor, and newArray allocates an array whose slots
   * start out null.
   */
  public static final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel parcel$$1) {
      return fromParcel(parcel$$1);
    }

    @Override
    public Object[] newArray(int size) {
      return newParcelableArray(size);
    }

    public NotificationData$$Parcelable fromParcel(android.os.Parcel parcel$$1) {
      return new NotificationData$$Parcelable(parcel$$1);
    }

    public NotificationData$$Parcelable[] newParcelableArray(int size) {
      return new NotificationData$$Parcelable[size];
    }
  }
}
