/*
 * Lets a single Ctas entry travel through an Android Parcel. writeToParcel writes -1 for null, or
 * 1 followed by ctaType as an int and then ctaText, deeplink and ctaSubtext as strings. The Parcel
 * constructor, which CREATOR calls, reads them back in that order. The layout is the same as the
 * one used for Ctas inside the Ftue and NonSubscribedDataModel wrappers.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$Ctas$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel.Ctas>
{

  /**
   * The wrapped entry; null when built with null or read from a -1 marker.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$0;

  /**
   * Only a leading -1 gives null; any other int leads into the field reads.
   */
  public NonSubscribedDataModel$Ctas$$Parcelable(android.os.Parcel parcel$$0) {
    ctas$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(parcel$$0);
  }

  public NonSubscribedDataModel$Ctas$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$2) {
    ctas$$0 = ctas$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, 1 a present one
    if (ctas$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(ctas$$0, parcel$$1, flags);
    }
  }

  /**
   * ctaType must come first as an int. Reading a string in its place would misalign every value
   * after it.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ctas readcom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$4;

    ctas$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel.Ctas();

    int ctaType$$0;
    ctaType$$0 = parcel$$2.readInt();

    ctas$$4.ctaType = ctaType$$0;

    java.lang.String ctaText$$0;
    ctaText$$0 = parcel$$2.readString();

    ctas$$4.ctaText = ctaText$$0;

    java.lang.String deeplink$$0;
    deeplink$$0 = parcel$$2.readString();

    ctas$$4.deeplink = deeplink$$0;

    java.lang.String ctaSubtext$$0;
    ctaSubtext$$0 = parcel$$2.readString();

    ctas$$4.ctaSubtext = ctaSubtext$$0;

    return ctas$$4;
  }

  /**
   * The same sequence of one int and three strings that the reader expects.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$6, android.os.Parcel parcel$$3, int flags$$2) {
    parcel$$3.writeInt(ctas$$6.ctaType);

    parcel$$3.writeString(ctas$$6.ctaText);

    parcel$$3.writeString(ctas$$6.deeplink);

    parcel$$3.writeString(ctas$$6.ctaSubtext);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel.Ctas getParcel() {
    // Returns the wrapped or rebuilt entry, possibly null.
    return ctas$$0;
  }

  /**
   * Android finds this public static field by name to rebuild the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$Ctas$$Parcelable> {

        @Override
        public NonSubscribedDataModel$Ctas$$Parcelable[] newArray(int size) {
          return new NonSubscribedDataModel$Ctas$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$Ctas$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
          return new NonSubscribedDataModel$Ctas$$Parcelable(parcel$$5);
        }

  }
}
