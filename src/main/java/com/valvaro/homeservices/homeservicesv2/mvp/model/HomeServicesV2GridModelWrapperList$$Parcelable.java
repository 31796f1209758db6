/*
 * Flattens a HomeServicesV2GridModelWrapperList tree into an Android Parcel and rebuilds it again.
 * The instance write methods and the static read methods mirror each other field by field, walking
 * down from the outer list to each wrapper, its grid data, each collection item and finally its
 * ImageUrl. Every nested object is preceded by an int marker: -1 for null, 1 for present. Every
 * list is preceded by its size, or -1 when the list itself is null. Parcel has no field names, so
 * reading only works if each reader consumes values in exactly the order its matching writer
 * produced them. Platform code rebuilds instances through CREATOR and the Parcel constructor.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class HomeServicesV2GridModelWrapperList$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList> {

  /**
   * Wrapped model shared by writeToParcel and getParcel; it may be null.
   */
  private HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList$$0;

  /**
   * Reached through CREATOR.createFromParcel; the rest of the stream is consumed by the static
   * read methods in write order.
   */
  public HomeServicesV2GridModelWrapperList$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null model
    homeServicesV2GridModelWrapperList$$0 = parcel.readInt() == -1 ? null : readhomeservicesV2GridModelWrapperList(parcel);
  }

  /**
   * Keeps the given reference rather than a copy, so changes made to the model before
   * writeToParcel still end up in the parcel.
   */
  public HomeServicesV2GridModelWrapperList$$Parcelable(HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList$$0) {
    this.homeServicesV2GridModelWrapperList$$0 = homeServicesV2GridModelWrapperList$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // The reader tests only for -1, so any other marker value counts as present, even though 1 is
    // what gets written.
    if (homeServicesV2GridModelWrapperList$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writehomeservicesV2GridModelWrapperList(homeServicesV2GridModelWrapperList$$0, parcel$$2, flags);
    }
  }

  /**
   * A list is encoded as its size, then a marker and body for each element. For example, [A, null]
   * writes 2, 1, A's fields, -1. A null list writes -1 in the size slot, which the reader can tell
   * apart because a real size is never negative.
   */
  private void writehomeservicesV2GridModelWrapperList(HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList, Parcel parcel$$1, int flags) {
    if (homeServicesV2GridModelWrapperList.gridModelWrapperList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(homeServicesV2GridModelWrapperList.gridModelWrapperList.size());
      Iterator<HomeServicesV2GridModelWrapper> iter$$2 = homeServicesV2GridModelWrapperList.gridModelWrapperList.iterator();
      while (iter$$2.hasNext()) {
        HomeServicesV2GridModelWrapper elem$$3 = iter$$2.next();
        if (elem$$3 == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writehomeservicesV2GridModelWrapper(elem$$3, parcel$$1, flags);
        }
      }
    }
  }

  /**
   * gridType comes before the gridData marker, so readhomeservicesV2GridModelWrapper must read the
   * string first.
   */
  private void writehomeservicesV2GridModelWrapper(HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper, Parcel parcel$$4, int flags) {
    parcel$$4.writeString(homeServicesV2GridModelWrapper.gridType);
    if (homeServicesV2GridModelWrapper.gridData == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writehomeservicesV2GridDataModel(homeServicesV2GridModelWrapper.gridData, parcel$$4, flags);
    }
  }

  /**
   * Writes gridName, the collection list, collectionIndex, gridId and visibleCount.
   * readhomeservicesV2GridDataModel reads them back in this same order.
   */
  private void writehomeservicesV2GridDataModel(HomeServicesV2GridDataModel homeServicesV2GridDataModel, Parcel parcel$$5, int flags) {
    parcel$$5.writeString(homeServicesV2GridDataModel.gridName);
    if (homeServicesV2GridDataModel.homeServicesV2CollectionDataModelList == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(homeServicesV2GridDataModel.homeServicesV2CollectionDataModelList.size());
      Iterator<HomeServicesV2CollectionDataModel> iter$$3 = homeServicesV2GridDataModel.homeServicesV2CollectionDataModelList.iterator();
      while (iter$$3.hasNext()) {
        HomeServicesV2CollectionDataModel elem$$4 = iter$$3.next();
        if (elem$$4 == null) {
          parcel$$5.writeInt(-1);
        } else {
          parcel$$5.writeInt(1);
          writehomeservicesV2CollectionDataModel(elem$$4, parcel$$5, flags);
        }
      }
    }
    // These trailing values come after the variable-length list, so the reader must consume every
    // list element before it can reach them.
    parcel$$5.writeInt(homeServicesV2GridDataModel.collectionIndex);
    parcel$$5.writeString(homeServicesV2GridDataModel.gridId);
    parcel$$5.writeInt(homeServicesV2GridDataModel.visibleCount);
  }

  /**
   * The three strings are written directly, because Parcel.writeString accepts null. Only the
   * nested ImageUrl needs a presence marker.
   */
  private void writehomeservicesV2CollectionDataModel(HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel, Parcel parcel$$6, int flags) {
    parcel$$6.writeString(homeServicesV2CollectionDataModel.itemId);
    parcel$$6.writeString(homeServicesV2CollectionDataModel.deepLink);
    parcel$$6.writeString(homeServicesV2CollectionDataModel.title);
    if (homeServicesV2CollectionDataModel.imageUrlWrapper == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      writeImageUrl(homeServicesV2CollectionDataModel.imageUrlWrapper, parcel$$6, flags);
    }
  }

  /**
   * All six fields are strings, so a reordering that is not matched in readImageUrl would silently
   * put URLs into the wrong density fields instead of failing.
   */
  private void writeImageUrl(ImageUrl image, Parcel parcel$$7, int flags) {
    parcel$$7.writeString(image.xxxhdpi);
    parcel$$7.writeString(image.ldpi);
    parcel$$7.writeString(image.mdpi);
    parcel$$7.writeString(image.xxhdpi);
    parcel$$7.writeString(image.hdpi);
    parcel$$7.writeString(image.xhdpi);
  }

  @Override
  public int describeContents() {
    // The parcel holds only ints and strings, no file descriptors, so no content flags are
    // reported.
    return 0;
  }

  @Override
  public HomeServicesV2GridModelWrapperList getParcel() {
    return homeServicesV2GridModelWrapperList$$0;
  }

  /**
   * The Parcelable contract needs this static field to recreate wrappers from a parcel and to
   * allocate arrays of them.
   */
  public static final Parcelable.Creator<HomeServicesV2GridModelWrapperList$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesV2GridModelWrapperList$$Parcelable>() {
    @Override
    public HomeServicesV2GridModelWrapperList$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new HomeServicesV2GridModelWrapperList$$Parcelable(parcel$$3);
    }

    @Override
    public HomeServicesV2GridModelWrapperList$$Parcelable[] newArray(int size) {
      return new HomeServicesV2GridModelWrapperList$$Parcelable[size];
    }
  };

  /**
   * With size 0 this gives an empty list. With -1 it leaves gridModelWrapperList null, so null and
   * empty both survive the round trip.
   */
  private static HomeServicesV2GridModelWrapperList readhomeservicesV2GridModelWrapperList(Parcel parcel$$8) {
    HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList$$1 = new HomeServicesV2GridModelWrapperList();
    int size$$1 = parcel$$8.readInt();
    java.util.List<HomeServicesV2GridModelWrapper> list$$1 = null;
    if (size$$1 >= 0) {
      list$$1 = new ArrayList<HomeServicesV2GridModelWrapper>();
      for (int i = 0; i < size$$1; i++) {
        HomeServicesV2GridModelWrapper elem$$2;
        // This consumes the element's presence marker, so the element's body starts at the next
        // read.
        if (parcel$$8.readInt() == -1) {
          elem$$2 = null;
        } else {
          elem$$2 = readhomeservicesV2GridModelWrapper(parcel$$8);
        }
        list$$1.add(elem$$2);
      }
    }
    homeServicesV2GridModelWrapperList$$1.gridModelWrapperList = list$$1;
    return homeServicesV2GridModelWrapperList$$1;
  }

  private static HomeServicesV2GridModelWrapper readhomeservicesV2GridModelWrapper(Parcel parcel$$10) {
    HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper$$1 = new HomeServicesV2GridModelWrapper();
    homeServicesV2GridModelWrapper$$1.gridType = parcel$$10.readString();
    HomeServicesV2GridDataModel gridData$$1;
    // A -1 marker leaves gridData null. Otherwise the grid data fields follow immediately.
    if (parcel$$10.readInt() == -1) {
      gridData$$1 = null;
    } else {
      gridData$$1 = readhomeservicesV2GridDataModel(parcel$$10);
    }
    homeServicesV2GridModelWrapper$$1.gridData = gridData$$1;
    return homeServicesV2GridModelWrapper$$1;
  }

  private static HomeServicesV2GridDataModel readhomeservicesV2GridDataModel(Parcel parcel$$11) {
    HomeServicesV2GridDataModel homeServicesV2GridDataModel$$1 = new HomeServicesV2GridDataModel();
    homeServicesV2GridDataModel$$1.gridName = parcel$$11.readString();
    // Same size-then-elements layout as the outer list. A negative size leaves
    // homeServicesV2CollectionDataModelList null.
    int size$$2 = parcel$$11.readInt();
    java.util.List<HomeServicesV2CollectionDataModel> list$$2 = null;
    if (size$$2 >= 0) {
      list$$2 = new ArrayList<HomeServicesV2CollectionDataModel>();
      for (int i = 0; i < size$$2; i++) {
        HomeServicesV2CollectionDataModel elem$$3;
        if (parcel$$11.readInt() == -1) {
          elem$$3 = null;
        } else {
          elem$$3 = readhomeservicesV2CollectionDataModel(parcel$$11);
        }
        list$$2.add(elem$$3);
      }
    }
    homeServicesV2GridDataModel$$1.homeServicesV2CollectionDataModelList = list$$2;
    // These three are read only after the whole list has been consumed, matching their position
    // after the list on the write side.
    homeServicesV2GridDataModel$$1.collectionIndex = parcel$$11.readInt();
    homeServicesV2GridDataModel$$1.gridId = parcel$$11.readString();
    homeServicesV2GridDataModel$$1.visibleCount = parcel$$11.readInt();
    return homeServicesV2GridDataModel$$1;
  }

  private static HomeServicesV2CollectionDataModel readhomeservicesV2CollectionDataModel(Parcel parcel$$12) {
    HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel$$1 = new HomeServicesV2CollectionDataModel();
    homeServicesV2CollectionDataModel$$1.itemId = parcel$$12.readString();
    homeServicesV2CollectionDataModel$$1.deepLink = parcel$$12.readString();
    homeServicesV2CollectionDataModel$$1.title = parcel$$12.readString();
    ImageUrl imageUrlWrapper$$1;
    // A -1 marker means no image was written, so no density strings follow.
    if (parcel$$12.readInt() == -1) {
      imageUrlWrapper$$1 = null;
    } else {
      imageUrlWrapper$$1 = readImageUrl(parcel$$12);
    }
    homeServicesV2CollectionDataModel$$1.imageUrlWrapper = imageUrlWrapper$$1;
    return homeServicesV2CollectionDataModel$$1;
  }

  /**
   * Reads the six densities in the exact order writeImageUrl wrote them.
   */
  private static ImageUrl readImageUrl(Parcel parcel$$13) {
    ImageUrl image$$1 = new ImageUrl();
    image$$1.xxxhdpi = parcel$$13.readString();
    image$$1.ldpi = parcel$$13.readString();
    image$$1.mdpi = parcel$$13.readString();
    image$$1.xxhdpi = parcel$$13.readString();
    image$$1.hdpi = parcel$$13.readString();
    image$$1.xhdpi = parcel$$13.readString();
    return image$$1;
  }
}
