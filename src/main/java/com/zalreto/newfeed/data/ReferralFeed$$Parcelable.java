/*
 * Wraps a ReferralFeed so Android can pass it through a Parcel, and implements Parceler's
 * ParcelWrapper so callers get the object back with getParcel. writeToParcel flattens the feed
 * depth first through writeReferralFeed, writeBannerFeedData and writeAddress. The Parcel
 * constructor rebuilds it through the matching read methods in the same order. Nested objects are
 * preceded by an int marker of -1 for null or 1 for present, and arrays by their length or -1 for
 * null. Each read method must consume exactly the values its write counterpart produced, in the
 * same sequence, or every later field is read from the wrong position.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferralFeed$$Parcelable
        implements Parcelable, ParcelWrapper<ReferralFeed> {
  /**
   * The wrapped feed; null is allowed and round-trips as a single -1 marker.
   */
  private ReferralFeed feed$$0;

  /**
   * Android looks up this static field by name when it rebuilds the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * Holds the given feed, possibly null, by reference until writeToParcel flattens it.
   */
  public ReferralFeed$$Parcelable(ReferralFeed feed$$2) {
    feed$$0 = feed$$2;
  }

  public ReferralFeed$$Parcelable(Parcel parcel$$0) {
    // Only the exact value -1 means null; any other marker, including the 1 that writeToParcel
    // writes, is taken as present, and the feed fields are read next.
    feed$$0 = parcel$$0.readInt() == -1 ? null : readReferralFeed(parcel$$0);
  }

  /**
   * Reads a banner in the exact order writeBannerFeedData wrote it: title, optional address,
   * subtitle, description, imageUrl, items, optional secondaryAddress, kind, featuredItems, total,
   * code and label.
   */
  private BannerFeed.BannerFeedData readBannerFeedData(Parcel parcel$$1) {
    BannerFeed.BannerFeedData bannerFeedData$$0;
    bannerFeedData$$0 = new BannerFeed.BannerFeedData();
    String title;
    title = parcel$$1.readString();
    bannerFeedData$$0.title = title;
    // address and secondaryAddress each carry their own presence marker, so either can be null on
    // its own.
    FeedModels.Address address$$0 = parcel$$1.readInt() == -1 ? null : readAddress(parcel$$1);
    bannerFeedData$$0.address = address$$0;
    String subtitle;
    subtitle = parcel$$1.readString();
    bannerFeedData$$0.subtitle = subtitle;
    String description;
    description = parcel$$1.readString();
    bannerFeedData$$0.description = description;
    String imageUrl;
    imageUrl = parcel$$1.readString();
    bannerFeedData$$0.imageUrl = imageUrl;
    FeedModels.FeedItem[] feedItemArray;
    int int$$0;
    int$$0 = parcel$$1.readInt();
    // Any negative length yields a null array while 0 yields an empty one, so null and empty stay
    // distinct; a length of 2 allocates two slots and reads two serialized items.
    if (int$$0 < 0) {
      feedItemArray = null;
    } else {
      feedItemArray = new FeedModels.FeedItem[
        int$$0];
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        FeedModels.FeedItem feedItem$$0;
        // Each element is read back through Java serialization, so it arrives as a new instance
        // rather than a reference shared with the writer.
        feedItem$$0 = (FeedModels.FeedItem)parcel$$1.readSerializable();
        feedItemArray[int$$1] = feedItem$$0;
      }
    }
    bannerFeedData$$0.items = feedItemArray;
    FeedModels.Address address$$1 = parcel$$1.readInt() == -1 ? null : readAddress(parcel$$1);
    bannerFeedData$$0.secondaryAddress = address$$1;
    FeedModels.FeedKind kind;
    // kind has no presence marker of its own; it goes through writeSerializable and
    // readSerializable as a single value.
    kind = (FeedModels.FeedKind)parcel$$1.readSerializable();
    bannerFeedData$$0.kind = kind;
    FeedModels.FeedItem[] feedItemArray$$0;
    int int$$2;
    int$$2 = parcel$$1.readInt();
    if (int$$2 < 0) {
      feedItemArray$$0 = null;
    } else {
      feedItemArray$$0 = new FeedModels.FeedItem[
        int$$2];
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        FeedModels.FeedItem feedItem$$1;
        feedItem$$1 = (FeedModels.FeedItem)parcel$$1.readSerializable();
        feedItemArray$$0[int$$3] = feedItem$$1;
      }
    }
    bannerFeedData$$0.featuredItems = feedItemArray$$0;
    int int$$4;
    int$$4 = parcel$$1.readInt();
    // total is a plain int with no marker and is restored exactly as written, including 0 or
    // negative values.
    bannerFeedData$$0.total = int$$4;
    String code;
    code = parcel$$1.readString();
    bannerFeedData$$0.code = code;
    String label;
    label = parcel$$1.readString();
    bannerFeedData$$0.label = label;
    return bannerFeedData$$0;
  }

  /**
   * Reads the six address strings in writeAddress order; the caller has already consumed the
   * presence marker.
   */
  private FeedModels.Address readAddress(Parcel parcel$$1) {
    FeedModels.Address address$$0;
    address$$0 = new FeedModels.Address();
    String street;
    street = parcel$$1.readString();
    address$$0.street = street;
    String city;
    city = parcel$$1.readString();
    address$$0.city = city;
    String region;
    region = parcel$$1.readString();
    address$$0.region = region;
    String postalCode;
    postalCode = parcel$$1.readString();
    address$$0.postalCode = postalCode;
    String country;
    country = parcel$$1.readString();
    address$$0.country = country;
    String landmark;
    landmark = parcel$$1.readString();
    address$$0.landmark = landmark;
    return address$$0;
  }

  /**
   * Reads the banner behind its own marker, then token, sequence, count and updatedAt, mirroring
   * writeReferralFeed.
   */
  private ReferralFeed readReferralFeed(Parcel parcel$$2) {
    ReferralFeed referralFeed$$0;
    referralFeed$$0 = new ReferralFeed();
    BannerFeed.BannerFeedData data$$0 = parcel$$2.readInt() == -1 ? null : readBannerFeedData(parcel$$2);
    referralFeed$$0.banner = data$$0;
    String token;
    token = parcel$$2.readString();
    referralFeed$$0.token = token;
    int int$$5;
    int$$5 = parcel$$2.readInt();
    referralFeed$$0.sequence = int$$5;
    int count;
    count = parcel$$2.readInt();
    referralFeed$$0.count = count;
    long updatedAt;
    updatedAt = parcel$$2.readLong();
    referralFeed$$0.updatedAt = updatedAt;
    return referralFeed$$0;
  }

  @Override
  public int describeContents() {
    // 0 reports that the flattened data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    // -1 marks a null value, 1 a present one
    if (feed$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writeReferralFeed(feed$$0, parcel$$4, flags);
    }
  }

  /**
   * Writes a banner field by field; any change to the order, or to which fields carry markers,
   * must be mirrored in readBannerFeedData.
   */
  private void writeBannerFeedData(BannerFeed.BannerFeedData bannerFeedData$$1, Parcel parcel$$5, int flags) {
    String title;
    title = bannerFeedData$$1.title;
    parcel$$5.writeString(title);
    if (bannerFeedData$$1.address == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeAddress(bannerFeedData$$1.address, parcel$$5, flags);
    }
    String subtitle;
    subtitle = bannerFeedData$$1.subtitle;
    parcel$$5.writeString(subtitle);
    String description;
    description = bannerFeedData$$1.description;
    parcel$$5.writeString(description);
    String imageUrl;
    imageUrl = bannerFeedData$$1.imageUrl;
    parcel$$5.writeString(imageUrl);
    if (bannerFeedData$$1.items == null) {
      parcel$$5.writeInt(-1);
    } else {
      // The length goes first so the reader can size the array; items of length 3 produce 3
      // followed by three serialized items.
      parcel$$5.writeInt(bannerFeedData$$1.items.length);
      for (FeedModels.FeedItem feedItem$$2 : bannerFeedData$$1.items) {
        parcel$$5.writeSerializable(feedItem$$2);
      }
    }
    if (bannerFeedData$$1.secondaryAddress == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeAddress(bannerFeedData$$1.secondaryAddress, parcel$$5, flags);
    }
    FeedModels.FeedKind kind;
    kind = bannerFeedData$$1.kind;
    parcel$$5.writeSerializable(kind);
    if (bannerFeedData$$1.featuredItems == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(bannerFeedData$$1.featuredItems.length);
      for (FeedModels.FeedItem feedItem$$3 : bannerFeedData$$1.featuredItems) {
        parcel$$5.writeSerializable(feedItem$$3);
      }
    }
    parcel$$5.writeInt(bannerFeedData$$1.total);
    String code;
    code = bannerFeedData$$1.code;
    parcel$$5.writeString(code);
    String label;
    label = bannerFeedData$$1.label;
    parcel$$5.writeString(label);
  }

  private void writeAddress(FeedModels.Address address$$2, Parcel parcel$$5, int flags) {
    String street;
    street = address$$2.street;
    parcel$$5.writeString(street);
    String city;
    city = address$$2.city;
    parcel$$5.writeString(city);
    String region;
    region = address$$2.region;
    parcel$$5.writeString(region);
    String postalCode;
    postalCode = address$$2.postalCode;
    parcel$$5.writeString(postalCode);
    String country;
    country = address$$2.country;
    parcel$$5.writeString(country);
    String landmark;
    landmark = address$$2.landmark;
    parcel$$5.writeString(landmark);
  }

  /**
   * Writes the banner marker and body first, then the scalar fields, which is the order
   * readReferralFeed expects.
   */
  private void writeReferralFeed(ReferralFeed referralFeed$$1, Parcel parcel$$5, int flags) {
    BannerFeed.BannerFeedData data$$1 = referralFeed$$1.banner;
    if (data$$1 == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeBannerFeedData(referralFeed$$1.banner, parcel$$5, flags);
    }
    String token;
    token = referralFeed$$1.token;
    parcel$$5.writeString(token);
    int sequence;
    sequence = referralFeed$$1.sequence;
    parcel$$5.writeInt(sequence);
    int count;
    count = referralFeed$$1.count;
    parcel$$5.writeInt(count);
    long updatedAt;
    updatedAt = referralFeed$$1.updatedAt;
    parcel$$5.writeLong(updatedAt);
  }

  @Override
  public ReferralFeed getParcel() {
    // Returns the wrapped feed, which is null if null was wrapped or if the parcel held a -1
    // marker.
    return feed$$0;
  }

  /**
   * Creator that Android uses to rebuild wrappers; it delegates all reading to the Parcel
   * constructor.
   */
  public static final class ParcelCreator implements Parcelable.Creator<ReferralFeed$$Parcelable> {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public ReferralFeed$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ReferralFeed$$Parcelable(parcel$$3);
    }

    @Override
    public ReferralFeed$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new ReferralFeed$$Parcelable[size];
    }
  }
}
