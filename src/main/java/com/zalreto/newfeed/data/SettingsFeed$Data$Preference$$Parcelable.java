/*
 * Wraps a single SettingsFeed.Data.Preference for transport through an Android Parcel.
 * writeToParcel writes a -1 or 1 presence marker followed by name, value and position, and the
 * Parcel constructor reads them back in the same order. getParcel then returns the rebuilt
 * preference, or null.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SettingsFeed$Data$Preference$$Parcelable
        implements Parcelable, ParcelWrapper<SettingsFeed.Data.Preference> {
  /**
   * The wrapped preference, possibly null.
   */
  private SettingsFeed.Data.Preference preference$$0;

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public SettingsFeed$Data$Preference$$Parcelable(SettingsFeed.Data.Preference preference$$2) {
    preference$$0 = preference$$2;
  }

  public SettingsFeed$Data$Preference$$Parcelable(Parcel parcel$$0) {
    // Only an exact -1 gives null; any other marker leads into readPreference.
    preference$$0 = parcel$$0.readInt() == -1 ? null : readPreference(parcel$$0);
  }

  /**
   * Reads the string name, then the ints value and position, the order writePreference uses.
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

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    // -1 marks a null value, 1 a present one
    if (preference$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writePreference(preference$$0, parcel$$4, flags);
    }
  }

  /**
   * Writes three values with no marker of its own; writeToParcel supplies the marker.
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
  public SettingsFeed.Data.Preference getParcel() {
    // Returns the wrapped preference, null if null was wrapped or the marker was -1.
    return preference$$0;
  }

  public static final class ParcelCreator implements Parcelable.Creator<SettingsFeed$Data$Preference$$Parcelable> {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public SettingsFeed$Data$Preference$$Parcelable createFromParcel(
        Parcel parcel$$6) {
      return new SettingsFeed$Data$Preference$$Parcelable(parcel$$6);
    }

    @Override
    public SettingsFeed$Data$Preference$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new SettingsFeed$Data$Preference$$Parcelable[size];
    }
  }
}
