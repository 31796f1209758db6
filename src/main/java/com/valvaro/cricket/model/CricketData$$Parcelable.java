/*
 * Converts a plain CricketData, made of four int fields, to and from an Android Parcel behind a
 * -1/1 presence flag. CricketCarousel$$Parcelable writes the same four fields in the same order
 * for its subclass, but does so itself rather than calling this class.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelWrapper;

@SuppressWarnings("WeakerAccess")
public class CricketData$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<CricketData>
{

  /**
   * Null is written as a lone -1.
   */
  private CricketData cricketData;
  @SuppressWarnings("UnusedDeclaration")
  public final static com.valvaro.cricket.model.CricketData$$Parcelable.CricketDataParcelCreator CREATOR = new com.valvaro.cricket.model.CricketData$$Parcelable.CricketDataParcelCreator();

  public CricketData$$Parcelable(android.os.Parcel parcel) {
    cricketData = ((parcel.readInt() == -1)?null:readcom_valvaro_cricket_model_CricketData(parcel));
  }

  public CricketData$$Parcelable(CricketData data) {
    cricketData = data;
  }

  @Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (cricketData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_valvaro_cricket_model_CricketData(cricketData , parcel , flags);
    }
  }

  private CricketData readcom_valvaro_cricket_model_CricketData(android.os.Parcel parcel) {
    CricketData data = new CricketData();
    // Must follow the writer's order. All four fields are ints, so a swap raises no error and only
    // exchanges values.
    data .dfpBannerEnabled = parcel .readInt();
    data .viewType = parcel .readInt();
    data .liveMatchPosition = parcel .readInt();
    data .page = parcel .readInt();
    return data;
  }

  private void writecom_valvaro_cricket_model_CricketData(CricketData data, android.os.Parcel parcel, int flags) {
    // With dfpBannerEnabled 1, viewType 3, liveMatchPosition 0 and page 2, the parcel receives 1,
    // 1, 3, 0, 2: the presence flag, then the fields in write order.
    parcel .writeInt(data .dfpBannerEnabled);
    parcel .writeInt(data .viewType);
    parcel .writeInt(data .liveMatchPosition);
    parcel .writeInt(data .page);
  }

  @Override
public int describeContents() {
    return  0;
  }

  @Override
public CricketData getParcel() {
    return cricketData;
  }

  @SuppressWarnings("ParcelCreator")
  public final static class CricketDataParcelCreator
      implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketData$$Parcelable>
  {


    @Override
    public com.valvaro.cricket.model.CricketData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.cricket.model.CricketData$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.cricket.model.CricketData$$Parcelable[] newArray(int size) {
      return new com.valvaro.cricket.model.CricketData$$Parcelable[size];
    }

  }

}
