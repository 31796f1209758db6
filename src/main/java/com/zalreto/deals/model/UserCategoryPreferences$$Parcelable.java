/*
 * Writes a UserCategoryPreferences object into an Android Parcel and reads it back, with getParcel
 * returning it through Parceler's ParcelWrapper interface. writeToParcel writes a -1 or 1 presence
 * marker, then the label, the primitive value and the flagged selected Boolean. The constructor
 * that takes a Parcel reads these back in the same order.
 */
package com.zalreto.deals.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCategoryPreferences$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper {

  public static final UserCategoryPreferencesCreator CREATOR = new UserCategoryPreferencesCreator();
  private UserCategoryPreferences preferences;

  @Override
  public Object getParcel() {
    return getPreferences();
  }

  public UserCategoryPreferences$$Parcelable(Parcel parcel) {
    // A marker of -1 gives null preferences, and nothing more is read.
    this.preferences = parcel.readInt() == -1 ? null : readUserCategoryPreferences(parcel);
  }

  public UserCategoryPreferences$$Parcelable(UserCategoryPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (preferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeUserCategoryPreferences(preferences, parcel, flags);
    }
  }

  private UserCategoryPreferences readUserCategoryPreferences(Parcel parcel) {
    UserCategoryPreferences dealOption1 = new UserCategoryPreferences();
    dealOption1.label = parcel.readString();
    // value is a primitive int stored without a flag. selected then takes a flag (negative for
    // null) followed by 1 or 0, and only 1 reads back as true.
    dealOption1.value = parcel.readInt();
    dealOption1.selected = (parcel.readInt() < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    return dealOption1;
  }

  private void writeUserCategoryPreferences(UserCategoryPreferences dealOption, Parcel parcel, int flags) {
    parcel.writeString(dealOption.label);
    // The order label, value, selected must match readUserCategoryPreferences.
    parcel.writeInt(dealOption.value);
    if (dealOption.selected == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(dealOption.selected ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public UserCategoryPreferences getPreferences() {
    return preferences;
  }

  /**
   * The Parcelable framework uses this to rebuild single wrappers and to allocate arrays of them.
   */
  public static final class UserCategoryPreferencesCreator implements Parcelable.Creator<UserCategoryPreferences$$Parcelable> {
    @Override
    public UserCategoryPreferences$$Parcelable createFromParcel(Parcel parcel) {
      return new UserCategoryPreferences$$Parcelable(parcel);
    }

    @Override
    public UserCategoryPreferences$$Parcelable[] newArray(int size) {
      return new UserCategoryPreferences$$Parcelable[size];
    }
  }
}
