/*
 * Wraps a single FoodGridFeed.GridItem so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes a 1/-1 presence marker and then the item's deeplink, name and optional
 * icon. The Parcel constructor reads them back in the same order through readFoodGridFeedGridItem
 * and readImageUrl. The value layout of an item body matches the one the other FoodGridFeed
 * wrappers use for items inside a grid array.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodGridFeed$GridItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.FoodGridFeed.GridItem> {

  /**
   * The platform finds this creator by the name CREATOR when reading this wrapper from a Parcel.
   */
  public static final FoodGridFeedGridItemParcelCreator CREATOR =
      new FoodGridFeed$GridItem$$Parcelable.FoodGridFeedGridItemParcelCreator();
  private FoodGridFeed.GridItem gridItem$$0;

  public FoodGridFeed$GridItem$$Parcelable(Parcel parcel$$1) {
    // A -1 marks a null item with nothing after it; any other value means the item body follows.
    gridItem$$0 = parcel$$1.readInt() == -1 ? null : readFoodGridFeedGridItem(parcel$$1);
  }

  public FoodGridFeed$GridItem$$Parcelable(FoodGridFeed.GridItem gridItem$$2) {
    gridItem$$0 = gridItem$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (gridItem$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeFoodGridFeedGridItem(gridItem$$0, parcel$$0, flags);
    }
  }

  private FoodGridFeed.GridItem readFoodGridFeedGridItem(Parcel parcel$$2) {
    FoodGridFeed.GridItem gridItem$$1 = new FoodGridFeed.GridItem();
    gridItem$$1.deeplink = parcel$$2.readString();
    gridItem$$1.name = parcel$$2.readString();
    // The icon has its own presence marker, so an item without an image costs one int instead of
    // six strings.
    gridItem$$1.icon = parcel$$2.readInt() == -1 ? null : readImageUrl(parcel$$2);
    return gridItem$$1;
  }

  /**
   * The density strings come back in the fixed xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi order that
   * writeImageUrl uses.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel$$3) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$3.readString();
    imageUrl$$0.ldpi = parcel$$3.readString();
    imageUrl$$0.mdpi = parcel$$3.readString();
    imageUrl$$0.xxhdpi = parcel$$3.readString();
    imageUrl$$0.hdpi = parcel$$3.readString();
    imageUrl$$0.xhdpi = parcel$$3.readString();
    return imageUrl$$0;
  }

  /**
   * The deeplink and name go first and the icon marker last, the same order
   * readFoodGridFeedGridItem consumes.
   */
  private void writeFoodGridFeedGridItem(FoodGridFeed.GridItem gridItem$$3, Parcel parcel$$4,
      int flags) {
    parcel$$4.writeString(gridItem$$3.deeplink);
    parcel$$4.writeString(gridItem$$3.name);
    if (gridItem$$3.icon == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writeImageUrl(gridItem$$3.icon, parcel$$4, flags);
    }
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$5, int flags) {
    parcel$$5.writeString(imageUrl$$1.xxxhdpi);
    parcel$$5.writeString(imageUrl$$1.ldpi);
    parcel$$5.writeString(imageUrl$$1.mdpi);
    parcel$$5.writeString(imageUrl$$1.xxhdpi);
    parcel$$5.writeString(imageUrl$$1.hdpi);
    parcel$$5.writeString(imageUrl$$1.xhdpi);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the held item, which is null if a null item was wrapped or read.
   */
  @Override public FoodGridFeed.GridItem getParcel() {
    return gridItem$$0;
  }

  public static final class FoodGridFeedGridItemParcelCreator
      implements Parcelable.Creator<FoodGridFeed$GridItem$$Parcelable> {

    public FoodGridFeed$GridItem$$Parcelable newInstance(Parcel parcel$$1) {
      return new FoodGridFeed$GridItem$$Parcelable(parcel$$1);
    }

    @Override public FoodGridFeed$GridItem$$Parcelable createFromParcel(Parcel parcel) {
      return this.newInstance(parcel);
    }

    public FoodGridFeed$GridItem$$Parcelable[] newInstanceArray(int size) {
      return new FoodGridFeed$GridItem$$Parcelable[size];
    }

    @Override public FoodGridFeed$GridItem$$Parcelable[] newArray(int size) {
      return this.newInstanceArray(size);
    }
  }
}
