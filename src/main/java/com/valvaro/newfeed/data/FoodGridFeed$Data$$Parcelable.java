/*
 * Wraps a FoodGridFeed.Data on its own so it can cross an Android Parcel, using the same value
 * layout that FoodGridFeed$$Parcelable uses for the data inside a feed. writeToParcel writes a
 * presence marker and then the body through writeFoodGridFeedData, which calls down to the
 * GridItem and ImageUrl writers. The Parcel constructor reads the marker and rebuilds the object
 * through the matching read helpers in the same order. A null object is written as -1 and a
 * present one as a 1 marker, and each array is preceded by its length or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class FoodGridFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.FoodGridFeed.Data> {

  /**
   * CREATOR is the public static field the platform uses to rebuild this wrapper from a Parcel.
   */
  public static final FoodGridFeedDataParcelCreator CREATOR =
      new FoodGridFeed$Data$$Parcelable.FoodGridFeedDataParcelCreator();
  /**
   * The wrapped data object may be null, and a null one is sent as a single -1.
   */
  private FoodGridFeed.Data data$$0;

  public FoodGridFeed$Data$$Parcelable(Parcel parcel$$1) {
    // A -1 marker means a null data object with no body after it; otherwise the body is read field
    // by field.
    data$$0 = parcel$$1.readInt() == -1 ? null : readFoodGridFeedData(parcel$$1);
  }

  public FoodGridFeed$Data$$Parcelable(FoodGridFeed.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (data$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeFoodGridFeedData(data$$0, parcel$$0, flags);
    }
  }

  private FoodGridFeed.Data readFoodGridFeedData(Parcel parcel$$2) {
    FoodGridFeed.Data data$$3 = new FoodGridFeed.Data();
    // For the length prefix, a negative value gives a null array, 0 gives an empty one, and n
    // allocates n slots, each read with its own marker.
    int int$$0 = parcel$$2.readInt();
    FoodGridFeed.GridItem[] array$$0;
    if (int$$0 < 0) {
      array$$0 = null;
    } else {
      array$$0 = new FoodGridFeed.GridItem[int$$0];
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        array$$0[int$$1] = parcel$$2.readInt() == -1 ? null : readFoodGridFeedGridItem(parcel$$2);
      }
    }
    data$$3.gridItems = array$$0;
    data$$3.offerDeeplink = parcel$$2.readString();
    data$$3.searchDeeplink = parcel$$2.readString();
    data$$3.offerText = parcel$$2.readString();
    // Action arrays have only a length prefix, and each element comes back through
    // readSerializable and is cast to Feed.CallToAction2.
    int int$$2 = parcel$$2.readInt();
    Feed.CallToAction2[] array$$1;
    if (int$$2 < 0) {
      array$$1 = null;
    } else {
      array$$1 = new Feed.CallToAction2[int$$2];
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        array$$1[int$$3] = (Feed.CallToAction2) parcel$$2.readSerializable();
      }
    }
    data$$3.cta = array$$1;
    data$$3.cardIcon = parcel$$2.readInt() == -1 ? null : readImageUrl(parcel$$2);
    // rbd was written with writeSerializable and no marker, so it is read back the same way.
    data$$3.rbd = (Feed.Banner) parcel$$2.readSerializable();
    int int$$4 = parcel$$2.readInt();
    Feed.CallToAction2[] array$$2;
    if (int$$4 < 0) {
      array$$2 = null;
    } else {
      array$$2 = new Feed.CallToAction2[int$$4];
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        array$$2[int$$5] = (Feed.CallToAction2) parcel$$2.readSerializable();
      }
    }
    data$$3.callToActions = array$$2;
    // id, cardSubtitle and cardTitle are the last three values, matching the tail of
    // writeFoodGridFeedData.
    data$$3.id = parcel$$2.readInt();
    data$$3.cardSubtitle = parcel$$2.readString();
    data$$3.cardTitle = parcel$$2.readString();
    return data$$3;
  }

  private FoodGridFeed.GridItem readFoodGridFeedGridItem(Parcel parcel$$3) {
    FoodGridFeed.GridItem gridItem$$0 = new FoodGridFeed.GridItem();
    gridItem$$0.deeplink = parcel$$3.readString();
    gridItem$$0.name = parcel$$3.readString();
    gridItem$$0.icon = parcel$$3.readInt() == -1 ? null : readImageUrl(parcel$$3);
    return gridItem$$0;
  }

  /**
   * The six density strings are read in the order writeImageUrl wrote them; reordering only one
   * side would shift every string into the wrong field.
   */
  private Feed.ImageUrl readImageUrl(Parcel parcel$$4) {
    Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
    imageUrl$$0.xxxhdpi = parcel$$4.readString();
    imageUrl$$0.ldpi = parcel$$4.readString();
    imageUrl$$0.mdpi = parcel$$4.readString();
    imageUrl$$0.xxhdpi = parcel$$4.readString();
    imageUrl$$0.hdpi = parcel$$4.readString();
    imageUrl$$0.xhdpi = parcel$$4.readString();
    return imageUrl$$0;
  }

  /**
   * The write order here is the contract for readFoodGridFeedData: grid items, three strings, cta,
   * cardIcon, rbd, callToActions, id, subtitle, title.
   */
  private void writeFoodGridFeedData(FoodGridFeed.Data data$$1, Parcel parcel$$5, int flags) {
    if (data$$1.gridItems == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(data$$1.gridItems.length);
      for (FoodGridFeed.GridItem gridItem$$1 : data$$1.gridItems) {
        // A null slot inside the array is kept as -1 so the reader leaves that slot null. For
        // example, [null, item] becomes 2, -1, 1, then the item's fields.
        if (gridItem$$1 == null) {
          parcel$$5.writeInt(-1);
        } else {
          parcel$$5.writeInt(1);
          writeFoodGridFeedGridItem(gridItem$$1, parcel$$5, flags);
        }
      }
    }
    parcel$$5.writeString(data$$1.offerDeeplink);
    parcel$$5.writeString(data$$1.searchDeeplink);
    parcel$$5.writeString(data$$1.offerText);
    if (data$$1.cta == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(data$$1.cta.length);
      for (Feed.CallToAction2 callToAction$$0 : data$$1.cta) {
        parcel$$5.writeSerializable(callToAction$$0);
      }
    }
    // cardIcon is optional and gets a 1/-1 marker, unlike rbd, which follows with none.
    if (data$$1.cardIcon == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeImageUrl(data$$1.cardIcon, parcel$$5, flags);
    }
    parcel$$5.writeSerializable(data$$1.rbd);
    if (data$$1.callToActions == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(data$$1.callToActions.length);
      for (Feed.CallToAction2 callToAction$$1 : data$$1.callToActions) {
        parcel$$5.writeSerializable(callToAction$$1);
      }
    }
    parcel$$5.writeInt(data$$1.id);
    parcel$$5.writeString(data$$1.cardSubtitle);
    parcel$$5.writeString(data$$1.cardTitle);
  }

  private void writeFoodGridFeedGridItem(FoodGridFeed.GridItem gridItem$$2, Parcel parcel$$6,
      int flags) {
    parcel$$6.writeString(gridItem$$2.deeplink);
    parcel$$6.writeString(gridItem$$2.name);
    if (gridItem$$2.icon == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      writeImageUrl(gridItem$$2.icon, parcel$$6, flags);
    }
  }

  private void writeImageUrl(Feed.ImageUrl imageUrl$$1, Parcel parcel$$7, int flags) {
    parcel$$7.writeString(imageUrl$$1.xxxhdpi);
    parcel$$7.writeString(imageUrl$$1.ldpi);
    parcel$$7.writeString(imageUrl$$1.mdpi);
    parcel$$7.writeString(imageUrl$$1.xxhdpi);
    parcel$$7.writeString(imageUrl$$1.hdpi);
    parcel$$7.writeString(imageUrl$$1.xhdpi);
  }

  /**
   * Returning 0 means no file descriptors are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the held Data, which may be null.
   */
  @Override public FoodGridFeed.Data getParcel() {
    return data$$0;
  }

  public static final class FoodGridFeedDataParcelCreator
      implements Parcelable.Creator<FoodGridFeed$Data$$Parcelable> {

    public FoodGridFeed$Data$$Parcelable newInstance(Parcel parcel$$1) {
      return new FoodGridFeed$Data$$Parcelable(parcel$$1);
    }

    @Override public FoodGridFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
      return this.newInstance(parcel);
    }

    public FoodGridFeed$Data$$Parcelable[] newInstanceArray(int size) {
      return new FoodGridFeed$Data$$Parcelable[size];
    }

    @Override public FoodGridFeed$Data$$Parcelable[] newArray(int size) {
      return this.newInstanceArray(size);
    }
  }
}
