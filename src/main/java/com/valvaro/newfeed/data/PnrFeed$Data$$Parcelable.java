/*
 * Wraps a PnrFeed.Data on its own for passing through an Android Parcel, using the same layout as
 * the data section inside the PnrFeed wrapper but without the outer feed fields. writeToParcel
 * emits a -1/1 marker and then the data body through writePnrFeedData, which hands stations,
 * status and the card icon to smaller helpers. The Parcel constructor reverses this through
 * readPnrFeedData and its helpers. Each read helper must consume values in the order its write
 * helper produced them.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class PnrFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.PnrFeed.Data>
{

  /**
   * The wrapped card data, which may be null. It shares its name with the constructor parameter,
   * which is why the constructor assigns through this.data.
   */
  private com.valvaro.newfeed.data.PnrFeed.Data data;
  /**
   * Found by the platform under this exact name when a wrapper is recreated from a parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public PnrFeed$Data$$Parcelable(com.valvaro.newfeed.data.PnrFeed.Data data) {
    this.data = data;
  }

  /**
   * Writes -1 alone for null data; otherwise writes 1 and then the full data body.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedData(data, parcel, flags);
    }
  }

  /**
   * The sequence is seatStatus, des, pnr, src, trainName, travelDuration, status, callToAction,
   * cta, cardIcon, rbd, callToActions, id, cardSubtitle, cardTitle. Moving any entry breaks
   * readPnrFeedData, which reads positionally.
   */
  private void writePnrFeedData(com.valvaro.newfeed.data.PnrFeed.Data data, android.os.Parcel parcel, int flags) {
    parcel .writeString(data .seatStatus);
    if (data .des == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedStation(data .des, parcel, flags);
    }
    parcel .writeString(data .pnr);
    if (data .src == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedStation(data .src, parcel, flags);
    }
    parcel .writeString(data .trainName);
    parcel .writeString(data .travelDuration);
    if (data .status == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedStatus(data .status, parcel, flags);
    }
    // Each of the three CallToAction2 arrays is written as its length plus its elements. A null
    // array writes only -1, so the reader expects no elements after it.
    if (data .callToAction == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(data .callToAction.length);
      for (Feed.CallToAction2 action : data .callToAction) {
        parcel .writeSerializable(action);
      }
    }
    if (data .cta == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(data .cta.length);
      for (Feed.CallToAction2 action : data .cta) {
        parcel .writeSerializable(action);
      }
    }
    // cardIcon carries a presence marker, but rbd right after it does not.
    if (data .cardIcon == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeImageUrl(data .cardIcon, parcel, flags);
    }
    parcel .writeSerializable(data .rbd);
    if (data .callToActions == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(data .callToActions.length);
      for (Feed.CallToAction2 action : data .callToActions) {
        parcel .writeSerializable(action);
      }
    }
    parcel .writeInt(data .id);
    parcel .writeString(data .cardSubtitle);
    parcel .writeString(data .cardTitle);
  }

  /**
   * Serves both des and src; a null travelTime writes only -1 before the two strings.
   */
  private void writePnrFeedStation(com.valvaro.newfeed.data.PnrFeed.Station station, android.os.Parcel parcel, int flags) {
    if (station .travelTime == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedTravelTime(station .travelTime, parcel, flags);
    }
    parcel .writeString(station ._short);
    parcel .writeString(station .full);
  }

  private void writePnrFeedTravelTime(com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime, android.os.Parcel parcel, int flags) {
    parcel .writeString(travelTime .date);
    parcel .writeString(travelTime .time);
    parcel .writeString(travelTime .day);
  }

  /**
   * Writes line3, type, line2, line1 in that order, not in line-number order; readPnrFeedStatus
   * must match it.
   */
  private void writePnrFeedStatus(com.valvaro.newfeed.data.PnrFeed.Status status, android.os.Parcel parcel, int flags) {
    parcel .writeString(status .line3);
    parcel .writeInt(status .type);
    parcel .writeString(status .line2);
    parcel .writeString(status .line1);
  }

  private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
    parcel .writeString(imageUrl .xxxhdpi);
    parcel .writeString(imageUrl .ldpi);
    parcel .writeString(imageUrl .mdpi);
    parcel .writeString(imageUrl .xxhdpi);
    parcel .writeString(imageUrl .hdpi);
    parcel .writeString(imageUrl .xhdpi);
  }

  public int describeContents() {
    return  0;
  }

  public com.valvaro.newfeed.data.PnrFeed.Data getParcel() {
    return data;
  }

  /**
   * Only a marker of -1 produces null; anything else causes the full data body to be read.
   */
  public PnrFeed$Data$$Parcelable(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Data value;
    if (parcel .readInt() == -1) {
      value = null;
    } else {
      value = readPnrFeedData(parcel);
    }
    data = value;
  }

  /**
   * Reads positionally against writePnrFeedData. For example, if des was null, the stream has -1
   * right after seatStatus, so des becomes null and the next readString is pnr.
   */
  private com.valvaro.newfeed.data.PnrFeed.Data readPnrFeedData(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Data data = new com.valvaro.newfeed.data.PnrFeed.Data();
    data .seatStatus = parcel .readString();
    com.valvaro.newfeed.data.PnrFeed.Station des;
    if (parcel .readInt() == -1) {
      des = null;
    } else {
      des = readPnrFeedStation(parcel);
    }
    data .des = des;
    data .pnr = parcel .readString();
    com.valvaro.newfeed.data.PnrFeed.Station src;
    if (parcel .readInt() == -1) {
      src = null;
    } else {
      src = readPnrFeedStation(parcel);
    }
    data .src = src;
    data .trainName = parcel .readString();
    data .travelDuration = parcel .readString();
    com.valvaro.newfeed.data.PnrFeed.Status status;
    if (parcel .readInt() == -1) {
      status = null;
    } else {
      status = readPnrFeedStatus(parcel);
    }
    data .status = status;
    // A negative length gives a null array. Otherwise, exactly that many serialized elements are
    // read, which keeps the cursor aligned for the cta length that follows.
    int callToActionLength = parcel .readInt();
    Feed.CallToAction2[] callToAction = null;
    if (callToActionLength < 0) {
      callToAction = null;
    } else {
      callToAction = new Feed.CallToAction2 [callToActionLength];
      for (int i = 0; i < callToActionLength; i ++) {
        callToAction [i] = (Feed.CallToAction2) parcel .readSerializable();
      }
    }
    data .callToAction = callToAction;
    int ctaLength = parcel .readInt();
    Feed.CallToAction2[] cta = null;
    if (ctaLength < 0) {
      cta = null;
    } else {
      cta = new Feed.CallToAction2 [ctaLength];
      for (int i = 0; i < ctaLength; i ++) {
        cta [i] = (Feed.CallToAction2) parcel .readSerializable();
      }
    }
    data .cta = cta;
    modularity.core.Feed.ImageUrl cardIcon;
    if (parcel .readInt() == -1) {
      cardIcon = null;
    } else {
      cardIcon = readImageUrl(parcel);
    }
    data .cardIcon = cardIcon;
    // rbd is read with no preceding marker, matching the unmarked writeSerializable on the write
    // side.
    data .rbd = (modularity.core.Feed.Banner) parcel .readSerializable();
    int callToActionsLength = parcel .readInt();
    Feed.CallToAction2[] callToActions = null;
    if (callToActionsLength < 0) {
      callToActions = null;
    } else {
      callToActions = new Feed.CallToAction2 [callToActionsLength];
      for (int i = 0; i < callToActionsLength; i ++) {
        callToActions [i] = (Feed.CallToAction2) parcel .readSerializable();
      }
    }
    data .callToActions = callToActions;
    data .id = parcel .readInt();
    data .cardSubtitle = parcel .readString();
    data .cardTitle = parcel .readString();
    return data;
  }

  private com.valvaro.newfeed.data.PnrFeed.Station readPnrFeedStation(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Station station = new com.valvaro.newfeed.data.PnrFeed.Station();
    com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime;
    if (parcel .readInt() == -1) {
      travelTime = null;
    } else {
      travelTime = readPnrFeedTravelTime(parcel);
    }
    station .travelTime = travelTime;
    station ._short = parcel .readString();
    station .full = parcel .readString();
    return station;
  }

  private com.valvaro.newfeed.data.PnrFeed.TravelTime readPnrFeedTravelTime(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime = new com.valvaro.newfeed.data.PnrFeed.TravelTime();
    travelTime .date = parcel .readString();
    travelTime .time = parcel .readString();
    travelTime .day = parcel .readString();
    return travelTime;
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
   * Reads the densities in the write order: xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi.
   */
  private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
    modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
    imageUrl .xxxhdpi = parcel .readString();
    imageUrl .ldpi = parcel .readString();
    imageUrl .mdpi = parcel .readString();
    imageUrl .xxhdpi = parcel .readString();
    imageUrl .hdpi = parcel .readString();
    imageUrl .xhdpi = parcel .readString();
    return imageUrl;
  }

  /**
   * The raw Creator methods return Object types and delegate to the typed factory methods below.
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

    public com.valvaro.newfeed.data.PnrFeed$Data$$Parcelable fromParcel(android.os.Parcel parcel) {
      return new com.valvaro.newfeed.data.PnrFeed$Data$$Parcelable(parcel);
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    public com.valvaro.newfeed.data.PnrFeed$Data$$Parcelable[] newWrapperArray(int size) {
      return new com.valvaro.newfeed.data.PnrFeed$Data$$Parcelable[size] ;
    }

  }

}
