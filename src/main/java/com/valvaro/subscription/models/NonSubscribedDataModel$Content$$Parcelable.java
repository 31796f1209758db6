/*
 * Lets a single Content item, an iconUrl and a text string, travel through an Android Parcel.
 * writeToParcel writes -1 for null, or 1 followed by the two strings, and the Parcel constructor,
 * which CREATOR calls, reads them back in that order. The layout matches the one used for Content
 * elements inside the Ftue and NonSubscribedDataModel wrappers.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$Content$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel.Content>
{

  /**
   * The wrapped item; null when the marker read was -1 or null was passed in.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$0;

  /**
   * Reads the presence marker first; only -1 yields null.
   */
  public NonSubscribedDataModel$Content$$Parcelable(android.os.Parcel parcel$$0) {
    content$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(parcel$$0);
  }

  public NonSubscribedDataModel$Content$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$2) {
    content$$0 = content$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, 1 a present one
    if (content$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(content$$0, parcel$$1, flags);
    }
  }

  /**
   * iconUrl is read before text because the writer below uses that order.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Content readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$4;

    content$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel.Content();

    java.lang.String iconUrl$$0;
    iconUrl$$0 = parcel$$2.readString();

    content$$4.iconUrl = iconUrl$$0;

    java.lang.String text$$0;
    text$$0 = parcel$$2.readString();

    content$$4.text = text$$0;

    return content$$4;
  }

  /**
   * Two bare strings; Parcel handles a null string by itself, so no marker is written.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$6, android.os.Parcel parcel$$3, int flags$$2) {
    parcel$$3.writeString(content$$6.iconUrl);

    parcel$$3.writeString(content$$6.text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel.Content getParcel() {
    // Returns the wrapped or rebuilt item, possibly null.
    return content$$0;
  }

  /**
   * Android finds this public static field by name when unparcelling.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$Content$$Parcelable> {

        @Override
        public NonSubscribedDataModel$Content$$Parcelable[] newArray(int size) {
          return new NonSubscribedDataModel$Content$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$Content$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
          return new NonSubscribedDataModel$Content$$Parcelable(parcel$$5);
        }

  }
}
