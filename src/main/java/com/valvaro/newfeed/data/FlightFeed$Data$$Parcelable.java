/*
 * Converts a standalone FlightFeed.Data to and from an Android Parcel, so the card data can be
 * parcelled without its enclosing feed. writeToParcel writes a presence marker (-1 for null, 1
 * otherwise) and then the data section through writeFlightFeedData, writeImageUrl and
 * writePnrStatus. The parcel constructor reads that marker and rebuilds the object through the
 * matching read methods. The data section uses the same field order and markers as the section
 * written inside a whole FlightFeed. Because no field names are stored, the write and read
 * sequences must stay identical.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

/**
 * Holds one FlightFeed.Data, possibly null, and returns it through getParcel after a round trip.
 */
public class FlightFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<FlightFeed.Data> {

  private FlightFeed.Data data;

  /**
   * Wraps data for writing. Null is accepted and is written as -1 alone.
   */
  public FlightFeed$Data$$Parcelable(FlightFeed.Data data) {
    this.data = data;
  }

  /**
   * The leading marker lets the reader produce null data without reading any fields.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightFeedData(data , parcel, flags);
    }
  }

  /**
   * Writes all data fields with no marker of its own, in the order readFlightFeedData reads them.
   * Adding a field means inserting a write here and a read at the same position there.
   */
  private void writeFlightFeedData(FlightFeed.Data data, android.os.Parcel parcel, int flags) {
    parcel.writeString(data.terminalNumber);
    parcel.writeString(data.gateNumber);
    // A null array writes -1, and any other array writes its length first; for example, three
    // passengers write 3 followed by three strings.
    if (data.passengers == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.passengers.length);
      for (String string : data.passengers) {
        parcel.writeString(string);
      }
    }
    parcel.writeString(data.flightName);
    parcel.writeSerializable(data.src);
    parcel.writeString(data.cardFooter);
    parcel.writeString(data.travelDuration);
    parcel.writeSerializable(data.des);
    parcel.writeString(data.baggageCarousel);
    parcel.writeString(data.pnr);
    parcel.writeString(data.airlineCode);
    parcel.writeString(data.webcheckinUrl);
    parcel.writeString(data.airline);
    parcel.writeString(data.airlineBgColor);
    // A nested object gets a 1 or -1 marker before its fields, whereas an array uses its length
    // slot instead.
    if (data.airlineLogo == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.airlineLogo , parcel, flags);
    }
    if (data.status == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePnrStatus(data.status , parcel, flags);
    }
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      for (Feed.CallToAction2 call : data.cta) {
        parcel.writeSerializable(call);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon , parcel, flags);
    }
    // rbd goes through Java serialization, between cardIcon and callToActions.
    parcel.writeSerializable(data.rbd);
    if (data.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.callToActions.length);
      for (Feed.CallToAction2 call : data.callToActions) {
        parcel.writeSerializable(call);
      }
    }
    parcel.writeInt(data.id);
    parcel.writeString(data.cardSubtitle);
    parcel.writeString(data.cardTitle);
  }

  /**
   * Writes six density strings in a fixed order that readImageUrl shares.
   */
  private void writeImageUrl(Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  /**
   * The order line3, type, line2, line1 must match readPnrStatus.
   */
  private void writePnrStatus(PnrFeed.Status status, android.os.Parcel parcel, int flags) {
    parcel.writeString(status.line3);
    parcel.writeInt(status.type);
    parcel.writeString(status.line2);
    parcel.writeString(status.line1);
  }

  /**
   * 0 means no file descriptors are included.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FlightFeed.Data getParcel() {
    return data;
  }

  /**
   * The platform uses this to rebuild the wrapper from a parcel or to create typed arrays.
   * createFromParcel calls the parcel constructor.
   */
  public static final Creator<FlightFeed$Data$$Parcelable> CREATOR = new Creator<FlightFeed$Data$$Parcelable>() {

    @Override
    public FlightFeed$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new FlightFeed$Data$$Parcelable(parcel);
    }

    @Override
    public FlightFeed$Data$$Parcelable[] newArray(int size) {
      return new FlightFeed$Data$$Parcelable[size];
    }
  };

  /**
   * Expects the parcel to be positioned at the marker that writeToParcel wrote. -1 gives null
   * data; any other value reads a full data section.
   */
  public FlightFeed$Data$$Parcelable(android.os.Parcel parcel) {
    FlightFeed.Data data;
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readFlightFeedData(parcel);
    }
    this.data = data;
  }

  /**
   * Builds a new Data and fills its fields in the sequence they were written.
   */
  private FlightFeed.Data readFlightFeedData(android.os.Parcel parcel) {
    FlightFeed.Data data = new FlightFeed.Data();
    data.terminalNumber = parcel.readString();
    data.gateNumber = parcel.readString();
    int _int;
    _int = parcel.readInt();
    String[] passengers;
    // Any negative length maps to null, while 0 gives an empty array, keeping null and empty
    // apart.
    if (_int < 0) {
      passengers = null;
    } else {
      passengers = new String[_int];
      for (int _i = 0; _i < _int; _i++) {
        String _value;
        _value = parcel.readString();
        passengers[_i] = _value;
      }
    }
    data.passengers = passengers;
    data.flightName = parcel.readString();
    // src and des must deserialize as RoutePoint, or the cast throws ClassCastException.
    data.src = (FlightFeed.Data.RoutePoint)parcel.readSerializable();
    data.cardFooter = parcel.readString();
    data.travelDuration = parcel.readString();
    data.des = (FlightFeed.Data.RoutePoint)parcel.readSerializable();
    data.baggageCarousel = parcel.readString();
    data.pnr = parcel.readString();
    data.airlineCode = parcel.readString();
    data.webcheckinUrl = parcel.readString();
    data.airline = parcel.readString();
    data.airlineBgColor = parcel.readString();
    Feed.ImageUrl imageUrl;
    // Only -1 means absent; any other marker leads into readImageUrl.
    if (parcel.readInt() == -1) {
      imageUrl = null;
    } else {
      imageUrl = readImageUrl(parcel);
    }
    data.airlineLogo = imageUrl;
    PnrFeed.Status status;
    if (parcel.readInt() == -1) {
      status = null;
    } else {
      status = readPnrStatus(parcel);
    }
    data.status = status;
    int _int1;
    _int1 = parcel.readInt();
    Feed.CallToAction2[] callToAction2s;
    // Each element is deserialized separately and cast to Feed.CallToAction2.
    if (_int1 < 0) {
      callToAction2s = null;
    } else {
      callToAction2s = new Feed.CallToAction2[_int1];
      for (int _i1 = 0; _i1 < _int1; _i1++) {
        Feed.CallToAction2 _value1;
        _value1 = (Feed.CallToAction2)parcel.readSerializable();
        callToAction2s[_i1] = _value1;
      }
    }
    data.cta = callToAction2s;
    Feed.ImageUrl imageUrl1;
    if (parcel.readInt() == -1) {
      imageUrl1 = null;
    } else {
      imageUrl1 = readImageUrl(parcel);
    }
    data.cardIcon = imageUrl1;
    data.rbd = (Feed.Banner)parcel.readSerializable();
    int _int2;
    _int2 = parcel.readInt();
    Feed.CallToAction2[] callToAction2s1;
    if (_int2 < 0) {
      callToAction2s1 = null;
    } else {
      callToAction2s1 = new Feed.CallToAction2[_int2];
      for (int _i2 = 0; _i2 < _int2; _i2++) {
        Feed.CallToAction2 _value2;
        _value2 = (Feed.CallToAction2)parcel.readSerializable();
        callToAction2s1[_i2] = _value2;
      }
    }
    data.callToActions = callToAction2s1;
    // id, cardSubtitle and cardTitle end the section; nothing is read after them.
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  /**
   * Fills a new ImageUrl in the order writeImageUrl used.
   */
  private Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
    Feed.ImageUrl imageUrl = new Feed.ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  /**
   * Reads the status fields in writePnrStatus order.
   */
  private PnrFeed.Status readPnrStatus(android.os.Parcel parcel) {
    PnrFeed.Status status = new PnrFeed.Status();
    status.line3 = parcel.readString();
    status.type = parcel.readInt();
    status.line2 = parcel.readString();
    status.line1 = parcel.readString();
    return status;
  }
}
