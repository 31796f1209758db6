/*
 * Converts a FlightFeed, including its Data, image URLs and PNR status, to and from an Android
 * Parcel by hand, one field at a time. Writing starts at writeToParcel and goes down through
 * writeFlightFeed, writeFlightFeedData, writeImageUrl and writePnrStatus. Reading starts at the
 * parcel constructor and goes down through the matching read methods in the same order. A nullable
 * object is preceded by an int marker, -1 for null and 1 for present, and an array is preceded by
 * its length or by -1. The parcel stores no field names, so each write sequence and its read
 * sequence must match exactly in order and type.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

/**
 * Holds a single FlightFeed, which may be null, so it can be passed wherever a Parcelable is
 * required and taken back out with getParcel.
 */
public class FlightFeed$$Parcelable
    implements Parcelable, ParcelWrapper<FlightFeed> {

  /**
   * The wrapped feed. Either constructor sets it once, and getParcel returns it unchanged.
   */
  private FlightFeed flightFeed;

  /**
   * Wraps an existing feed for writing. A null feed is accepted and is written as the single int
   * -1.
   */
  public FlightFeed$$Parcelable(FlightFeed flightFeed) {
    this.flightFeed = flightFeed;
  }

  /**
   * Writes a presence marker first so the parcel constructor can rebuild a null wrapper. A null
   * feed writes only -1; otherwise 1 is written, followed by the feed's fields.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (flightFeed == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightFeed(flightFeed , parcel, flags);
    }
  }

  private void writeFlightFeed(FlightFeed flightFeed, android.os.Parcel parcel, int flags) {
    // The data marker comes before the plain fields, so readFlightFeed must check it first. When
    // data is null only -1 is written, and the next value is updatedTime.
    if (flightFeed.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightFeedData(flightFeed.data , parcel, flags);
    }
    // These four scalars come after the data section and are read back in the same order: string,
    // int, int, long.
    parcel.writeString(flightFeed.updatedTime);
    parcel.writeInt(flightFeed.preferenceId);
    parcel.writeInt(flightFeed.cardType);
    parcel.writeLong(flightFeed.systemTime);
  }

  /**
   * Writes every Data field with no leading marker of its own; the caller writes the presence
   * marker. An array stores its length first: passengers {"A","B"} becomes 2, "A", "B"; an empty
   * array becomes just 0; null becomes -1. This lets the reader tell an empty array from null.
   */
  private void writeFlightFeedData(FlightFeed.Data data, android.os.Parcel parcel, int flags) {
    parcel.writeString(data.terminalNumber);
    parcel.writeString(data.gateNumber);
    if (data.passengers == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.passengers.length);
      for (String string : data.passengers) {
        parcel.writeString(string);
      }
    }
    parcel.writeString(data.flightName);
    // src, des and rbd go through Java serialization rather than field-by-field writes, so their
    // classes must stay Serializable.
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
      // Each call-to-action is serialized on its own after the length, and the reader casts each
      // one back to Feed.CallToAction2.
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
   * Writes the six density URLs in a fixed order that is not sorted by density. readImageUrl must
   * read them in this same order.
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
   * Writes line3 first, then type, line2 and line1. readPnrStatus follows this exact order.
   */
  private void writePnrStatus(PnrFeed.Status status, android.os.Parcel parcel, int flags) {
    parcel.writeString(status.line3);
    parcel.writeInt(status.type);
    parcel.writeString(status.line2);
    parcel.writeString(status.line1);
  }

  /**
   * Returning 0 declares that the contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped feed, which is null when a null feed was written.
   */
  @Override
  public FlightFeed getParcel() {
    return flightFeed;
  }

  /**
   * Lets the platform rebuild wrappers from a parcel. createFromParcel delegates to the parcel
   * constructor, and newArray only allocates an array of the requested size.
   */
  public static final Creator<FlightFeed$$Parcelable> CREATOR = new Creator<FlightFeed$$Parcelable>() {

    @Override
    public FlightFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new FlightFeed$$Parcelable(parcel);
    }

    @Override
    public FlightFeed$$Parcelable[] newArray(int size) {
      return new FlightFeed$$Parcelable[size];
    }
  };

  /**
   * Reads what writeToParcel wrote, starting at the parcel's current position. A marker of -1
   * gives a null feed; any other value is treated as present.
   */
  public FlightFeed$$Parcelable(android.os.Parcel parcel) {
    FlightFeed flightFeed;
    if (parcel.readInt() == -1) {
      flightFeed = null;
    } else {
      flightFeed = readFlightFeed(parcel);
    }
    this.flightFeed = flightFeed;
  }

  /**
   * Creates a new FlightFeed, then fills data and the four scalars in write order.
   */
  private FlightFeed readFlightFeed(android.os.Parcel parcel) {
    FlightFeed flightFeed = new FlightFeed();
    FlightFeed.Data data;
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readFlightFeedData(parcel);
    }
    flightFeed.data = data;
    flightFeed.updatedTime = parcel.readString();
    flightFeed.preferenceId = parcel.readInt();
    flightFeed.cardType = parcel.readInt();
    flightFeed.systemTime = parcel.readLong();
    return flightFeed;
  }

  /**
   * Mirrors writeFlightFeedData field for field, so adding a field means adding a read here at the
   * same position as its write.
   */
  private FlightFeed.Data readFlightFeedData(android.os.Parcel parcel) {
    FlightFeed.Data data = new FlightFeed.Data();
    data.terminalNumber = parcel.readString();
    data.gateNumber = parcel.readString();
    int _int;
    _int = parcel.readInt();
    String[] passengers;
    // Any negative length gives null, not just -1. A length of 0 gives an empty array, so null and
    // empty stay distinct across the round trip.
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
    // Each cast assumes the stream holds the declared type; any other class here throws
    // ClassCastException.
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
    // Only -1 means absent. Any other marker, normally 1, means an ImageUrl follows.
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
    // rbd is read back as a Feed.Banner, between cardIcon and callToActions, matching its write
    // position.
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
    // id, cardSubtitle and cardTitle close the data section; the feed-level scalars follow in
    // readFlightFeed.
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  /**
   * Reads the six densities into a new ImageUrl in the order writeImageUrl wrote them.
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
   * Reads line3, type, line2, line1, matching writePnrStatus.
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
