/*
 * Wraps a MediaSource so it can travel in an Android Parcel, acting as the Parceler ParcelWrapper
 * for that type. Writing puts a presence marker and then the four string fields; reading checks
 * the marker and rebuilds a new MediaSource field by field. CREATOR lets the Android framework
 * rebuild the wrapper, and getParcel hands back the wrapped object.
 */
package com.valvaro.newfeed.data.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaSource$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.media.MediaSource> {

  private com.valvaro.newfeed.data.media.MediaSource mediaSource$$0;

  public MediaSource$$Parcelable(android.os.Parcel parcel$$2) {
    // The -1 written by writeToParcel for a null source makes a null wrap back as null, not as an
    // empty MediaSource.
    mediaSource$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_newfeed_data_media_MediaSource(parcel$$2);
  }

  public MediaSource$$Parcelable(com.valvaro.newfeed.data.media.MediaSource mediaSource$$1) {
    mediaSource$$0 = mediaSource$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    if (mediaSource$$0 == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writecom_valvaro_newfeed_data_media_MediaSource(mediaSource$$0, parcel$$3, flags);
    }
  }

  /**
   * Reads imgIconUri, subscriber, name and location in exactly the order the write method emits
   * them; changing only one of the two orders would shift values into the wrong fields.
   */
  private com.valvaro.newfeed.data.media.MediaSource readcom_valvaro_newfeed_data_media_MediaSource(android.os.Parcel parcel$$4) {
    com.valvaro.newfeed.data.media.MediaSource mediaSource$$3;
    mediaSource$$3 = new com.valvaro.newfeed.data.media.MediaSource();
    mediaSource$$3.imgIconUri = parcel$$4.readString();
    mediaSource$$3.subscriber = parcel$$4.readString();
    mediaSource$$3.name = parcel$$4.readString();
    mediaSource$$3.location = parcel$$4.readString();
    return mediaSource$$3;
  }

  private void writecom_valvaro_newfeed_data_media_MediaSource(com.valvaro.newfeed.data.media.MediaSource mediaSource$$5, android.os.Parcel parcel$$6, int flags) {
    parcel$$6.writeString(mediaSource$$5.imgIconUri);
    parcel$$6.writeString(mediaSource$$5.subscriber);
    parcel$$6.writeString(mediaSource$$5.name);
    parcel$$6.writeString(mediaSource$$5.location);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.newfeed.data.media.MediaSource getParcel() {
    return mediaSource$$0;
  }

  public static final Parcelable.Creator<com.valvaro.newfeed.data.media.MediaSource$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.newfeed.data.media.MediaSource$$Parcelable>() {
    @Override
    public com.valvaro.newfeed.data.media.MediaSource$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new com.valvaro.newfeed.data.media.MediaSource$$Parcelable(parcel$$1);
    }

    @Override
    public com.valvaro.newfeed.data.media.MediaSource$$Parcelable[] newArray(int size) {
      return new com.valvaro.newfeed.data.media.MediaSource$$Parcelable[size];
    }
  };
}
