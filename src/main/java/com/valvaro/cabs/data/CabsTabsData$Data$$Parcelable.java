/*
 * Wraps a single CabsTabsData.Data for an Android Parcel, writing a presence marker and then the
 * Data body: strings, ints, 1/0 booleans, two optional image-URL objects and a counted tab-URL
 * list. The Parcel constructor, reached through CREATOR, reads the same sequence back through
 * mirror-image helpers, so writer and reader must change in step. The Data body uses the same
 * layout that the CabsTabsData wrapper writes for each tab entry, so any change to Data fields has
 * to be made in both wrappers.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsTabsData$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabsTabsData.Data> {

  /**
   * The wrapped Data, which may be null. Null is written as a lone -1 with no body.
   */
  private com.valvaro.cabs.data.CabsTabsData.Data data$$0;

  public CabsTabsData$Data$$Parcelable(com.valvaro.cabs.data.CabsTabsData.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (data$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_cabs_data_CabsTabsData$Data(data$$0, parcel$$2, flags);
    }
  }

  /**
   * Wire order: serviceType, iconId, tabName, iconInactiveUrl, displayOrder, showSettings,
   * iconActiveUrl, showFTUE, tabUrls, headerTitle. readcom_valvaro_cabs_data_CabsTabsData$Data
   * reads in exactly this order.
   */
  private void writecom_valvaro_cabs_data_CabsTabsData$Data(
      com.valvaro.cabs.data.CabsTabsData.Data data$$1, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeString(data$$1.serviceType);
    parcel$$3.writeInt(data$$1.iconId);
    parcel$$3.writeString(data$$1.tabName);
    // A marker of -1 or 1 precedes each optional image URL, because its six strings alone cannot
    // show whether the object itself was null.
    if (data$$1.iconInactiveUrl == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$1.iconInactiveUrl, parcel$$3, flags);
    }
    parcel$$3.writeInt(data$$1.displayOrder);
    parcel$$3.writeInt(data$$1.showSettings ? 1 : 0);
    if (data$$1.iconActiveUrl == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$1.iconActiveUrl, parcel$$3, flags);
    }
    parcel$$3.writeInt(data$$1.showFTUE ? 1 : 0);
    // A null list writes -1 and an empty list writes 0, so the reader can restore the two
    // differently.
    if (data$$1.tabUrls == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(data$$1.tabUrls.size());
      for (com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$0 : data$$1.tabUrls) {
        if (tabUrl$$0 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(tabUrl$$0, parcel$$3, flags);
        }
      }
    }
    parcel$$3.writeString(data$$1.headerTitle);
  }

  private void writemodularity_core_Feed$ImageUrl(
      modularity.core.Feed.ImageUrl imageUrl$$0, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeString(imageUrl$$0.xxxhdpi);
    parcel$$4.writeString(imageUrl$$0.ldpi);
    parcel$$4.writeString(imageUrl$$0.mdpi);
    parcel$$4.writeString(imageUrl$$0.xxhdpi);
    parcel$$4.writeString(imageUrl$$0.hdpi);
    parcel$$4.writeString(imageUrl$$0.xhdpi);
  }

  private void writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$1, android.os.Parcel parcel$$5,
      int flags) {
    parcel$$5.writeString(tabUrl$$1.urlName);
    parcel$$5.writeString(tabUrl$$1.noCacheURLValue);
    parcel$$5.writeString(tabUrl$$1.deepLink);
    parcel$$5.writeString(tabUrl$$1.urlValue);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.cabs.data.CabsTabsData.Data getParcel() {
    return data$$0;
  }

  public static final Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable> CREATOR =
      new Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable>() {
        @Override public com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable createFromParcel(
            android.os.Parcel parcel$$6) {
          return new com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable(parcel$$6);
        }

        @Override public com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable[] newArray(int size) {
          return new com.valvaro.cabs.data.CabsTabsData$Data$$Parcelable[size];
        }
      };

  /**
   * Any marker other than -1 is treated as present and triggers a full body read.
   */
  public CabsTabsData$Data$$Parcelable(
      android.os.Parcel parcel$$7) {
    com.valvaro.cabs.data.CabsTabsData.Data data$$4;
    if (parcel$$7.readInt() == -1) {
      data$$4 = null;
    } else {
      data$$4 = readcom_valvaro_cabs_data_CabsTabsData$Data(parcel$$7);;
    }
    data$$0 = data$$4;
  }

  private com.valvaro.cabs.data.CabsTabsData.Data readcom_valvaro_cabs_data_CabsTabsData$Data(
      android.os.Parcel parcel$$8) {
    java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data.TabUrl> list$$2;
    com.valvaro.cabs.data.CabsTabsData.Data data$$3 = new com.valvaro.cabs.data.CabsTabsData.Data();
    data$$3.serviceType = parcel$$8.readString();
    data$$3.iconId = parcel$$8.readInt();
    data$$3.tabName = parcel$$8.readString();
    modularity.core.Feed.ImageUrl imageUrl$$1;
    if (parcel$$8.readInt() == -1) {
      imageUrl$$1 = null;
    } else {
      imageUrl$$1 = readmodularity_core_Feed$ImageUrl(parcel$$8);;
    }
    data$$3.iconInactiveUrl = imageUrl$$1;
    data$$3.displayOrder = parcel$$8.readInt();
    data$$3.showSettings = parcel$$8.readInt() == 1;
    modularity.core.Feed.ImageUrl imageUrl$$3;
    if (parcel$$8.readInt() == -1) {
      imageUrl$$3 = null;
    } else {
      imageUrl$$3 = readmodularity_core_Feed$ImageUrl(parcel$$8);;
    }
    data$$3.iconActiveUrl = imageUrl$$3;
    data$$3.showFTUE = parcel$$8.readInt() == 1;
    // A negative count gives a null list. Otherwise exactly that many element markers and bodies
    // follow, and null entries are kept in place.
    int int$$0 = parcel$$8.readInt();
    if (int$$0 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data.TabUrl>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$2;
        if (parcel$$8.readInt() == -1) {
          tabUrl$$2 = null;
        } else {
          tabUrl$$2 = readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(parcel$$8);;
        }
        list$$2.add(tabUrl$$2);
      }
    }
    data$$3.tabUrls = list$$2;
    data$$3.headerTitle = parcel$$8.readString();
    return data$$3;
  }

  /**
   * The density strings come back in the order they were written: xxxhdpi, ldpi, mdpi, xxhdpi,
   * hdpi, xhdpi.
   */
  private modularity.core.Feed.ImageUrl readmodularity_core_Feed$ImageUrl(
      android.os.Parcel parcel$$9) {
    modularity.core.Feed.ImageUrl imageUrl$$2 = new modularity.core.Feed.ImageUrl();
    imageUrl$$2.xxxhdpi = parcel$$9.readString();
    imageUrl$$2.ldpi = parcel$$9.readString();
    imageUrl$$2.mdpi = parcel$$9.readString();
    imageUrl$$2.xxhdpi = parcel$$9.readString();
    imageUrl$$2.hdpi = parcel$$9.readString();
    imageUrl$$2.xhdpi = parcel$$9.readString();
    return imageUrl$$2;
  }

  private com.valvaro.cabs.data.CabsTabsData.Data.TabUrl readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      android.os.Parcel parcel$$10) {
    com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$3 =
        new com.valvaro.cabs.data.CabsTabsData.Data.TabUrl();
    tabUrl$$3.urlName = parcel$$10.readString();
    tabUrl$$3.noCacheURLValue = parcel$$10.readString();
    tabUrl$$3.deepLink = parcel$$10.readString();
    tabUrl$$3.urlValue = parcel$$10.readString();
    return tabUrl$$3;
  }
}
