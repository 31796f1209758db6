/*
 * Wraps one PnrFeed.Status for an Android Parcel as a -1/1 presence marker followed by line3,
 * type, line2 and line1. The Parcel constructor reads the marker and, unless it is -1, rebuilds
 * the Status through readPnrFeedStatus in that same order.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PnrFeed$Status$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.PnrFeed.Status>
{

  private com.valvaro.newfeed.data.PnrFeed.Status status;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public PnrFeed$Status$$Parcelable(com.valvaro.newfeed.data.PnrFeed.Status status) {
    this.status = status;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (status == null) {
      parcel.writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedStatus(status, parcel, flags);
    }
  }

  /**
   * The int type sits between line3 and line2. Reordering either side would make the reader take
   * an int where a string was written.
   */
  private void writePnrFeedStatus(com.valvaro.newfeed.data.PnrFeed.Status status, android.os.Parcel parcel, int flags) {
    parcel .writeString(status .line3);
    parcel .writeInt(status .type);
    parcel .writeString(status .line2);
    parcel .writeString(status .line1);
  }

  public int describeContents() {
    return  0;
  }

  public com.valvaro.newfeed.data.PnrFeed.Status getParcel() {
    return status;
  }

  /**
   * A -1 marker leaves status null; any other value reads the four fields.
   */
  public PnrFeed$Status$$Parcelable(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Status value;
    if (parcel .readInt() == -1) {
      value = null;
    } else {
      value = readPnrFeedStatus(parcel);
    }
    status = value;
  }

  private com.valvaro.newfeed.data.PnrFeed.Status readPnrFeedStatus(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Status status = new com.valvaro.newfeed.data.PnrFeed.Status();
    status .line3 = parcel .readString();
    status .type = parcel .readInt();
    status .line2 = parcel .readString();
    status .line1 = parcel .readString();
    return status;
  }

  /**
   * Raw Creator whose methods delegate to the typed fromParcel and newWrapperArray.
   */
  public static final class ParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public com.valvaro.newfeed.data.PnrFeed$Status$$Parcelable fromParcel(android.os.Parcel parcel) {
      return new com.valvaro.newfeed.data.PnrFeed$Status$$Parcelable(parcel);
    }

    public com.valvaro.newfeed.data.PnrFeed$Status$$Parcelable[] newWrapperArray(int size) {
      return new com.valvaro.newfeed.data.PnrFeed$Status$$Parcelable[size] ;
    }

  }

}
