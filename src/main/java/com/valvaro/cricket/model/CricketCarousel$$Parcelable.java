/*
 * Converts a CricketCarousel to and from an Android Parcel, covering its list of Carousel entries
 * and the four int fields it inherits from CricketData. Writing starts at writeToParcel, which
 * calls the object writer; that writer calls the entry writer once for each non-null list element.
 * Reading runs the other way, through CREATOR, the Parcel constructor, the object reader and then
 * the entry reader. Values are stored by position with no keys, so each reader must consume fields
 * in exactly the order its matching writer emitted them.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelWrapper;

@SuppressWarnings("WeakerAccess")
public class CricketCarousel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<CricketCarousel>
{

  /**
   * The wrapped object. It may be null, which is written as a leading -1 rather than skipped.
   */
  private CricketCarousel cricketCarousel;
  /**
   * Android looks up this public static field by the name CREATOR when unparcelling, so the name
   * and type must stay as they are.
   */
  @SuppressWarnings("UnusedDeclaration")
  public final static com.valvaro.cricket.model.CricketCarousel$$Parcelable.CricketCarouselParcelCreator CREATOR = new com.valvaro.cricket.model.CricketCarousel$$Parcelable.CricketCarouselParcelCreator();

  public CricketCarousel$$Parcelable(android.os.Parcel parcel) {
    // The presence flag is read first. A value of -1 means the wrapper held null; any other value
    // means a full CricketCarousel follows.
    cricketCarousel = ((parcel.readInt() == -1)?null:readcom_valvaro_cricket_model_CricketCarousel(parcel));
  }

  public CricketCarousel$$Parcelable(CricketCarousel carousel) {
    // Keeps the reference as given, so changes made to carousel after construction are included
    // when this wrapper is written.
    cricketCarousel = carousel;
  }

  @Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    // -1 stands for null and 1 for present. The Parcel constructor tests only for -1.
    if (cricketCarousel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_valvaro_cricket_model_CricketCarousel(cricketCarousel , parcel , flags);
    }
  }

  private CricketCarousel readcom_valvaro_cricket_model_CricketCarousel(android.os.Parcel parcel) {
    CricketCarousel carousel = new CricketCarousel();
    // A negative size marks a null list, so null and empty lists come back as different values:
    // null is written as -1, and empty is written as 0 with no entries.
    int size = parcel.readInt();
    java.util.List<CricketCarousel.Carousel> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<CricketCarousel.Carousel>();
      for (int index = 0; index < size; index ++) {
        CricketCarousel.Carousel item;
        // Each entry carries its own -1/1 flag, so null elements keep their position in the list.
        if (parcel.readInt() == -1) {
          item = null;
        } else {
          item = readcom_valvaro_cricket_model_CricketCarousel_Carousel(parcel);
        }
        list .add(item);
      }
    }
    // The four inherited CricketData fields follow the list, in the order the writer used. All are
    // unnamed ints, so swapping two reads would silently swap their values.
    carousel .carouselList = list;
    carousel .dfpBannerEnabled = parcel .readInt();
    carousel .viewType = parcel .readInt();
    carousel .liveMatchPosition = parcel .readInt();
    carousel .page = parcel .readInt();
    return carousel;
  }

  /**
   * Same field order as writecom_valvaro_cricket_model_CricketCarousel_Carousel and as the copy in
   * CricketCarousel$Carousel$$Parcelable.
   */
  private CricketCarousel.Carousel readcom_valvaro_cricket_model_CricketCarousel_Carousel(android.os.Parcel parcel) {
    CricketCarousel.Carousel carousel = new CricketCarousel.Carousel();
    carousel .dfpBannerEnabled = parcel .readInt();
    carousel .isIpl = parcel .readInt();
    carousel .imageUrl = parcel .readString();
    carousel .deeplink = parcel .readString();
    carousel .showText = parcel .readInt();
    carousel .id = parcel .readInt();
    carousel .title = parcel .readString();
    return carousel;
  }

  /**
   * For a list [entry, null], this writes 2, then 1 and the seven entry fields, then -1, then
   * dfpBannerEnabled, viewType, liveMatchPosition and page.
   */
  private void writecom_valvaro_cricket_model_CricketCarousel(CricketCarousel carousel, android.os.Parcel parcel, int flags) {
    if (carousel .carouselList == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(carousel .carouselList.size());
      for (CricketCarousel.Carousel item : carousel .carouselList) {
        if (item == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writecom_valvaro_cricket_model_CricketCarousel_Carousel(item , parcel , flags);
        }
      }
    }
    // Same order that CricketData$$Parcelable uses for these fields, though this class writes them
    // itself instead of calling that class.
    parcel .writeInt(carousel .dfpBannerEnabled);
    parcel .writeInt(carousel .viewType);
    parcel .writeInt(carousel .liveMatchPosition);
    parcel .writeInt(carousel .page);
  }

  private void writecom_valvaro_cricket_model_CricketCarousel_Carousel(CricketCarousel.Carousel carousel, android.os.Parcel parcel, int flags) {
    // Strings may be null, because Parcel.writeString accepts null and readString returns it as
    // null.
    parcel .writeInt(carousel .dfpBannerEnabled);
    parcel .writeInt(carousel .isIpl);
    parcel .writeString(carousel .imageUrl);
    parcel .writeString(carousel .deeplink);
    parcel .writeInt(carousel .showText);
    parcel .writeInt(carousel .id);
    parcel .writeString(carousel .title);
  }

  @Override
public int describeContents() {
    // Zero declares that the parcelled content holds no file descriptors.
    return  0;
  }

  @Override
public CricketCarousel getParcel() {
    // Returns the instance passed in or rebuilt from the parcel, or null when the flag read was
    // -1.
    return cricketCarousel;
  }

  @SuppressWarnings("ParcelCreator")
  public final static class CricketCarouselParcelCreator
      implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketCarousel$$Parcelable>
  {


    @Override
    public com.valvaro.cricket.model.CricketCarousel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Hands off to the Parcel constructor, which expects the presence flag at the current read
      // position.
      return new com.valvaro.cricket.model.CricketCarousel$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.cricket.model.CricketCarousel$$Parcelable[] newArray(int size) {
      // Android calls this to size arrays of the wrapper; every element starts as null.
      return new com.valvaro.cricket.model.CricketCarousel$$Parcelable[size];
    }

  }

}
