/*
 * Wraps a SettingsFeed so it can travel through an Android Parcel and be retrieved with getParcel.
 * writeToParcel writes a presence marker and then descends through writeSettingsFeed,
 * writeSettingsData, writePreference and writeAddress. The Parcel constructor reads the same
 * values back through the matching read methods. A null object is written as -1 and a present one
 * as 1 before its fields, while arrays and the preference list are preceded by their size, or -1
 * for null. Readers and writers share only the Parcel's read position, so they must visit fields
 * in identical order for a round trip to succeed.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

public class SettingsFeed$$Parcelable
        implements Parcelable, ParcelWrapper<SettingsFeed> {
  /**
   * The wrapped feed, possibly null; a null feed is written as a lone -1.
   */
  private SettingsFeed feed$$0;

  /**
   * Android finds this static field by name to rebuild the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public SettingsFeed$$Parcelable(SettingsFeed feed$$2) {
    feed$$0 = feed$$2;
  }

  public SettingsFeed$$Parcelable(Parcel parcel$$0) {
    // Reads the leading marker; -1 yields a null feed, and any other value leads into
    // readSettingsFeed.
    feed$$0 = parcel$$0.readInt() == -1 ? null : readSettingsFeed(parcel$$0);
  }

  /**
   * Reads six strings in writeAddress order; the presence marker is consumed by the caller first.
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
   * Reads name, value and position in writePreference order; the per-element marker has already
   * been read by readSettingsData.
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
   * Reads data behind its marker, then token, sequence, count and updatedAt, matching
   * writeSettingsFeed.
   */
  private SettingsFeed readSettingsFeed(Parcel parcel$$2) {
    SettingsFeed settingsFeed$$0;
    settingsFeed$$0 = new SettingsFeed();
    SettingsFeed.Data data$$0 = parcel$$2.readInt() == -1 ? null : readSettingsData(parcel$$2);
    settingsFeed$$0.data = data$$0;
    String token;
    token = parcel$$2.readString();
    settingsFeed$$0.token = token;
    int sequence;
    sequence = parcel$$2.readInt();
    settingsFeed$$0.sequence = sequence;
    int count;
    count = parcel$$2.readInt();
    settingsFeed$$0.count = count;
    long updatedAt;
    updatedAt = parcel$$2.readLong();
    settingsFeed$$0.updatedAt = updatedAt;
    return settingsFeed$$0;
  }

  /**
   * Reads preferences, items, secondaryAddress, kind, featuredItems, total, code and label in the
   * order writeSettingsData writes them; this data carries no primary address field.
   */
  private SettingsFeed.Data readSettingsData(Parcel parcel$$3) {
    SettingsFeed.Data settingsFeedData$$0;
    settingsFeedData$$0 = new SettingsFeed.Data();
    List<SettingsFeed.Data.Preference> list$$0;
    int int$$7;
    int$$7 = parcel$$3.readInt();
    // A negative size gives a null list; otherwise an ArrayList is built whatever List type was
    // written, and a size of 0 gives an empty list.
    if (int$$7 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<SettingsFeed.Data.Preference>();
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        // Each element has its own marker, so null entries keep their place: a list of one
        // preference followed by null is written as 2, 1, the preference fields, -1, and read back
        // as two entries with the second null.
        SettingsFeed.Data.Preference settingsFeedDataPreference$$1 = parcel$$3.readInt() == -1 ? null : readPreference(parcel$$3);
        list$$0.add(settingsFeedDataPreference$$1);
      }
    }
    settingsFeedData$$0.preferences = list$$0;
    FeedModels.FeedItem[] feedItemArray$$1;
    int int$$9;
    int$$9 = parcel$$3.readInt();
    // A negative count means a null array and zero an empty array; otherwise exactly that many
    // serialized items follow.
    if (int$$9 < 0) {
      feedItemArray$$1 = null;
    } else {
      feedItemArray$$1 = new FeedModels.FeedItem[
        int$$9];
      for (int int$$10 = 0; int$$10 < int$$9; int$$10++) {
        FeedModels.FeedItem feedItem$$2;
        feedItem$$2 = (FeedModels.FeedItem)parcel$$3.readSerializable();
        feedItemArray$$1[int$$10] = feedItem$$2;
      }
    }
    settingsFeedData$$0.items = feedItemArray$$1;
    // Only secondaryAddress is carried here, behind its own presence marker.
    FeedModels.Address address$$1 = parcel$$3.readInt() == -1 ? null : readAddress(parcel$$3);
    settingsFeedData$$0.secondaryAddress = address$$1;
    FeedModels.FeedKind kind;
    // kind is read as one serialized value with no separate marker.
    kind = (FeedModels.FeedKind)parcel$$3.readSerializable();
    settingsFeedData$$0.kind = kind;
    FeedModels.FeedItem[] feedItemArray$$2;
    int int$$11;
    int$$11 = parcel$$3.readInt();
    if (int$$11 < 0) {
      feedItemArray$$2 = null;
    } else {
      feedItemArray$$2 = new FeedModels.FeedItem[
        int$$11];
      for (int int$$12 = 0; int$$12 < int$$11; int$$12++) {
        FeedModels.FeedItem feedItem$$3;
        feedItem$$3 = (FeedModels.FeedItem)parcel$$3.readSerializable();
        feedItemArray$$2[int$$12] = feedItem$$3;
      }
    }
    settingsFeedData$$0.featuredItems = feedItemArray$$2;
    int int$$13;
    int$$13 = parcel$$3.readInt();
    settingsFeedData$$0.total = int$$13;
    String code;
    code = parcel$$3.readString();
    settingsFeedData$$0.code = code;
    String label;
    label = parcel$$3.readString();
    settingsFeedData$$0.label = label;
    return settingsFeedData$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    // -1 marks a null value, 1 a present one
    if (feed$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writeSettingsFeed(feed$$0, parcel$$4, flags);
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
   * Writes the data marker and body before token, sequence, count and updatedAt, the order
   * readSettingsFeed expects.
   */
  private void writeSettingsFeed(SettingsFeed settingsFeed$$1, Parcel parcel$$5, int flags) {
    SettingsFeed.Data data$$1 = settingsFeed$$1.data;
    if (data$$1 == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeSettingsData(settingsFeed$$1.data, parcel$$5, flags);
    }
    String token;
    token = settingsFeed$$1.token;
    parcel$$5.writeString(token);
    int sequence;
    sequence = settingsFeed$$1.sequence;
    parcel$$5.writeInt(sequence);
    int count;
    count = settingsFeed$$1.count;
    parcel$$5.writeInt(count);
    long updatedAt;
    updatedAt = settingsFeed$$1.updatedAt;
    parcel$$5.writeLong(updatedAt);
  }

  /**
   * Writes fields in the order readSettingsData reads them; editing one side without the other
   * shifts every later field.
   */
  private void writeSettingsData(SettingsFeed.Data settingsFeedData$$1, Parcel parcel$$5, int flags) {
    List<SettingsFeed.Data.Preference> list$$1 = settingsFeedData$$1.preferences;
    if (list$$1 == null) {
      parcel$$5.writeInt(-1);
    } else {
      // The size goes before the elements so the reader knows how many marker-and-body pairs
      // follow.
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
      parcel$$5.writeInt(settingsFeedData$$1.items.length);
      for (FeedModels.FeedItem feedItem$$4 : settingsFeedData$$1.items) {
        parcel$$5.writeSerializable(feedItem$$4);
      }
    }
    if (settingsFeedData$$1.secondaryAddress == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeAddress(settingsFeedData$$1.secondaryAddress, parcel$$5, flags);
    }
    FeedModels.FeedKind kind;
    kind = settingsFeedData$$1.kind;
    parcel$$5.writeSerializable(kind);
    if (settingsFeedData$$1.featuredItems == null) {
      parcel$$5.writeInt(-1);
    } else {
      // featuredItems uses the same length-then-elements layout as items, with -1 for a null
      // array.
      parcel$$5.writeInt(settingsFeedData$$1.featuredItems.length);
      for (FeedModels.FeedItem feedItem$$5 : settingsFeedData$$1.featuredItems) {
        parcel$$5.writeSerializable(feedItem$$5);
      }
    }
    // total is written as a plain int with no marker.
    parcel$$5.writeInt(settingsFeedData$$1.total);
    String code;
    code = settingsFeedData$$1.code;
    parcel$$5.writeString(code);
    String label;
    label = settingsFeedData$$1.label;
    parcel$$5.writeString(label);
  }

  /**
   * Writes exactly three values and no marker; writeSettingsData writes the marker before calling.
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
  public SettingsFeed getParcel() {
    // Returns the wrapped feed, which is null when null was wrapped or the parcel began with -1.
    return feed$$0;
  }

  public static final class ParcelCreator implements Parcelable.Creator<SettingsFeed$$Parcelable> {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public SettingsFeed$$Parcelable createFromParcel(Parcel parcel$$8) {
      // Delegates to the Parcel constructor, which reads the leading marker and the whole feed.
      return new SettingsFeed$$Parcelable(parcel$$8);
    }

    @Override
    public SettingsFeed$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new SettingsFeed$$Parcelable[size];
    }
  }
}
