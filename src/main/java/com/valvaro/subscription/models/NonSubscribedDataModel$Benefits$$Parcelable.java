/*
 * Lets a single Benefits entry travel through an Android Parcel on its own. writeToParcel writes
 * -1 for null, or 1 followed by image, thumbnail, subTitle and title. The Parcel constructor,
 * which CREATOR calls, reads them back in that order, and getParcel returns the wrapped or rebuilt
 * entry. The byte layout after the marker is the same one the NonSubscribedDataModel wrapper uses
 * for each benefits element.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$Benefits$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits>
{

  /**
   * Holds the entry to write, or the one rebuilt by reading; null when the leading marker was -1.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$0;

  /**
   * Any leading int other than -1 is taken as present, and the four strings are read next.
   */
  public NonSubscribedDataModel$Benefits$$Parcelable(android.os.Parcel parcel$$0) {
    benefits$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(parcel$$0);
  }

  public NonSubscribedDataModel$Benefits$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$2) {
    benefits$$0 = benefits$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, 1 a present one
    if (benefits$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(benefits$$0, parcel$$1, flags);
    }
  }

  /**
   * Reads in writer order. Because all four fields are strings, a mismatch in order would go
   * unnoticed and simply put each value in the wrong field.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Benefits readcom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$4;

    benefits$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel.Benefits();

    java.lang.String image$$0;
    image$$0 = parcel$$2.readString();

    benefits$$4.image = image$$0;

    java.lang.String thumbnail$$0;
    thumbnail$$0 = parcel$$2.readString();

    benefits$$4.thumbnail = thumbnail$$0;

    java.lang.String subTitle$$0;
    subTitle$$0 = parcel$$2.readString();

    benefits$$4.subTitle = subTitle$$0;

    java.lang.String title$$0;
    title$$0 = parcel$$2.readString();

    benefits$$4.title = title$$0;

    return benefits$$4;
  }

  /**
   * No marker is written for each string, because Parcel.writeString records null itself.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$6, android.os.Parcel parcel$$3, int flags$$2) {
    parcel$$3.writeString(benefits$$6.image);

    parcel$$3.writeString(benefits$$6.thumbnail);

    parcel$$3.writeString(benefits$$6.subTitle);

    parcel$$3.writeString(benefits$$6.title);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel.Benefits getParcel() {
    // Null if the entry was read from a -1 marker or the object was built with null.
    return benefits$$0;
  }

  /**
   * Android looks up this public static field by name to unparcel the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$Benefits$$Parcelable> {

        @Override
        public NonSubscribedDataModel$Benefits$$Parcelable[] newArray(int size) {
          return new NonSubscribedDataModel$Benefits$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$Benefits$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
          return new NonSubscribedDataModel$Benefits$$Parcelable(parcel$$5);
        }

  }
}
