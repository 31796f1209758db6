/*
 * Wraps a CabsTabsData so it can cross an Android Parcel, flattening its tab list, its preference
 * list and their nested image-URL and tab-URL objects into a plain stream of ints and strings.
 * writeToParcel walks the object tree depth first through the private write helpers, and the
 * Parcel constructor, reached through CREATOR, walks the same tree through matching read helpers.
 * Both sides must visit fields in exactly the same order, because the stream carries no field
 * names. A null object is marked with -1 and a present one with 1, and each list is preceded by
 * its size, or by -1 when the list is null. getParcel returns the wrapped object after either
 * constructor has run.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsTabsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabsTabsData> {

  /**
   * The wrapped object, set once by whichever constructor runs. It may be null, which goes on the
   * wire as a single -1.
   */
  private com.valvaro.cabs.data.CabsTabsData cabsTabsData$$0;

  public CabsTabsData$$Parcelable(com.valvaro.cabs.data.CabsTabsData cabsTabsData$$2) {
    cabsTabsData$$0 = cabsTabsData$$2;
  }

  @Override public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // This leading marker lets the reading constructor tell a null root from a present one before
    // it reads any fields.
    if (cabsTabsData$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_cabs_data_CabsTabsData(cabsTabsData$$0, parcel$$2, flags);
    }
  }

  private void writecom_valvaro_cabs_data_CabsTabsData(
      com.valvaro.cabs.data.CabsTabsData cabsTabsData$$1, android.os.Parcel parcel$$3, int flags) {
    // A list is written as its count, then a marker and a body for each element. A null list (-1),
    // an empty list (0) and a list holding null entries all survive the round trip. For example,
    // [a, null] writes 2, 1, the fields of a, then -1.
    if (cabsTabsData$$1.tabData == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(cabsTabsData$$1.tabData.size());
      for (com.valvaro.cabs.data.CabsTabsData.Data data$$0 : cabsTabsData$$1.tabData) {
        if (data$$0 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_cabs_data_CabsTabsData$Data(data$$0, parcel$$3, flags);
        }
      }
    }
    // preferenceItems always follows tabData in the stream, and the reader expects that order.
    if (cabsTabsData$$1.preferenceItems == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(cabsTabsData$$1.preferenceItems.size());
      for (com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$0 : cabsTabsData$$1.preferenceItems) {
        if (preferenceItem$$0 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_cabs_data_CabsTabsData$PreferenceItem(preferenceItem$$0, parcel$$3, flags);
        }
      }
    }
  }

  /**
   * The field order here is the wire format that readcom_valvaro_cabs_data_CabsTabsData$Data reads
   * back. Adding or reordering a field means changing both methods together.
   */
  private void writecom_valvaro_cabs_data_CabsTabsData$Data(
      com.valvaro.cabs.data.CabsTabsData.Data data$$1, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeString(data$$1.serviceType);
    parcel$$4.writeInt(data$$1.iconId);
    parcel$$4.writeString(data$$1.tabName);
    if (data$$1.iconInactiveUrl == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$1.iconInactiveUrl, parcel$$4, flags);
    }
    parcel$$4.writeInt(data$$1.displayOrder);
    // Booleans are written as the ints 1 or 0, and the reader treats only 1 as true.
    parcel$$4.writeInt(data$$1.showSettings ? 1 : 0);
    if (data$$1.iconActiveUrl == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writemodularity_core_Feed$ImageUrl(data$$1.iconActiveUrl, parcel$$4, flags);
    }
    parcel$$4.writeInt(data$$1.showFTUE ? 1 : 0);
    if (data$$1.tabUrls == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(data$$1.tabUrls.size());
      for (com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$0 : data$$1.tabUrls) {
        if (tabUrl$$0 == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(tabUrl$$0, parcel$$4, flags);
        }
      }
    }
    parcel$$4.writeString(data$$1.headerTitle);
  }

  /**
   * Writes the six density strings in a fixed order. Parcel.writeString accepts null, so these
   * strings need no separate markers.
   */
  private void writemodularity_core_Feed$ImageUrl(
      modularity.core.Feed.ImageUrl imageUrl$$0, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeString(imageUrl$$0.xxxhdpi);
    parcel$$5.writeString(imageUrl$$0.ldpi);
    parcel$$5.writeString(imageUrl$$0.mdpi);
    parcel$$5.writeString(imageUrl$$0.xxhdpi);
    parcel$$5.writeString(imageUrl$$0.hdpi);
    parcel$$5.writeString(imageUrl$$0.xhdpi);
  }

  private void writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$1, android.os.Parcel parcel$$6,
      int flags) {
    parcel$$6.writeString(tabUrl$$1.urlName);
    parcel$$6.writeString(tabUrl$$1.noCacheURLValue);
    parcel$$6.writeString(tabUrl$$1.deepLink);
    parcel$$6.writeString(tabUrl$$1.urlValue);
  }

  /**
   * The written order is ftueText, name, isSelected, id, which differs from the declaration order.
   * Only agreement with the read helper matters.
   */
  private void writecom_valvaro_cabs_data_CabsTabsData$PreferenceItem(
      com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$1,
      android.os.Parcel parcel$$7, int flags) {
    parcel$$7.writeString(preferenceItem$$1.ftueText);
    parcel$$7.writeString(preferenceItem$$1.name);
    parcel$$7.writeInt(preferenceItem$$1.isSelected ? 1 : 0);
    parcel$$7.writeInt(preferenceItem$$1.id);
  }

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.cabs.data.CabsTabsData getParcel() {
    return cabsTabsData$$0;
  }

  /**
   * Android finds this static field by name to rebuild the wrapper from a Parcel. createFromParcel
   * delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$$Parcelable> CREATOR =
      new Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$$Parcelable>() {
        @Override public com.valvaro.cabs.data.CabsTabsData$$Parcelable createFromParcel(
            android.os.Parcel parcel$$0) {
          return new com.valvaro.cabs.data.CabsTabsData$$Parcelable(parcel$$0);
        }

        @Override public com.valvaro.cabs.data.CabsTabsData$$Parcelable[] newArray(int size) {
          return new com.valvaro.cabs.data.CabsTabsData$$Parcelable[size];
        }
      };

  /**
   * Reads the root marker first. Any value other than -1 counts as present, so the marker value 1
   * itself is never checked.
   */
  public CabsTabsData$$Parcelable(
      android.os.Parcel parcel$$1) {
    com.valvaro.cabs.data.CabsTabsData cabsTabsData$$1;
    if (parcel$$1.readInt() == -1) {
      cabsTabsData$$1 = null;
    } else {
      cabsTabsData$$1 = readcom_valvaro_cabs_data_CabsTabsData(parcel$$1);;
    }
    cabsTabsData$$0 = cabsTabsData$$1;
  }

  /**
   * Builds a new CabsTabsData and fills tabData and then preferenceItems, the same order
   * writecom_valvaro_cabs_data_CabsTabsData used.
   */
  private com.valvaro.cabs.data.CabsTabsData readcom_valvaro_cabs_data_CabsTabsData(
      android.os.Parcel parcel$$8) {
    java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.PreferenceItem> list$$1;
    java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data> list$$0;
    com.valvaro.cabs.data.CabsTabsData cabsTabsData$$2 = new com.valvaro.cabs.data.CabsTabsData();
    int int$$2 = parcel$$8.readInt();
    // Any negative count produces a null list. A count of 0 produces an empty ArrayList rather
    // than null.
    if (int$$2 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        com.valvaro.cabs.data.CabsTabsData.Data data$$2;
        if (parcel$$8.readInt() == -1) {
          data$$2 = null;
        } else {
          data$$2 = readcom_valvaro_cabs_data_CabsTabsData$Data(parcel$$8);;
        }
        // Null elements are added as null, so list positions match what was written.
        list$$0.add(data$$2);
      }
    }
    cabsTabsData$$2.tabData = list$$0;
    int int$$4 = parcel$$8.readInt();
    if (int$$4 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.PreferenceItem>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$2;
        if (parcel$$8.readInt() == -1) {
          preferenceItem$$2 = null;
        } else {
          preferenceItem$$2 = readcom_valvaro_cabs_data_CabsTabsData$PreferenceItem(parcel$$8);;
        }
        list$$1.add(preferenceItem$$2);
      }
    }
    cabsTabsData$$2.preferenceItems = list$$1;
    return cabsTabsData$$2;
  }

  /**
   * Mirrors the Data writer field by field. If the two disagree, every later read shifts and the
   * rest of the stream is misread.
   */
  private com.valvaro.cabs.data.CabsTabsData.Data readcom_valvaro_cabs_data_CabsTabsData$Data(
      android.os.Parcel parcel$$9) {
    java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data.TabUrl> list$$2;
    com.valvaro.cabs.data.CabsTabsData.Data data$$3 = new com.valvaro.cabs.data.CabsTabsData.Data();
    data$$3.serviceType = parcel$$9.readString();
    data$$3.iconId = parcel$$9.readInt();
    data$$3.tabName = parcel$$9.readString();
    modularity.core.Feed.ImageUrl imageUrl$$1;
    if (parcel$$9.readInt() == -1) {
      imageUrl$$1 = null;
    } else {
      imageUrl$$1 = readmodularity_core_Feed$ImageUrl(parcel$$9);;
    }
    data$$3.iconInactiveUrl = imageUrl$$1;
    data$$3.displayOrder = parcel$$9.readInt();
    // Only exactly 1 reads as true; 0 or any other value gives false.
    data$$3.showSettings = parcel$$9.readInt() == 1;
    modularity.core.Feed.ImageUrl imageUrl$$3;
    if (parcel$$9.readInt() == -1) {
      imageUrl$$3 = null;
    } else {
      imageUrl$$3 = readmodularity_core_Feed$ImageUrl(parcel$$9);;
    }
    data$$3.iconActiveUrl = imageUrl$$3;
    data$$3.showFTUE = parcel$$9.readInt() == 1;
    int int$$6 = parcel$$9.readInt();
    if (int$$6 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.valvaro.cabs.data.CabsTabsData.Data.TabUrl>();
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$2;
        if (parcel$$9.readInt() == -1) {
          tabUrl$$2 = null;
        } else {
          tabUrl$$2 = readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(parcel$$9);;
        }
        list$$2.add(tabUrl$$2);
      }
    }
    data$$3.tabUrls = list$$2;
    data$$3.headerTitle = parcel$$9.readString();
    return data$$3;
  }

  /**
   * Reads the strings in the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi, matching
   * writemodularity_core_Feed$ImageUrl.
   */
  private modularity.core.Feed.ImageUrl readmodularity_core_Feed$ImageUrl(
      android.os.Parcel parcel$$10) {
    modularity.core.Feed.ImageUrl imageUrl$$2 = new modularity.core.Feed.ImageUrl();
    imageUrl$$2.xxxhdpi = parcel$$10.readString();
    imageUrl$$2.ldpi = parcel$$10.readString();
    imageUrl$$2.mdpi = parcel$$10.readString();
    imageUrl$$2.xxhdpi = parcel$$10.readString();
    imageUrl$$2.hdpi = parcel$$10.readString();
    imageUrl$$2.xhdpi = parcel$$10.readString();
    return imageUrl$$2;
  }

  private com.valvaro.cabs.data.CabsTabsData.Data.TabUrl readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      android.os.Parcel parcel$$11) {
    com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$3 =
        new com.valvaro.cabs.data.CabsTabsData.Data.TabUrl();
    tabUrl$$3.urlName = parcel$$11.readString();
    tabUrl$$3.noCacheURLValue = parcel$$11.readString();
    tabUrl$$3.deepLink = parcel$$11.readString();
    tabUrl$$3.urlValue = parcel$$11.readString();
    return tabUrl$$3;
  }

  /**
   * Reads ftueText, name, isSelected and id in the same order the preference-item writer produced
   * them.
   */
  private com.valvaro.cabs.data.CabsTabsData.PreferenceItem readcom_valvaro_cabs_data_CabsTabsData$PreferenceItem(
      android.os.Parcel parcel$$12) {
    com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$3 =
        new com.valvaro.cabs.data.CabsTabsData.PreferenceItem();
    preferenceItem$$3.ftueText = parcel$$12.readString();
    preferenceItem$$3.name = parcel$$12.readString();
    preferenceItem$$3.isSelected = parcel$$12.readInt() == 1;
    preferenceItem$$3.id = parcel$$12.readInt();
    return preferenceItem$$3;
  }
}
