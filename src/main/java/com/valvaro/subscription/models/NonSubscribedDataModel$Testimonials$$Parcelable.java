/*
 * Lets a single Testimonials object, a list of strings plus a title, travel through an Android
 * Parcel. writeToParcel writes -1 for null or 1 before the body. The Parcel constructor, which
 * CREATOR calls, reads it back in the same order. Unlike the object lists in the other wrappers,
 * the string list has no marker for each element; its count is followed directly by that many
 * strings.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$Testimonials$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials>
{

  /**
   * The wrapped object; null when built with null or read from a -1 marker.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$0;

  /**
   * Only a leading -1 gives null; anything else leads into the body read.
   */
  public NonSubscribedDataModel$Testimonials$$Parcelable(android.os.Parcel parcel$$0) {
    testimonials$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(parcel$$0);
  }

  public NonSubscribedDataModel$Testimonials$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$2) {
    testimonials$$0 = testimonials$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, a non-negative int a present one
    if (testimonials$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(testimonials$$0, parcel$$1, flags);
    }
  }

  private com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials readcom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$4;

    testimonials$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials();

    // A negative count restores a null data list, while 0 gives an empty one. A count of 2 means
    // exactly two readString calls follow, with no markers between them.
    int int$list$$0 = parcel$$2.readInt();
    java.util.ArrayList<java.lang.String> list$list$$0;
    if (int$list$$0 < 0) {
      list$list$$0 = null;
    } else {
      list$list$$0 = new java.util.ArrayList<java.lang.String>();
      int int$list$$1;
      for ( int$list$$1 = 0; int$list$$1 < int$list$$0; int$list$$1++ ) {

        java.lang.String string$$0;
        // A null string written by writeString comes back as null here, so null entries keep their
        // places without a marker.
        string$$0 = parcel$$2.readString();

        list$list$$0.add(string$$0);
      }
    }

    testimonials$$4.data = (java.util.List<java.lang.String>) list$list$$0;

    java.lang.String title$$0;
    // title follows the list, so it is read only after all the counted strings have been consumed.
    title$$0 = parcel$$2.readString();

    testimonials$$4.title = title$$0;

    return testimonials$$4;
  }

  /**
   * Writes the count or -1, then each string directly, then title, matching the reader above.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$6, android.os.Parcel parcel$$3, int flags$$2) {
    if (testimonials$$6.data == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(testimonials$$6.data.size());
      // For example, the data list of "a" and null is written as 2, "a", null, with the null
      // handled inside Parcel.writeString.
      for (java.lang.String string$$2 : testimonials$$6.data) {
        parcel$$3.writeString(string$$2);
      }
    }

    parcel$$3.writeString(testimonials$$6.title);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials getParcel() {
    // Returns the wrapped or rebuilt object, possibly null.
    return testimonials$$0;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * Android finds this public static field by name to rebuild the wrapper.
   */
  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$Testimonials$$Parcelable> {

        @Override
        public NonSubscribedDataModel$Testimonials$$Parcelable[] newArray(int size) {
          return new NonSubscribedDataModel$Testimonials$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$Testimonials$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
          return new NonSubscribedDataModel$Testimonials$$Parcelable(parcel$$5);
        }

  }
}
