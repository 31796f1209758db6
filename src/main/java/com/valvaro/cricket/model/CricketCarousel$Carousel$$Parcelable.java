/*
 * Moves a single CricketCarousel.Carousel entry into and out of an Android Parcel, apart from the
 * list handling in CricketCarousel$$Parcelable. writeToParcel writes a -1/1 presence flag followed
 * by seven fields. CREATOR rebuilds the wrapper through the Parcel constructor, which reads the
 * flag and then the same seven fields in the same order.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelWrapper;

@SuppressWarnings("WeakerAccess")
public class CricketCarousel$Carousel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<CricketCarousel.Carousel>
{

  /**
   * May be null, in which case only the -1 flag is written.
   */
  private CricketCarousel.Carousel wrappedCarousel;
  @SuppressWarnings("UnusedDeclaration")
  public final static com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable.CarouselParcelCreator CREATOR = new com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable.CarouselParcelCreator();

  public CricketCarousel$Carousel$$Parcelable(android.os.Parcel parcel) {
    // Only -1 means null; any other flag value leads to reading the seven fields.
    wrappedCarousel = ((parcel.readInt() == -1)?null:readcom_valvaro_cricket_model_CricketCarousel_Carousel(parcel));
  }

  public CricketCarousel$Carousel$$Parcelable(CricketCarousel.Carousel carousel) {
    wrappedCarousel = carousel;
  }

  @Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedCarousel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_valvaro_cricket_model_CricketCarousel_Carousel(wrappedCarousel , parcel , flags);
    }
  }

  /**
   * Reads int, int, String, String, int, int, String, matching the writer below. A mismatch would
   * shift every later field.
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

  private void writecom_valvaro_cricket_model_CricketCarousel_Carousel(CricketCarousel.Carousel carousel, android.os.Parcel parcel, int flags) {
    // The flags argument is passed along but not used. Null strings survive the round trip through
    // writeString and readString.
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
    return  0;
  }

  @Override
public CricketCarousel.Carousel getParcel() {
    return wrappedCarousel;
  }

  @SuppressWarnings("ParcelCreator")
  public final static class CarouselParcelCreator
      implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable>
  {


    @Override
    public com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Expects the parcel to be positioned at the presence flag.
      return new com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable[] newArray(int size) {
      return new com.valvaro.cricket.model.CricketCarousel$Carousel$$Parcelable[size];
    }

  }

}
