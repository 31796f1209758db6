/*
 * Wraps a SettingsFeed.Data on its own so it can cross an Android Parcel and be recovered with
 * getParcel. writeToParcel writes a -1 or 1 presence marker and then writeSettingsData, which in
 * turn uses writePreference and writeAddress. The Parcel constructor reverses this through
 * readSettingsData, readPreference and readAddress. After the leading marker, the field sequence
 * is the same one SettingsFeed$$Parcelable uses for its data field. Write and read sides must stay
 * in lockstep, since nothing in the stream labels a field.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class SettingsFeed$Data$$Parcelable
        implements Parcelable, ParcelWrapper<SettingsFeed.Data> {
  /**
   * The wrapped data, possibly null; a null value is written as a lone -1.
   */
  private SettingsFeed.Data data$$0;

  /**
   * Android finds this static field by name when it rebuilds the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public SettingsFeed$Data$$Parcelable(SettingsFeed.Data data$$2) {
    data$$0 = data$$2;
  }

  public SettingsFeed$Data$$Parcelable(Parcel parcel$$0) {
    // Only an exact -1 gives null data; any other marker is treated as present and the data fields
    // follow.
    data$$0 = parcel$$0.readInt() == -1 ? null : readSettingsData(parcel$$0);
  }

  /**
   * Reads street, city, region, postalCode, country and landmark; the caller has already read the
   * presence marker.
   */
  private FeedModels.Address readAddress(Parcel parcel$$1) {
    FeedModels.Address address$$0;
    address$$0 = new FeedModels.Address();
    String street;
    street = parcel$$1.readString();
    address$$0.street = street;
    String city;
    city = parcel$$1.readString();
    address$$0.city = city;
    String region;
    region = parcel$$1.readString();
    address$$0.region = region;
    String postalCode;
    postalCode = parcel$$1.readString();
    address$$0.postalCode = postalCode;
    String country;
    country = parcel$$1.readString();
    address$$0.country = country;
    String landmark;
    landmark = parcel$$1.readString();
    address$$0.landmark = landmark;
    return address$$0;
  }

  /**
   * Reads the three preference values; readSettingsData consumes each element's marker before
   * calling.
   */
  private SettingsFeed.Data.Preference readPreference(Parcel parcel$$1) {
    SettingsFeed.Data.Preference settingsFeedDataPreference$$0;
    settingsFeedDataPreference$$0 = new SettingsFeed.Data.Preference();
    String name;
    name = parcel$$1.readString();
    settingsFeedDataPreference$$0.name = name;
    int value;
    value = parcel$$1.readInt();
    settingsFeedDataPreference$$0.value = value;
    int position;
    position = parcel$$1.readInt();
    settingsFeedDataPreference$$0.position = position;
    return settingsFeedDataPreference$$0;
  }

  /**
   * Reads preferences, items, secondaryAddress, kind, featuredItems, total, code and label,
   * mirroring writeSettingsData.
   */
  private SettingsFeed.Data readSettingsData(Parcel parcel$$2) {
    SettingsFeed.Data settingsFeedData$$0;
    settingsFeedData$$0 = new SettingsFeed.Data();
    List<SettingsFeed.Data.Preference> list$$0;
    int int$$7;
    int$$7 = parcel$$2.readInt();
    // Any negative size means a null list; otherwise an ArrayList is always produced, with size 0
    // giving an empty list.
    if (int$$7 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<SettingsFeed.Data.Preference>();
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        // Per-element markers let null preferences survive as null list entries in their original
        // positions.
        SettingsFeed.Data.Preference settingsFeedDataPreference$$1 = parcel$$2.readInt() == -1 ? null : readPreference(parcel$$2);
        list$$0.add(settingsFeedDataPreference$$1);
      }
    }
    settingsFeedData$$0.preferences = list$$0;
    FeedModels.FeedItem[] feedItemArray$$1;
    int int$$9;
    int$$9 = parcel$$2.readInt();
    // A count of 3 allocates three slots and reads three serialized items; a negative count gives
    // null.
    if (int$$9 < 0) {
      feedItemArray$$1 = null;
    } else {
      feedItemArray$$1 = new FeedModels.FeedItem[
        int$$9];
      for (int int$$10 = 0; int$$10 < int$$9; int$$10++) {
        FeedModels.FeedItem feedItem$$2;
        feedItem$$2 = (FeedModels.FeedItem)parcel$$2.readSerializable();
        feedItemArray$$1[int$$10] = feedItem$$2;
      }
    }
    settingsFeedData$$0.items = feedItemArray$$1;
    FeedModels.Address address$$1 = parcel$$2.readInt() == -1 ? null : readAddress(parcel$$2);
    settingsFeedData$$0.secondaryAddress = address$$1;
    FeedModels.FeedKind kind;
    // kind has no marker of its own and is read back as a single serialized value.
    kind = (FeedModels.FeedKind)parcel$$2.readSerializable();
    settingsFeedData$$0.kind = kind;
    FeedModels.FeedItem[] feedItemArray$$2;
    int int$$11;
    int$$11 = parcel$$2.readInt();
    if (int$$11 < 0) {
      feedItemArray$$2 = null;
    } else {
      feedItemArray$$2 = new FeedModels.FeedItem[
        int$$11];
      for (int int$$12 = 0; int$$12 < int$$11; int$$12++) {
        FeedModels.FeedItem feedItem$$3;
        feedItem$$3 = (FeedModels.FeedItem)parcel$$2.readSerializable();
        feedItemArray$$2[int$$12] = feedItem$$3;
      }
    }
    settingsFeedData$$0.featuredItems = feedItemArray$$2;
    int int$$13;
    int$$13 = parcel$$2.readInt();
    // total is restored as a raw int, so 0 and negative values round-trip unchanged.
    settingsFeedData$$0.total = int$$13;
    String code;
    code = parcel$$2.readString();
    settingsFeedData$$0.code = code;
    String label;
    label = parcel$$2.readString();
    settingsFeedData$$0.label = label;
    return settingsFeedData$$0;
  }

  @Override
  public int describeContents() {
    // 0 reports that no file descriptors are in the flattened data.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    // -1 marks a null value, 1 a present one
    if (data$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writeSettingsData(data$$0, parcel$$4, flags);
    }
  }

  private void writeAddress(FeedModels.Address address$$2, Parcel parcel$$5, int flags) {
    String street;
    street = address$$2.street;
    parcel$$5.writeString(street);
    String city;
    city = address$$2.city;
    parcel$$5.writeString(city);
    String region;
    region = address$$2.region;
    parcel$$5.writeString(region);
    String postalCode;
    postalCode = address$$2.postalCode;
    parcel$$5.writeString(postalCode);
    String country;
    country = address$$2.country;
    parcel$$5.writeString(country);
    String landmark;
    landmark = address$$2.landmark;
    parcel$$5.writeString(landmark);
  }

  /**
   * Writes fields in the order readSettingsData expects; adding or moving a field requires the
   * same change on the read side.
   */
  private void writeSettingsData(SettingsFeed.Data settingsFeedData$$1, Parcel parcel$$5, int flags) {
    List<SettingsFeed.Data.Preference> list$$1 = settingsFeedData$$1.preferences;
    if (list$$1 == null) {
      parcel$$5.writeInt(-1);
    } else {
      // The size precedes the elements, and each element then gets a -1 or 1 marker before its
      // body.
      parcel$$5.writeInt(list$$1.size());
      for (SettingsFeed.Data.Preference preference : list$$1) {
        if (preference == null) {
          parcel$$5.writeInt(-1);
        } else {
          parcel$$5.writeInt(1);
          writePreference(preference, parcel$$5, flags);
        }
      }
    }
    if (settingsFeedData$$1.items == null) {
      parcel$$5.writeInt(-1);
    } else {
      // items is written as its length followed by each element serialized, or -1 when the array
      // is null.
      parcel$$5.writeInt(settingsFeedData$$1.items.length);
      for (FeedModels.FeedItem feedItem$$4 : settingsFeedData$$1.items) {
        parcel$$5.writeSerializable(feedItem$$4);
      }
    }
    if (settingsFeedData$$1.secondaryAddress == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      // Only secondaryAddress is written here, behind a presence marker.
      writeAddress(settingsFeedData$$1.secondaryAddress, parcel$$5, flags);
    }
    FeedModels.FeedKind kind;
    kind = settingsFeedData$$1.kind;
    parcel$$5.writeSerializable(kind);
    if (settingsFeedData$$1.featuredItems == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(settingsFeedData$$1.featuredItems.length);
      for (FeedModels.FeedItem feedItem$$5 : settingsFeedData$$1.featuredItems) {
        parcel$$5.writeSerializable(feedItem$$5);
      }
    }
    // total is a plain int with no marker.
    parcel$$5.writeInt(settingsFeedData$$1.total);
    String code;
    code = settingsFeedData$$1.code;
    parcel$$5.writeString(code);
    String label;
    label = settingsFeedData$$1.label;
    parcel$$5.writeString(label);
  }

  /**
   * Writes name, value and position with no marker; the caller writes the marker first.
   */
  private void writePreference(SettingsFeed.Data.Preference settingsFeedDataPreference$$2, Parcel parcel$$5, int flags) {
    String name;
    name = settingsFeedDataPreference$$2.name;
    parcel$$5.writeString(name);
    int value;
    value = settingsFeedDataPreference$$2.value;
    parcel$$5.writeInt(value);
    int position;
    position = settingsFeedDataPreference$$2.position;
    parcel$$5.writeInt(position);
  }

  @Override
  public SettingsFeed.Data getParcel() {
    // Returns the wrapped data, null if null was wrapped or the parcel began with -1.
    return data$$0;
  }

  public static final class ParcelCreator implements Parcelable.Creator<SettingsFeed$Data$$Parcelable> {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public SettingsFeed$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new SettingsFeed$Data$$Parcelable(parcel$$3);
    }

    @Override
    public SettingsFeed$Data$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new SettingsFeed$Data$$Parcelable[size];
    }
  }
}
