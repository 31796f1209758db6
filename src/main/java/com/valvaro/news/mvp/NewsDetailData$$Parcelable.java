/*
 * Parcelable wrapper that writes a NewsDetailData into an Android Parcel and rebuilds it step by
 * step. Reading and writing follow the same order. First comes a -1 or 1 presence marker for the
 * whole object, then a marker and the eleven MetaData fields, then a list length (-1 for null).
 * Each Html item follows as its own marker plus its view type. Only viewType is stored for an Html
 * block.
 */
package com.valvaro.news.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.news.data.Html;
import com.valvaro.news.mvp.NewsDetailData.MetaData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class NewsDetailData$$Parcelable
    implements Parcelable, ParcelWrapper<NewsDetailData>
{

  private NewsDetailData newsDetailData;

  /**
   * Android finds this field by the name CREATOR when it unpacks the Parcelable, so it must stay
   * public, static and named as it is.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Creator<NewsDetailData$$Parcelable> {
    @Override
    public NewsDetailData$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsDetailData$$Parcelable(parcel);
    }

    @Override
    public NewsDetailData$$Parcelable[] newArray(int size) {
      return new NewsDetailData$$Parcelable[size];
    }
  }

  /**
   * Reads the marker that writeToParcel wrote: -1 gives a null payload, and any other value means
   * the object body follows.
   */
  public NewsDetailData$$Parcelable(Parcel parcel) {
    NewsDetailData data;
    if (parcel .readInt() == -1) {
      data = null;
    } else {
      data = readNewsDetailData(parcel);
    }
    newsDetailData = data;
  }

  public NewsDetailData$$Parcelable(NewsDetailData data) {
    newsDetailData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (newsDetailData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeNewsDetailData(newsDetailData, parcel, flags);
    }
  }

  /**
   * Builds a new NewsDetailData, so its default empty objectList is replaced by whatever the
   * parcel holds. That may be null.
   */
  private NewsDetailData readNewsDetailData(Parcel parcel) {
    List<Html> list;
    MetaData metaData;
    NewsDetailData data = new NewsDetailData();
    if (parcel .readInt() == -1) {
      metaData = null;
    } else {
      metaData = readMetaData(parcel);
    }
    data .metaData = metaData;
    // Length -1 means the list was null, and 0 gives an empty list. For example, the ints 2, 1, 5,
    // -1 read back as a two-item list: an Html with viewType 5, then null.
    int size = parcel .readInt();
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<Html>();
      for (int i = 0; i < size; i++) {
        Html html;
        if (parcel .readInt() == -1) {
          html = null;
        } else {
          html = readHtml(parcel);
        }
        list .add(html);
      }
    }
    data .objectList = list;
    return data;
  }

  /**
   * The reads must follow writeMetaData's order exactly, because a Parcel has no field names.
   * Swapping two reads of the same type would silently mix the values.
   */
  private MetaData readMetaData(Parcel parcel) {
    MetaData metaData = new MetaData();
    metaData .whatsappShares = parcel .readString();
    metaData .pollPosition = parcel .readInt();
    metaData .fbShares = parcel .readString();
    metaData .shareText = parcel .readString();
    metaData .externalId = parcel .readString();
    metaData .fontSize = parcel .readInt();
    metaData .isNativeRenderer = parcel .readInt();
    metaData .id = parcel .readString();
    metaData .categoryName = parcel .readString();
    metaData .categoryId = parcel .readInt();
    metaData .dataSaver = parcel .readInt();
    return metaData;
  }

  private Html readHtml(Parcel parcel) {
    Html html = new Html();
    html .viewType = parcel .readInt();
    return html;
  }

  /**
   * Writes each presence marker before its body, in the same order readNewsDetailData reads them.
   */
  private void writeNewsDetailData(NewsDetailData data, Parcel parcel, int flags) {
    if (data .metaData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeMetaData(data .metaData, parcel, flags);
    }
    if (data .objectList == null) {
      parcel .writeInt(-1);
    } else {
      // The size also serves as the list's null marker, so an empty list writes 0, not -1.
      parcel .writeInt(data .objectList.size());
      for (Html html : data .objectList) {
        if (html == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeHtml(html, parcel, flags);
        }
      }
    }
  }

  private void writeMetaData(MetaData metaData, Parcel parcel, int flags) {
    parcel .writeString(metaData .whatsappShares);
    parcel .writeInt(metaData .pollPosition);
    parcel .writeString(metaData .fbShares);
    parcel .writeString(metaData .shareText);
    parcel .writeString(metaData .externalId);
    parcel .writeInt(metaData .fontSize);
    parcel .writeInt(metaData .isNativeRenderer);
    parcel .writeString(metaData .id);
    parcel .writeString(metaData .categoryName);
    parcel .writeInt(metaData .categoryId);
    parcel .writeInt(metaData .dataSaver);
  }

  private void writeHtml(Html html, Parcel parcel, int flags) {
    parcel .writeInt(html .viewType);
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NewsDetailData getParcel() {
    return newsDetailData;
  }

}
