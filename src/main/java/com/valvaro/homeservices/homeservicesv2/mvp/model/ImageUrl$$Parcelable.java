/*
 * Wraps an ImageUrl for transfer in an Android Parcel as one presence int followed by six nullable
 * strings. writeImageUrl and readImageUrl both use the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi,
 * xhdpi, which is not the field declaration order. Any change must be made to both methods
 * together or the density URLs will be swapped on read.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ImageUrl$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl> {

  /**
   * Wrapped value; may be null, in which case writeToParcel emits only -1.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$0;

  public static final ImageUrl$$Parcelable.ImageUrlParcelCreator CREATOR = new ImageUrl$$Parcelable.ImageUrlParcelCreator();

  /**
   * Used for framework CREATOR instantiation.
   */
  public ImageUrl$$Parcelable(Parcel parcel) {
    // A -1 marker means a null ImageUrl was written and no strings follow.
    imageUrl$$0 = (parcel.readInt() == -1)
        ? null
        : readImageUrl(parcel);
  }

  public ImageUrl$$Parcelable(
      com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$2) {
    imageUrl$$0 = imageUrl$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (imageUrl$$0 == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      writeImageUrl(imageUrl$$0, parcel, i);
    }
  }

  /**
   * Writes six strings; null strings are allowed and come back as null.
   */
  private void writeImageUrl(
      com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$2, Parcel parcel, int i) {
    parcel.writeString(imageUrl$$2.xxxhdpi);
    parcel.writeString(imageUrl$$2.ldpi);
    parcel.writeString(imageUrl$$2.mdpi);
    parcel.writeString(imageUrl$$2.xxhdpi);
    parcel.writeString(imageUrl$$2.hdpi);
    parcel.writeString(imageUrl$$2.xhdpi);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl getParcel() {
    return imageUrl$$0;
  }

  /**
   * Reads the same six strings in write order into a new ImageUrl.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl readImageUrl(Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl imageUrl$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.ImageUrl();
    imageUrl$$1.xxxhdpi = parcel.readString();
    imageUrl$$1.ldpi = parcel.readString();
    imageUrl$$1.mdpi = parcel.readString();
    imageUrl$$1.xxhdpi = parcel.readString();
    imageUrl$$1.hdpi = parcel.readString();
    imageUrl$$1.xhdpi = parcel.readString();
    return imageUrl$$1;
  }

  /**
   * Creator that Android finds through CREATOR; it rebuilds the wrapper via the Parcel
   * constructor.
   */
  public static final class ImageUrlParcelCreator implements Parcelable.Creator<ImageUrl$$Parcelable> {

    @Override
    public ImageUrl$$Parcelable createFromParcel(Parcel parcel) {
      return new ImageUrl$$Parcelable(parcel);
    }

    @Override
    public ImageUrl$$Parcelable[] newArray(int size) {
      return new ImageUrl$$Parcelable[size];
    }
  }
}
