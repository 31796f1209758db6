/*
 * Parcelable wrapper for a single NewsDetailData.MetaData. It writes a -1 or 1 presence marker and
 * then the eleven fields in a fixed order, and reads them back in that same order. The order is
 * the same one NewsDetailData$$Parcelable uses for nested metadata.
 */
package com.valvaro.news.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsDetailData$MetaData$$Parcelable
    implements Parcelable, ParcelWrapper<NewsDetailData.MetaData>
{

  private NewsDetailData.MetaData metaData;

  /**
   * Android looks this field up by the name CREATOR when a Bundle holding the wrapper is unpacked.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Creator<NewsDetailData$MetaData$$Parcelable> {
    @Override
    public NewsDetailData$MetaData$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsDetailData$MetaData$$Parcelable(parcel);
    }

    @Override
    public NewsDetailData$MetaData$$Parcelable[] newArray(int size) {
      return new NewsDetailData$MetaData$$Parcelable[size];
    }
  }

  /**
   * The marker is read before any field, and -1 gives a null MetaData.
   */
  public NewsDetailData$MetaData$$Parcelable(Parcel parcel) {
    NewsDetailData.MetaData data;
    if (parcel .readInt() == -1) {
      data = null;
    } else {
      data = readMetaData(parcel);
    }
    metaData = data;
  }

  public NewsDetailData$MetaData$$Parcelable(NewsDetailData.MetaData data) {
    metaData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (metaData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeMetaData(metaData, parcel, flags);
    }
  }

  /**
   * Strings and ints alternate exactly as writeMetaData writes them. A new field must go in the
   * same place here, in writeMetaData and in the NewsDetailData wrapper.
   */
  private NewsDetailData.MetaData readMetaData(Parcel parcel) {
    NewsDetailData.MetaData data = new NewsDetailData.MetaData();
    data .whatsappShares = parcel .readString();
    data .pollPosition = parcel .readInt();
    data .fbShares = parcel .readString();
    data .shareText = parcel .readString();
    data .externalId = parcel .readString();
    data .fontSize = parcel .readInt();
    data .isNativeRenderer = parcel .readInt();
    data .id = parcel .readString();
    data .categoryName = parcel .readString();
    data .categoryId = parcel .readInt();
    data .dataSaver = parcel .readInt();
    return data;
  }

  private void writeMetaData(NewsDetailData.MetaData data, Parcel parcel, int flags) {
    parcel .writeString(data .whatsappShares);
    parcel .writeInt(data .pollPosition);
    parcel .writeString(data .fbShares);
    parcel .writeString(data .shareText);
    parcel .writeString(data .externalId);
    parcel .writeInt(data .fontSize);
    parcel .writeInt(data .isNativeRenderer);
    parcel .writeString(data .id);
    parcel .writeString(data .categoryName);
    parcel .writeInt(data .categoryId);
    parcel .writeInt(data .dataSaver);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null when a null MetaData was wrapped or read back.
   */
  @Override
  public NewsDetailData.MetaData getParcel() {
    return metaData;
  }

}
