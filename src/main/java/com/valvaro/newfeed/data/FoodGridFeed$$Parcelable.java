/*
 * Wraps a FoodGridFeed so it can cross an Android Parcel, flattening the feed and its nested Data,
 * GridItem and ImageUrl objects into a flat run of ints, longs, strings and serialized objects.
 * writeToParcel walks the object graph through the write helpers, and the Parcel constructor
 * rebuilds it through the matching read helpers, which must consume values in exactly the order
 * they were written. Each nullable object is preceded by an int marker, -1 for null and 1 for
 * present, and each array by its length or -1 for a null array. The platform rebuilds the wrapper
 * through CREATOR, and getParcel then hands back the feed.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodGridFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.FoodGridFeed> {

  /**
   * The platform looks up this public static field by the name CREATOR to recreate wrappers from a
   * Parcel, so its name and modifiers must stay as they are.
   */
  public static final FoodGridFeedParcelCreator CREATOR =
      new FoodGridFeed$$Parcelable.FoodGridFeedParcelCreator();
  /**
   * The wrapped feed may be null, in which case it travels as a lone -1 marker.
   */
  private FoodGridFeed foodGridFeed$$0;

  /**
   * The leading marker is read first: -1 means the writer held a null feed and nothing else
   * follows for it, while any other value means the feed's fields come next.
   */
  public FoodGridFeed$$Parcelable(Parcel parcel$$3) {
    foodGridFeed$$0 = parcel$$3.readInt() == -1 ? null : readFoodGridFeed(parcel$$3);
  }

  public FoodGridFeed$$Parcelable(FoodGridFeed foodGridFeed$$2) {
    foodGridFeed$$0 = foodGridFeed$$2;
  }

  /**
   * The presence marker goes out before the feed body so the Parcel constructor can tell a null
   * feed from a present one.
   */
  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (foodGridFeed$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeFoodGridFeed(foodGridFeed$$0, parcel$$0, flags);
    }
  }

  /**
   * Fields are read in the same order writeFoodGridFeed wrote them: optional data, then
   * updatedTime, preferenceId, cardType and systemTime. Swapping any two lines here without
   * changing the writer would misalign every value after them.
   */
  private FoodGridFeed readFoodGridFeed(Parcel parcel$$4) {
    FoodGridFeed foodGridFeed$$1 = new FoodGridFeed();
    foodGridFeed$$1.data =
        parcel$$4.readInt() == -1 ? null : readFoodGridFeedData(parcel$$4);
    foodGridFeed$$1.updatedTime = parcel$$4.readString();
    foodGridFeed$$1.preferenceId = parcel$$4.readInt();
    foodGridFeed$$1.cardType = parcel$$4.readInt();
    foodGridFeed$$1.systemTime = parcel$$4.readLong();
    return foodGridFeed$$1;
  }

  private com.valvaro.newfeed.data.FoodGridFeed.Data readFoodGridFeedData(Parcel parcel$$5) {
    com.valvaro.newfeed.data.FoodGridFeed.Data data$$0 = new com.valvaro.newfeed.data.FoodGridFeed.Data();
    // A negative length stands for a null array, which is distinct from an empty array written as
    // 0.
    int int$$0 = parcel$$5.readInt();
    com.valvaro.newfeed.data.FoodGridFeed.GridItem[] array$$0;
    if (int$$0 < 0) {
      array$$0 = null;
    } else {
      array$$0 = new com.valvaro.newfeed.data.FoodGridFeed.GridItem[int$$0];
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // Each grid item carries its own marker. For example, [item, null] is written as 2, 1, the
        // item's fields, -1, and it is read back with the same null in slot 1.
        array$$0[int$$1] = parcel$$5.readInt() == -1 ? null : readFoodGridFeedGridItem(parcel$$5);
      }
    }
    data$$0.gridItems = array$$0;
    data$$0.offerDeeplink = parcel$$5.readString();
    data$$0.searchDeeplink = parcel$$5.readString();
    data$$0.offerText = parcel$$5.readString();
    int int$$2 = parcel$$5.readInt();
    // Unlike grid items, these elements have no per-element marker, and the count read above says
    // how many serialized objects to take.
    Feed.CallToAction2[] array$$1;
    if (int$$2 < 0) {
      array$$1 = null;
    } else {
      array$$1 = new Feed.CallToAction2[int$$2];
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        // Each action goes through Java serialization, so Feed.CallToAction2 must stay Serializable
        // or writing fails.
        array$$1[int$$3] = (Feed.CallToAction2) parcel$$5.readSerializable();
      }
    }
    data$$0.cta = array$$1;
    // cardIcon uses the same -1/1 marker as grid item icons, and its six strings come from
    // readImageUrl.
    data$$0.cardIcon = parcel$$5.readInt() == -1 ? null : readImageUrl(parcel$$5);
    // rbd has no marker of its own; it is read back as one serialized object and cast to
    // Feed.Banner.
    data$$0.rbd = (Feed.Banner) parcel$$5.readSerializable();
    int int$$4 = parcel$$5.readInt();
    Feed.CallToAction2[] array$$2;
    if (int$$4 < 0) {
      array$$2 = null;
    } else {
      array$$2 = new Feed.CallToAction2[int$$4];
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        array$$2[int$$5] = (Feed.CallToAction2) parcel$$5.readSerializable();
      }
    }
    data$$0.callToActions = array$$2;
    // These last three values close the Data block in the same order in which
    // writeFoodGridFeedData ends it.
    data$$0.id = parcel$$5.readInt();
    data$$0.cardSubtitle = parcel$$5.readString();
    data$$0.cardTitle = parcel$$5.readString();
    return data$$0;
  }

  private com.valvaro.newfeed.data.FoodGridFeed.GridItem readFoodGridFeedGridItem(
      Parcel parcel$$6) {
    com.valvaro.newfeed.data.FoodGridFeed.GridItem gridItem$$0 = new com.valvaro.newfeed.data.FoodGridFeed.GridItem();
    gridItem$$0.deeplink = parcel$$6.readString();
    gridItem$$0.name = parcel$$6.readString();
    gridItem$$0.icon = parcel$$6.readInt() == -1 ? null : readImageUrl(parcel$$6);
    return gridItem$$0;
  }

  /**
   * The six density strings are read in the fixed order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi,
   * which writeImageUrl must match. Any of them may be null, because readString returns null for a
   * null written by writeString.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel$$7) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$7.readString();
    imageUrl$$0.ldpi = parcel$$7.readString();
    imageUrl$$0.mdpi = parcel$$7.readString();
    imageUrl$$0.xxhdpi = parcel$$7.readString();
    imageUrl$$0.hdpi = parcel$$7.readString();
    imageUrl$$0.xhdpi = parcel$$7.readString();
    return imageUrl$$0;
  }

  /**
   * Mirrors readFoodGridFeed: the data marker and body come first, then the four scalar fields,
   * with flags passed down to the nested writers.
   */
  private void writeFoodGridFeed(FoodGridFeed foodGridFeed$$3, Parcel parcel$$8, int flags) {
    if (foodGridFeed$$3.data == null) {
      parcel$$8.writeInt(-1);
    } else {
      parcel$$8.writeInt(1);
      writeFoodGridFeedData(foodGridFeed$$3.data, parcel$$8, flags);
    }
    parcel$$8.writeString(foodGridFeed$$3.updatedTime);
    parcel$$8.writeInt(foodGridFeed$$3.preferenceId);
    parcel$$8.writeInt(foodGridFeed$$3.cardType);
    parcel$$8.writeLong(foodGridFeed$$3.systemTime);
  }

  private void writeFoodGridFeedData(com.valvaro.newfeed.data.FoodGridFeed.Data data$$1,
      Parcel parcel$$9, int flags) {
    if (data$$1.gridItems == null) {
      parcel$$9.writeInt(-1);
    } else {
      // The length is written instead of a marker, so the reader knows how many element markers
      // follow; a zero-length array writes just 0.
      parcel$$9.writeInt(data$$1.gridItems.length);
      for (com.valvaro.newfeed.data.FoodGridFeed.GridItem gridItem$$1 : data$$1.gridItems) {
        if (gridItem$$1 == null) {
          parcel$$9.writeInt(-1);
        } else {
          parcel$$9.writeInt(1);
          writeFoodGridFeedGridItem(gridItem$$1, parcel$$9, flags);
        }
      }
    }
    parcel$$9.writeString(data$$1.offerDeeplink);
    parcel$$9.writeString(data$$1.searchDeeplink);
    parcel$$9.writeString(data$$1.offerText);
    if (data$$1.cta == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(data$$1.cta.length);
      // Each action goes through writeSerializable with no null marker, and the count written just
      // above tells the reader how many to read.
      for (Feed.CallToAction2 callToAction$$0 : data$$1.cta) {
        parcel$$9.writeSerializable(callToAction$$0);
      }
    }
    if (data$$1.cardIcon == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeImageUrl(data$$1.cardIcon, parcel$$9, flags);
    }
    // rbd is written directly with no presence marker, unlike cardIcon just above.
    parcel$$9.writeSerializable(data$$1.rbd);
    if (data$$1.callToActions == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(data$$1.callToActions.length);
      for (Feed.CallToAction2 callToAction$$1 : data$$1.callToActions) {
        parcel$$9.writeSerializable(callToAction$$1);
      }
    }
    parcel$$9.writeInt(data$$1.id);
    parcel$$9.writeString(data$$1.cardSubtitle);
    parcel$$9.writeString(data$$1.cardTitle);
  }

  private void writeFoodGridFeedGridItem(com.valvaro.newfeed.data.FoodGridFeed.GridItem gridItem$$2,
      Parcel parcel$$10, int flags) {
    parcel$$10.writeString(gridItem$$2.deeplink);
    parcel$$10.writeString(gridItem$$2.name);
    if (gridItem$$2.icon == null) {
      parcel$$10.writeInt(-1);
    } else {
      parcel$$10.writeInt(1);
      writeImageUrl(gridItem$$2.icon, parcel$$10, flags);
    }
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$11,
      int flags) {
    parcel$$11.writeString(imageUrl$$1.xxxhdpi);
    parcel$$11.writeString(imageUrl$$1.ldpi);
    parcel$$11.writeString(imageUrl$$1.mdpi);
    parcel$$11.writeString(imageUrl$$1.xxhdpi);
    parcel$$11.writeString(imageUrl$$1.hdpi);
    parcel$$11.writeString(imageUrl$$1.xhdpi);
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the feed held by this wrapper, either the one passed in or the one rebuilt from a
   * Parcel, and it may be null.
   */
  @Override public FoodGridFeed getParcel() {
    return foodGridFeed$$0;
  }

  /**
   * The platform calls this creator through CREATOR; createFromParcel and newArray only delegate
   * to newInstance and newInstanceArray.
   */
  public static final class FoodGridFeedParcelCreator
      implements Parcelable.Creator<com.valvaro.newfeed.data.FoodGridFeed$$Parcelable> {

    public com.valvaro.newfeed.data.FoodGridFeed$$Parcelable newInstance(Parcel parcel$$1) {
      return new com.valvaro.newfeed.data.FoodGridFeed$$Parcelable(parcel$$1);
    }

    @Override public com.valvaro.newfeed.data.FoodGridFeed$$Parcelable createFromParcel(
        Parcel parcel) {
      return this.newInstance(parcel);
    }

    public com.valvaro.newfeed.data.FoodGridFeed$$Parcelable[] newInstanceArray(int size) {
      // Allocates an array of empty slots of the requested size for the platform to fill.
      return new com.valvaro.newfeed.data.FoodGridFeed$$Parcelable[size];
    }

    @Override public com.valvaro.newfeed.data.FoodGridFeed$$Parcelable[] newArray(int size) {
      return this.newInstanceArray(size);
    }
  }
}
